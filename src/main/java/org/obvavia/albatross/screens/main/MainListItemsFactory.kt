package org.obvavia.albatross.screens.main

import org.obvavia.albatross.R
import org.obvavia.albatross.screens.base.grid.GridItem

/**
 * The order of this list sets the grid order, two columns by three rows.
 */
object MainListItemsFactory {
    fun getItems() : List<GridItem> {
        val list = mutableListOf<GridItem>()
        with(list) {
            add(GridItem(type = MainItemType.Flight, nameId = R.string.menu_item_flight, iconId = R.drawable.flight))
            add(GridItem(type = MainItemType.Task, nameId = R.string.menu_item_task, iconId = R.drawable.task))
            add(GridItem(type = MainItemType.Logbook, nameId = R.string.menu_item_logbook, iconId = R.drawable.ic_logbook))
            add(GridItem(type = MainItemType.Settings, nameId = R.string.menu_item_settings, iconId = R.drawable.settings))
            add(GridItem(type = MainItemType.About, nameId = R.string.menu_item_about, iconId = R.drawable.info_about))
            // Logo tile with no label: nameId is null, and onMenuItemClick does nothing for it.
            add(GridItem(type = MainItemType.IcaElectronics, nameId = null, iconId = R.drawable.logo))
        }
        return list
    }
}
