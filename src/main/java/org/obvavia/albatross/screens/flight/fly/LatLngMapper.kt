/*
 * Turns an air data packet into a map LatLng from its latitude and longitude, dropping every other
 * field.
 */
package org.obvavia.albatross.screens.flight.fly

import com.google.android.gms.maps.model.LatLng
import io.reactivex.functions.Function
import org.obvavia.albatross.parser.AirData

object LatLngMapper : Function<AirData, LatLng> {

    override fun apply(it: AirData): LatLng = LatLng(it.latitude, it.longitude)

}
