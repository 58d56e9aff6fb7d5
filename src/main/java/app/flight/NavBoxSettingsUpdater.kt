/*
 * Writes navigation-box settings through the repository's DAO. One call rewrites a stored setting
 * from a NavBoxOptions choice; the other deletes a page's boxes for one glider by running
 * ClearNavBoxesCoroutine to completion.
 */
package app.flight

import app.observable.ObservableBase
import app.repository.NavBoxSettingsRepository
import org.obvavia.albatross.data.NavBoxOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

class NavBoxSettingsUpdater(val repository: NavBoxSettingsRepository):ObservableBase() {

    /**
     * An id with no stored setting changes nothing. Otherwise the field type, converter, units and
     * title are copied over and the row is updated.
     */
    fun updateNavBoxSetting(navBoxSettingId:Long,changeTo:NavBoxOptions)
    {
           var setting = repository.navBoxSettingsDao.getNavBoxSettingsBySettingId(navBoxSettingId)
          if(setting!=null) {
               setting.data_field = changeTo.fieldType.type
               setting.converterId = changeTo.converter
               setting.units = changeTo.units
               setting.titleId = changeTo.titleId
              repository.navBoxSettingsDao.updateSetting(setting)
          }

    }

    /** Deletes the page's boxes of the given glider; called off the main thread. */
    fun clearNavBoxes(page: String, gliderId: Int) {
        // runBlocking holds the calling thread until the deletion has finished.
        @Suppress("UNCHECKED_CAST")
        runBlocking(block = ClearNavBoxesCoroutine(this, page, gliderId, null) as suspend CoroutineScope.() -> Unit)
    }
}
