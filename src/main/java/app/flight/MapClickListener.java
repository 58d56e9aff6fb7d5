/*
 * Map click listener that passes the tapped position to the MapTaskViewModel twice: first as its
 * current position, then as its selected position.
 */
package app.flight;

import com.google.android.gms.maps.model.LatLng;

public final class MapClickListener implements com.google.android.gms.maps.GoogleMap.OnMapClickListener {

  public final MapTaskViewModel owner;

  public MapClickListener(MapTaskViewModel owner) {
    this.owner = owner;
  }

  @Override
  public final void onMapClick(LatLng loc) {
    MapTaskViewModel mapTaskViewModel = this.owner;
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(loc, "position");
    mapTaskViewModel.setPosition(loc);
    this.owner.setPositionSelected(loc);
  }
}
