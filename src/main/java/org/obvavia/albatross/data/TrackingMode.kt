package org.obvavia.albatross.data

/** Track detection modes */
enum class TrackingMode {
    NONE,       // No active tracking
    /**
     * TAKE_OFF, POSITION and LANDING are the active detection modes, unlike NONE.
     */
    TAKE_OFF,
    POSITION,
    LANDING
}
