/*
 * Closed set of singleton grid item types, one per settings category plus Empty; SettingsActivity
 * switches over it exhaustively to pick a fragment.
 */
package org.obvavia.albatross.screens.settings.root

import org.obvavia.albatross.screens.base.grid.GridItemType

sealed class SettingsItemType : GridItemType() {
    object User : SettingsItemType()
    object Glider: SettingsItemType()
    object Warnings: SettingsItemType()
    object Voice: SettingsItemType()
    object Graphics : SettingsItemType()
    object VarioSc : SettingsItemType()
    object Servo : SettingsItemType()
    object Units : SettingsItemType()
    object Cloud : SettingsItemType()
    object Beeps : SettingsItemType()
    object Empty : SettingsItemType()
}
