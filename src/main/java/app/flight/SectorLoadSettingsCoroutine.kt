package app.flight

import app.repository.GetCurrentUserAsync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.obvavia.albatross.persistence.toUnitData

class SectorLoadSettingsCoroutine(val scope:CoroutineScope, val sectorViewModel: SectorViewModel) {
    suspend fun run() {
        // User id 1 is the one loaded; only the lookup runs off the main thread.
        var user = withContext(Dispatchers.Default) {GetCurrentUserAsync(sectorViewModel.userRepository,1)}
        // LiveData values are set directly, so run() must resume on the main thread.
        sectorViewModel.userLiveData.value = user
        var profile = sectorViewModel.profileRepository.getDefaultProfileAsync()
        var settings = profile?.settings
        // A missing profile or missing settings both end here, before units or LiveData are
        // changed.
        if (settings == null) {
            throw RuntimeException("Settings is not initialized in SectorViewModel.")
        }
        sectorViewModel.units = toUnitData(settings.units)
        sectorViewModel.settingsLiveData.value = settings
    }
}
