/*
 * Extension that hands string-to-float parsing to FloatMath.parseFloatSafe.
 */
package app.ui.vario

import app.vario.FloatMath

fun String.parseFloatSafe(): Float = FloatMath.parseFloatSafe(this)
