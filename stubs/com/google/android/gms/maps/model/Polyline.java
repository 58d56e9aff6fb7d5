// Stand-in for Google Maps (Google Play services is a host program missing here; see README).
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
  private final List<Object> shapes;
  private final Runnable redraw;
  private List<LatLng> points;
  private float width;
  private int color;
  private float zIndex;
  private boolean visible;

  /** Made by GoogleMap.addPolyline: the line lives in shapes, and redraw repaints the map. */
  public Polyline(PolylineOptions o, List<Object> shapes, Runnable redraw) {
    this.shapes = shapes;
    this.redraw = redraw;
    points = new ArrayList<>(o.points);
    width = o.width;
    color = o.color;
    zIndex = o.zIndex;
    visible = o.visible;
  }

  public void remove() {
    shapes.remove(this);
    redraw.run();
  }

  public List<LatLng> getPoints() { return new ArrayList<>(points); }
  public void setPoints(List<LatLng> points) { this.points = new ArrayList<>(points); redraw.run(); }

  public float getWidth() { return width; }
  public void setWidth(float width) { this.width = width; redraw.run(); }

  public int getColor() { return color; }
  public void setColor(int color) { this.color = color; redraw.run(); }

  public float getZIndex() { return zIndex; }
  public void setZIndex(float zIndex) { this.zIndex = zIndex; redraw.run(); }

  public boolean isVisible() { return visible; }
  public void setVisible(boolean visible) { this.visible = visible; redraw.run(); }
}
