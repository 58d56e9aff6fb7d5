/*
 * Settings screen with nothing to load or save; both hooks do nothing.
 */
package org.obvavia.albatross.screens.settings

class EmptySettings : SettingsFragment() {

    override fun load() {
    }

    override fun save() {
    }

}
