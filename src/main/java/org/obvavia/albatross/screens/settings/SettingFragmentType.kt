/*
 * Names the seven settings screens, one constant each.
 */
package org.obvavia.albatross.screens.settings

enum class SettingFragmentType {
    PILOT,
    VARIOSC,
    WARNINGS,
    VOICE,
    GLIDER,
    GRAPHICS,
    SERVO
}
