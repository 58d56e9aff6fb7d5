// Stand-in for Google Maps (Google Play services is a host program missing here; see README).
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {
  private final List<Object> shapes;
  private final Runnable redraw;
  /**
   * Only an outer ring: Google Maps' Polygon also has holes, geodesic, clickable and
   * stroke-pattern members, which this stub lacks.
   */
  private List<LatLng> points;
  private float strokeWidth;
  private int strokeColor;
  private int fillColor;
  private float zIndex;
  private boolean visible;

  /** Made by GoogleMap.addPolygon: the polygon lives in shapes, and redraw repaints the map. */
  public Polygon(PolygonOptions o, List<Object> shapes, Runnable redraw) {
    this.shapes = shapes;
    this.redraw = redraw;
    points = new ArrayList<>(o.points);
    strokeWidth = o.strokeWidth;
    strokeColor = o.strokeColor;
    fillColor = o.fillColor;
    zIndex = o.zIndex;
    visible = o.visible;
  }

  public void remove() {
    shapes.remove(this);
    redraw.run();
  }

  public List<LatLng> getPoints() { return new ArrayList<>(points); }
  public void setPoints(List<LatLng> points) { this.points = new ArrayList<>(points); redraw.run(); }

  public float getStrokeWidth() { return strokeWidth; }
  public void setStrokeWidth(float width) { strokeWidth = width; redraw.run(); }

  public int getStrokeColor() { return strokeColor; }
  public void setStrokeColor(int color) { strokeColor = color; redraw.run(); }

  public int getFillColor() { return fillColor; }
  public void setFillColor(int color) { fillColor = color; redraw.run(); }

  public float getZIndex() { return zIndex; }
  public void setZIndex(float zIndex) { this.zIndex = zIndex; redraw.run(); }

  public boolean isVisible() { return visible; }
  public void setVisible(boolean visible) { this.visible = visible; redraw.run(); }
}
