// Stand-in for Google Maps (Google Play services is a host program missing here; see README).
package com.google.android.gms.maps.model;

public final class CameraPosition {
  public final LatLng target;
  public final float zoom;
  public final float tilt;
  public final float bearing;

  /**
   * Tilt is clamped to 0..90 here; Maps' CameraPosition throws IllegalArgumentException instead.
   */
  public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
    this.target = target;
    this.zoom = zoom;
    this.tilt = Math.max(0.0f, Math.min(90.0f, tilt));
    this.bearing = ((bearing % 360.0f) + 360.0f) % 360.0f;
  }

  @Override public String toString() {
    return "CameraPosition{target=" + target + ", zoom=" + zoom + ", tilt=" + tilt + ", bearing=" + bearing + "}";
  }
}
