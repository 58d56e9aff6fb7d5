/*
 * One lap's index, time, alt and altGainLos; only alt and altGainLos can change.
 */
package org.obvavia.albatross.data

data class LapStats(val index: Int, var altGainLos: Int, val time: Float, var alt: Int)
