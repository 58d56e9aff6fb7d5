/*
 * For each air data fix, checks every penalty zone and rectangular zone of the flight view model
 * against the current position and relative altitude. Each zone gets exactly one follow-up per
 * fix, chosen by whether it contains the point, and all follow-ups run on the main thread.
 */
package org.obvavia.albatross.screens.flight.fly

import android.os.Handler
import android.os.Looper
import app.flight.CloseToPzCoroutine
import kotlinx.coroutines.CoroutineScope
import app.flight.CloseToPzSecondCoroutine
import app.flight.FlightViewModel
import com.google.android.gms.maps.model.LatLng
import io.reactivex.functions.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.obvavia.albatross.flight.MapEntity
import org.obvavia.albatross.parser.AirData

class ZoneProximityConsumer(
    private val activity: FlightActivity
) : Consumer<AirData> {

    override fun accept(data: AirData) {
        val flightViewModel: FlightViewModel = this.activity.flightViewModel
        val onCloseToPz: () -> Unit = { this.activity.ttsEvent(-6) }
        val latLng: LatLng = LatLng(data.latitude, data.longitude)
        // Altitude is taken relative to the reference, so a GPS altitude of 350 with a reference
        // of 200 gives 150.
        val navboxAltitude: Float = data.gpsAltitude - flightViewModel.flightData.altitudeReference
        for (zone in flightViewModel.zones) {
            // A zone whose second element is not a PenaltyZone throws ClassCastException and stops
            // the remaining checks.
            if ((zone.second as MapEntity.PenaltyZone).containsPoint(latLng, navboxAltitude)) {
                // The call is posted rather than made directly, so it runs later on the main
                // looper, after accept returns.
                Handler(Looper.getMainLooper()).post {
                    flightViewModel.closeToPz(latLng, zone, navboxAltitude, onCloseToPz)
                }
            } else {
                Handler(Looper.getMainLooper()).post {
                    flightViewModel.closeToSecondPz(latLng, zone, navboxAltitude, onCloseToPz)
                }
            }
        }
        for (rectZone in flightViewModel.rectZones) {
            if ((rectZone.second as MapEntity.PenaltyZone).containsPoint(latLng, navboxAltitude)) {
                println("ZoneClose: Rect zone is close")
                // Rect zones go through coroutines that get null instead of the text-to-speech
                // callback.
                GlobalScope.launch(Dispatchers.Main, block = CloseToPzCoroutine(rectZone, null) as suspend CoroutineScope.() -> Unit)
            } else {
                println("ZoneClose: Rect zone is not close")
                GlobalScope.launch(Dispatchers.Main, block = CloseToPzSecondCoroutine(rectZone, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }

}
