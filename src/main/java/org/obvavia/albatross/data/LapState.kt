/*
 * Lap phases with numeric ids; SECTORC, INITIAL and ARMED all share id 0.
 */
package org.obvavia.albatross.data

enum class LapState(var stateId: Int)
{
    SECTORA(2),
    SECTORB(3),
    SECTORC(0),
    AFTERSTART(1),
    INITIAL(0),
    ARMED(0),
    UNARMED(-1)
}
