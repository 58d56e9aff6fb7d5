// Stand-in for Google Maps (Google Play services is a host program missing here; see README).
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PolylineOptions {
  /**
   * Google Maps' PolylineOptions also has geodesic, patterns, caps and getters; this stub has
   * none.
   */
  final List<LatLng> points = new ArrayList<>();
  float width = 10.0f;
  int color = 0xFF000000;
  float zIndex;
  boolean visible = true;

  public PolylineOptions add(LatLng... points) { Collections.addAll(this.points, points); return this; }
  public PolylineOptions addAll(Iterable<LatLng> points) { for (LatLng p : points) this.points.add(p); return this; }
  public PolylineOptions width(float width) { this.width = width; return this; }
  public PolylineOptions color(int color) { this.color = color; return this; }
  public PolylineOptions zIndex(float zIndex) { this.zIndex = zIndex; return this; }
  public PolylineOptions visible(boolean visible) { this.visible = visible; return this; }
}
