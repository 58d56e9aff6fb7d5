/*
 * Three mode constants, NORMAL, SWITCH and ONLY_SWITCH, with no behavior attached.
 */
package org.obvavia.albatross.screens.base.custom.edittext

enum class UiType{
    NORMAL,
    SWITCH,
    ONLY_SWITCH
}
