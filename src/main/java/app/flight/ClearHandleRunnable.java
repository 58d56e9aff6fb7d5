/*
 * Removes the owner's secondary map polyline if one is drawn, then clears the reference so later
 * null checks see no line.
 */
package app.flight;

public final class ClearHandleRunnable implements Runnable {

  public final FlightViewModel owner;

  public ClearHandleRunnable(FlightViewModel owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    com.google.android.gms.maps.model.Polyline line = this.owner.secondaryLine;
    if (line != null) {
      line.remove();
    }
    this.owner.secondaryLine = null;

  }

}
