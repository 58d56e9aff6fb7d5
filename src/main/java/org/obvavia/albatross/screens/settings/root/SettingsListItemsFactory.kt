/*
 * Builds the fixed list of entries for the settings menu grid. Each entry is a GridItem that pairs
 * a SettingsItemType with a string resource for its label and a drawable resource for its icon.
 * The list's order is the order of the add calls, and an Empty entry always comes last.
 */
package org.obvavia.albatross.screens.settings.root

import org.obvavia.albatross.R
import org.obvavia.albatross.screens.base.grid.GridItem

object SettingsListItemsFactory {
    /**
     * Custom getter with no backing field, so every read builds and returns a new ArrayList;
     * changes a caller makes to one list never reach the next read.
     */
    val items: List<GridItem>
        get() {
            val items = ArrayList<GridItem>()
            // Entries are appended in sequence, so moving an add call changes that entry's
            // position in the list.
            items.add(
                GridItem(
                    SettingsItemType.Glider, R.string.settings_menu_item_glider, R.drawable.flight
                )
            )

            items.add(
                GridItem(
                    SettingsItemType.Warnings, R.string.settings_menu_item_warnings, R.drawable.warning_settings
                )
            )

            items.add(
                GridItem(
                    SettingsItemType.Voice, R.string.settings_menu_item_voice, R.drawable.voice_settings
                )
            )
            items.add(
                GridItem(
                    SettingsItemType.Graphics, R.string.settings_menu_item_graphic, R.drawable.graphic_settings
                )
            )

            items.add(
                GridItem(
                    SettingsItemType.VarioSc, R.string.settings_menu_item_vario, R.drawable.vario_settings
                )
            )

            items.add(
                GridItem(
                    SettingsItemType.Servo, R.string.settings_menu_item_servo, R.drawable.ic_servo
                )
            )

            items.add(
                GridItem(
                    SettingsItemType.Units, R.string.settings_menu_item_units, R.drawable.ic_units
                )
            )

            items.add(
                GridItem(
                    SettingsItemType.Cloud, R.string.settings_cloud, R.drawable.cloud_settings
                )
            )

            items.add(
                GridItem(
                    SettingsItemType.Beeps, R.string.settings_beep, R.drawable.ic_beeping
                )
            )

            // Empty is the only entry that passes 0 instead of a drawable resource, and it reuses
            // a task-menu string for its label.
            items.add(GridItem(SettingsItemType.Empty, R.string.task_menu_empty, 0))

            return items
        }
}
