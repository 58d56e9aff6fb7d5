/*
 * Flight screen helpers: rotating the wind arrow relative to the track, reading optional Intent
 * extras, and converting Float radians to degrees.
 */
package org.obvavia.albatross.screens.flight.fly

import android.content.Intent
import android.widget.ImageView

fun bindingWindDirection(imageView: ImageView, windDirection: Float, trackDirection: Float) {
    // For example, track 90 and wind 270 give (360-90+270)%360 = 180, and the rotation is -150+180
    // = 30.
    val windDirection1 = (360 - trackDirection + windDirection) % 360
    val degrees = -150f + windDirection1
    imageView.rotation = degrees
}

fun Intent?.getFloatExtraOrNull(extraName: String): Float? {
    // hasExtra separates an absent extra, which returns null, from a stored 0; a null Intent also
    // returns null.
    return if (this?.hasExtra(extraName) == true) this.getFloatExtra(extraName, 0F) else null
}

fun Intent?.getStringExtraOrNull(extraName: String): String? {
    return if (this?.hasExtra(extraName) == true) this.getStringExtra(extraName) else null
}

fun Float.toDegrees() = Math.toDegrees(this.toDouble())
