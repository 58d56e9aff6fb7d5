/*
 * Click handler bound to one flight file name; each click on its view passes that stored name to
 * the wrapped OnFlightClickListener, so a row reports the name it was bound with.
 */
package app.flights;

import android.view.View;

import app.flights.FlightListAdapter.OnFlightClickListener;

public final class FlightClickListener implements View.OnClickListener {
    public final String flightFile;
    public final OnFlightClickListener listener;

    public final void onClick(View view) {
        this.listener.onFlightClick(this.flightFile);
    }

    public FlightClickListener(OnFlightClickListener onFlightClickListener, String flightFile) {
        this.listener = onFlightClickListener;
        this.flightFile = flightFile;
    }
}
