// Stand-in for Google Maps (Google Play services is a host program missing here; see README).
package com.google.android.gms.maps.model;

public final class CircleOptions {
  /**
   * Google Maps' CircleOptions has getters such as getCenter and getRadius; this stub lacks them.
   */
  LatLng center;
  double radius;
  float strokeWidth = 10.0f;
  int strokeColor = 0xFF000000;
  int fillColor = 0;
  float zIndex;
  boolean visible = true;

  public CircleOptions center(LatLng center) { this.center = center; return this; }
  public CircleOptions radius(double radius) { this.radius = radius; return this; }
  public CircleOptions strokeWidth(float width) { strokeWidth = width; return this; }
  public CircleOptions strokeColor(int color) { strokeColor = color; return this; }
  public CircleOptions fillColor(int color) { fillColor = color; return this; }
  public CircleOptions zIndex(float zIndex) { this.zIndex = zIndex; return this; }
  public CircleOptions visible(boolean visible) { this.visible = visible; return this; }
}
