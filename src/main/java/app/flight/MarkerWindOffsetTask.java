/*
 * Callable that shifts every circle in the owner's circle list against the current wind and
 * returns Unit. It reads wind speed and direction from the info state and latitude from the air
 * data state. It splits the wind into a north and an east offset in degrees and subtracts both
 * from each circle's centre.
 */
package app.flight;


import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;

import org.obvavia.albatross.parser.AirData;
import org.obvavia.albatross.parser.InfoData;

public final class MarkerWindOffsetTask<V> implements Callable {

  public final FlightViewModel owner;

  public MarkerWindOffsetTask(FlightViewModel owner) {
    this.owner = owner;
  }

  @Override
  public Object call() {
    // A degree of longitude shrinks with the cosine of latitude, so the east offset is divided by
    // it. Without air data the factor is 1.
    double latCos = this.owner.getAirDataState().getValue() != null ? Math.cos(Math.toRadians(((AirData) this.owner.getAirDataState().getValue()).getLatitude())) : 1.0d;
    double latOffset = 0.0d;
    double lonOffset = 0.0d;
    // wind drift in metres turned into degrees on a sphere of the Earth's radius
    if (this.owner.getInfoState().getValue() != null) {
      // For direction 0 the whole speed goes north: speed 10 gives 10 / 6371000 rad, about 0.00009
      // degrees.
      latOffset = Math.toDegrees((((InfoData) this.owner.getInfoState().getValue()).getWindSpeed() * Math.cos(Math.toRadians(((InfoData) this.owner.getInfoState().getValue()).getWindDirection()))) / 6371000.0d);
      lonOffset = Math.toDegrees((((InfoData) this.owner.getInfoState().getValue()).getWindSpeed() * Math.sin(Math.toRadians(((InfoData) this.owner.getInfoState().getValue()).getWindDirection()))) / (6371000.0d * latCos));
    }


    Iterable circles = this.owner.circles;
    Collection results = (Collection) (new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(circles, 10)));
    for (Object item : circles) {
      com.google.android.gms.maps.model.Circle it = (com.google.android.gms.maps.model.Circle) item;
      LatLng latPosition;
        latPosition = it.getCenter();
      double latitude = latPosition.latitude - latOffset;
      LatLng lngPosition;
        lngPosition = it.getCenter();
      double longitude = lngPosition.longitude - lonOffset;
      LatLng shifted = new LatLng(latitude, longitude);
        it.setCenter(shifted);
      results.add(kotlin.Unit.INSTANCE);
    }
    return kotlin.Unit.INSTANCE;
  }
}
