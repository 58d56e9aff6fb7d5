package app.flight;

/**
 * Removes the secondary line from the map and drops the reference.
 */
public final class ClearHandleRunnable implements Runnable {

  public final FlightViewModel owner;

  public ClearHandleRunnable(FlightViewModel owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    o.e.a.b.h.i.l line = this.owner.secondaryLine;
    if (line != null) {
      line.a();
    }
    // Cleared even when already null, so the run is idempotent.
    this.owner.secondaryLine = null;

  }

}
