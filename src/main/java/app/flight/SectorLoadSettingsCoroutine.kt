/*
 * Loads user 1 and the default profile's settings off the caller's thread and publishes them into
 * the SectorViewModel's LiveData. The value assignments require run to be called from the main
 * thread.
 */
package app.flight

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.obvavia.albatross.persistence.toUnitData

class SectorLoadSettingsCoroutine(val scope:CoroutineScope, val sectorViewModel: SectorViewModel) {
    suspend fun run() {
        var user = withContext(Dispatchers.Default) {sectorViewModel.userRepository.getUser(1)}
        sectorViewModel.userLiveData.value = user
        var profile = withContext(Dispatchers.IO) {sectorViewModel.profileRepository.getDefaultProfile()}
        var settings = profile?.settings
        if (settings == null) {
            throw RuntimeException("Settings is not initialized in SectorViewModel.")
        }
        // Units are set before the settings are published, so observers of settingsLiveData read
        // matching units.
        sectorViewModel.units = settings.units.toUnitData()
        sectorViewModel.settingsLiveData.value = settings
    }
}
