/*
 * Builds the main menu tiles in display order, each pairing a MainItemType with a title string and
 * an image resource.
 */
package org.obvavia.albatross.screens.main

import org.obvavia.albatross.R
import org.obvavia.albatross.screens.base.grid.GridItem

object MainListItemsFactory {
    /**
     * Returns a new list on each call, with six tiles: flight, task, logbook, settings, about and
     * the untitled logo tile.
     */
    fun getItems() : List<GridItem> {
        val list = mutableListOf<GridItem>()
        with(list) {
            add(GridItem(type = MainItemType.Flight, titleId = R.string.menu_item_flight, imgId = R.drawable.flight))
            add(GridItem(type = MainItemType.Task, titleId = R.string.menu_item_task, imgId = R.drawable.task))
            add(GridItem(type = MainItemType.Logbook, titleId = R.string.menu_item_logbook, imgId = R.drawable.ic_logbook))
            add(GridItem(type = MainItemType.Settings, titleId = R.string.menu_item_settings, imgId = R.drawable.settings))
            add(GridItem(type = MainItemType.About, titleId = R.string.menu_item_about, imgId = R.drawable.info_about))
            // Logo tile with no label: titleId is null, and onMenuItemClick does nothing for it.
            add(GridItem(type = MainItemType.IcaElectronics, titleId = null, imgId = R.drawable.logo))
        }
        return list
    }
}
