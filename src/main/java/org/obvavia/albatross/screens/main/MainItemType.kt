/*
 * Lists the kinds of main menu tile, one object per tile, for onMenuItemClick to dispatch on.
 */
package org.obvavia.albatross.screens.main

import org.obvavia.albatross.screens.base.grid.GridItemType

sealed class MainItemType : GridItemType() {
    object Flight : MainItemType()
    object Task : MainItemType()
    object Logbook : MainItemType()
    object Settings : MainItemType()
    object About : MainItemType()
    object IcaElectronics : MainItemType()
}
