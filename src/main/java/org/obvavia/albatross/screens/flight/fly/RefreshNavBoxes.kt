/*
 * Rebuilds the nav box data sets for the current page from the stored settings, then tells the
 * adapters to redraw.
 */
package org.obvavia.albatross.screens.flight.fly

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.obvavia.albatross.parser.AirData
import org.obvavia.albatross.persistence.NavBoxSettings

internal suspend fun FlightActivity.refreshNavBoxes(data:AirData){

    // Re-entrancy guard: while a refresh is running, any further call returns immediately.
    if (loadingNavBoxes) return
    loadingNavBoxes = true

    dataSet.clear()
    dataSetRight.clear()

    val currentNavBoxSettings = mutableListOf<NavBoxSettings>()

    // Only the settings whose screenId matches the current page count toward the six.
    navBoxSettings.forEach { entry ->
              if (entry.screenId == currentPage.page){
                  currentNavBoxSettings.add(entry)
              }
          }

    var updateSettings = true

    // a page holds exactly six nav boxes; any other count is rebuilt and redrawn
    when {

        // For example, 4 stored boxes trigger a fresh populate. 8 boxes are cleared first and then
        // populated, so no stale extras remain. In both cases nothing is added directly.
        currentNavBoxSettings.isEmpty() || currentNavBoxSettings.size < 6 -> {

            withContext(Dispatchers.IO){
        populateNavBoxSettings(currentPage)
            }
            updateSettings = false
        }
        currentNavBoxSettings.size > 6 -> {

            withContext(Dispatchers.IO){
                clearNavBoxes(currentPage)
                populateNavBoxSettings(currentPage)
            }
            updateSettings = false
        }
    }

    if (updateSettings){

        currentNavBoxSettings.forEach { navBoxSettings ->
            addNavBoxToDataSet(data, navBoxSettings)
        }
    }
    else{
        // The guard is released before redrawing. If redrawNavBoxes reaches refreshNavBoxes again,
        // the check at the top would otherwise return at once.
        loadingNavBoxes = false

        redrawNavBoxes(data)
    }

    navBoxAdapter.notifyDataSetChanged()

    // The right-hand adapter is only refreshed in landscape.
    if (orientationLandscape) navBoxAdapterRight.notifyDataSetChanged()

   loadingNavBoxes = false
}
