// Stand-in for Google Maps (Google Play services is a host program missing here; see README).
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PolygonOptions {
  /**
   * Google Maps' PolygonOptions has addHole, geodesic and getters; this stub has none, so Polygon
   * reads fields.
   */
  final List<LatLng> points = new ArrayList<>();
  float strokeWidth = 10.0f;
  int strokeColor = 0xFF000000;
  int fillColor = 0;
  float zIndex;
  boolean visible = true;

  public PolygonOptions add(LatLng... points) { Collections.addAll(this.points, points); return this; }
  public PolygonOptions addAll(Iterable<LatLng> points) { for (LatLng p : points) this.points.add(p); return this; }
  public PolygonOptions strokeWidth(float width) { strokeWidth = width; return this; }
  public PolygonOptions strokeColor(int color) { strokeColor = color; return this; }
  public PolygonOptions fillColor(int color) { fillColor = color; return this; }
  public PolygonOptions zIndex(float zIndex) { this.zIndex = zIndex; return this; }
  public PolygonOptions visible(boolean visible) { this.visible = visible; return this; }
}
