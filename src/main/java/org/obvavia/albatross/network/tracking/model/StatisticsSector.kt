/*
 * Gives each statistics sector an integer id; take-off is -1, start/finish 0.
 */
package org.obvavia.albatross.network.tracking.model

enum class StatisticsSector(val id: Int)
{
    TAKE_OFF(-1),
    START_FINISH(0),
    SECTOR_A(1),
    SECTOR_B(2),
    SECTOR_C(3)
}
