// Stand-in for Google Maps (Google Play services is a host program missing here; see README).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
  private final CameraPosition position;
  private final LatLng target;
  private final float zoom;

  /** A whole position, or else a new target (null keeps it) and zoom (NaN keeps it). */
  CameraUpdate(CameraPosition position, LatLng target, float zoom) {
    this.position = position;
    this.target = target;
    this.zoom = zoom;
  }

  CameraPosition applyTo(CameraPosition current) {
    if (position != null) {
      return position;
    }
    return new CameraPosition(target != null ? target : current.target,
        Float.isNaN(zoom) ? current.zoom : zoom, current.tilt, current.bearing);
  }
}
