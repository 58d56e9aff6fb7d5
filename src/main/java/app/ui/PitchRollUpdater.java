/*
 * Runnable that copies one AirData sample's pitch and roll onto an FPView.
 */
package app.ui;

import org.obvavia.albatross.FPViewActivity;
import org.obvavia.albatross.flight.FPView;
import org.obvavia.albatross.parser.AirData;

public final class PitchRollUpdater implements Runnable {

  public final FPView view;
  public final AirData data;

  public PitchRollUpdater(FPView view, FPViewActivity.AirDataObserver observer, AirData data) {
    this.view = view;
    this.data = data;
  }

  @Override
  public final void run() {
    // Pitch is negated, so a sample pitch of 5 is shown as -5; roll passes through unchanged.
    view.setPitch(-data.getPitch());
    view.setRoll(data.getRoll());

  }

}
