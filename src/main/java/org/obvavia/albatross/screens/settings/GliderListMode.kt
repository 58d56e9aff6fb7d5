package org.obvavia.albatross.screens.settings

/**
 * The ordinal is passed as a fragment argument, so the order of the constants matters.
 */
enum class GliderListMode {
    VIEW, // Just view and edit glider
    CHOOSE // Use glider for flights
}
