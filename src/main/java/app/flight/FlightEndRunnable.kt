package app.flight

/**
 * Runs on the main thread when the logger detected the landing: the flight is no longer in
 * progress and its bearing line is removed from the map.
 */
class FlightEndRunnable(private val viewModel: FlightViewModel) : Runnable {
    override fun run() {
        viewModel.inFlight = false
        // Called directly, not posted, so the line is gone before run() returns.
        ClearHandleRunnable(viewModel).run()
    }
}
