/*
 * Holds factors shared by the converters. Each converter multiplies by a factor to go from its
 * base unit into another unit, and divides by it to go back. C_F is an Int offset used only for
 * temperature.
 */
package org.obvavia.albatross.data.units.converter

const val M_FT = 3.281f
const val KMH_MS = 0.28f
const val KTS_M_S = 0.52f
const val C_F = 32
const val C_F_k = 1.8f
const val KG_LIB = 2.205f
const val M2_FT2 = 10.764f
const val KMH_MPH = 0.622f
const val KTS_MPH = 1.151f
const val MS_KTS = 1.943f
const val MS_MPH = 2.237f
const val MS_KMH = 3.6f
const val M_NM = 0.000539f
const val KM_NM = 0.539f
const val KM_MI = 0.62150407f
const val mBar_inHG = 0.02953f
const val KMH_KTS =0.5399568f
const val KTS_KM_H = 1.852f
