package org.obvavia.albatross.screens.flight.fly

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.concurrent.TimeUnit
import org.obvavia.albatross.parser.AirData
import org.obvavia.albatross.parser.IGCParser

/**
 * Load a flight from an IGC file, set its task and replay its fixes
 *
 * @param activity FlightActivity
 * @param loadFlightFile String
 * @param igcParser IGCParser
 */
suspend fun CoroutineScope.checkForFlight(
    activity: FlightActivity,
    loadFlightFile: String,
    igcParser: IGCParser
) {
    /* Load a flight from an IGC file */
    try {
        // A missing or unreadable file throws here and is caught below, leaving the screen without
        // a replayed flight.
        val raw = File(loadFlightFile).readText(Charsets.UTF_8)
        igcParser.load(raw)
        // Without a task in the file nothing is replayed and no interval is started.
        if (igcParser.task != null) {
            // setTask runs on the main thread, and the replay starts only after it returns, so the
            // task is set before any fix arrives.
            withContext(Dispatchers.Main) {
                activity.flightViewModel.setTask(igcParser.task)
            }
            // Feed the air data stream based on time
            activity.flightViewModel.arm()
            activity.setUpTime()
            var outputSub: Disposable? = null
            // One fix is replayed every 250 ms, so 240 fixes play back in one minute whatever
            // their recorded spacing.
            outputSub = Observable.interval(250, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Once the screen is gone the replay stops and the activity is let go.
                    if (activity.isDestroyed) {
                        outputSub?.dispose()
                        return@subscribe
                    }
                    // nextB advances the parser, so every tick consumes one fix and playback
                    // cannot be rewound here.
                    val rec = igcParser.nextB()
                    // A null record means the fixes are used up, and the subscription disposes
                    // itself so the interval stops.
                    if (rec == null) {
                        outputSub?.dispose()
                    }
                    rec?.apply {
                        activity.airDataStream.onNext(
                            AirData(
                                rec.loc.latitude,
                                rec.loc.longitude,
                                rec.gpsAltitude,
                                rec.groundSpeed,
                                rec.secondsAfterMidnight,
                                true
                            )
                        )
                    }
                }, {
                    it.printStackTrace()
                })
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
