package org.obvavia.albatross.screens.base.custom.gate_time

/**
 * Shifts the hour a time picker opens at: one hour back for a gate start, one ahead for its end.
 */
enum class Operation(val value: Int) {
    /**
     * Added to the opening hour. For example, 14 with MINUS gives 13, and with PLUS gives 15.
     */
    MINUS(-1), PLUS(1)
}
