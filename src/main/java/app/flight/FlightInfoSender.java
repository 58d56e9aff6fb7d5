/*
 * RxJava consumer that ignores the Long tick it receives. It packs the owner's lap state, pending
 * count, servo start/restart setting, bearing and default zoom into a FlightInfo and sends the
 * wrapped form through StreamEncoder.
 */
package app.flight;

import org.obvavia.albatross.data.Settings;
import org.obvavia.albatross.parser.FlightInfo;
import org.obvavia.albatross.parser.StreamEncoder;

public final class FlightInfoSender<T> implements io.reactivex.functions.Consumer {

  public final FlightViewModel owner;

  public FlightInfoSender(FlightViewModel owner) {
    this.owner = owner;
  }

  @Override
  public void accept(Object obj) {
    Long it = (Long) obj;
    // Nothing is sent until the owner has air data and a secondary line.
    if (this.owner.getCurrentAirData() != null && this.owner.secondaryLine != null) {
      try {
        byte stateId = (byte) this.owner.getFlightState().lapState.getStateId();
        Settings settings = this.owner.getSettingsState().getValue();
        Double bearing = this.owner.getBearingState().getValue();
        // Missing settings, servo or bearing values are sent as zero, as are the three other
        // numeric fields.
        FlightInfo flightInfo = new FlightInfo(stateId, 0, 0, 0, this.owner.pendingCount, (byte) 0, (byte) (settings != null && settings.getServo() != null ? settings.getServo().getStartRestart() : 0), (bearing != null ? (float) bearing.doubleValue() : 0.0f), this.owner.getDefaultZoom());
        StreamEncoder.INSTANCE.send(flightInfo.wrap());
      } catch (Exception exception) {
        exception.getMessage();
        exception.printStackTrace();
      }
    }

  }
}
