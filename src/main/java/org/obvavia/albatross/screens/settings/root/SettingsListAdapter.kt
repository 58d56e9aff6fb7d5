/*
 * Grid adapter filled with the settings menu items when constructed.
 */
package org.obvavia.albatross.screens.settings.root

import org.obvavia.albatross.screens.base.grid.GridListAdapter

class SettingsListAdapter : GridListAdapter() {
    init {
        setData(SettingsListItemsFactory.items)
    }
}
