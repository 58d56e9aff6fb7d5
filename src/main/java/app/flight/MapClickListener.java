package app.flight;

import com.google.android.gms.maps.model.LatLng;

/**
 * Map click handler that records the tapped point as the task position.
 */
public final class MapClickListener implements o.e.a.b.h.b.a {

  public final MapTaskViewModel owner;

  public MapClickListener(MapTaskViewModel owner) {
    this.owner = owner;
  }

  @Override
  public final void a(LatLng loc) {
    MapTaskViewModel mapTaskViewModel = this.owner;
    // Fails fast if the map reports a null position.
    s.p.c.k.d(loc, "position");
    mapTaskViewModel.setPosition(loc);
    // Set after the position so readers of the flag see a position already stored.
    this.owner.positionSelected = true;
  }
}
