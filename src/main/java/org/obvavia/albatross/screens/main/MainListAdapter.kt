/*
 * Grid adapter preloaded with the main menu tiles from MainListItemsFactory.
 */
package org.obvavia.albatross.screens.main

import org.obvavia.albatross.screens.base.grid.GridListAdapter

class MainListAdapter : GridListAdapter() {

    init {
        setData(MainListItemsFactory.getItems())
    }
}
