// Stand-in for Google Maps (Google Play services is a host program missing here; see README).
package com.google.android.gms.maps.model;

import java.util.List;

/**
 * Google Maps' Circle also has getId, tags, clickability and stroke patterns; this stub offers
 * none of them.
 */
public final class Circle {
  private final List<Object> shapes;
  private final Runnable redraw;
  private LatLng center;
  private double radius;
  private float strokeWidth;
  private int strokeColor;
  private int fillColor;
  private float zIndex;
  private boolean visible;

  /** Made by GoogleMap.addCircle: the circle lives in shapes, and redraw repaints the map. */
  public Circle(CircleOptions o, List<Object> shapes, Runnable redraw) {
    this.shapes = shapes;
    this.redraw = redraw;
    center = o.center;
    radius = o.radius;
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

  public LatLng getCenter() { return center; }
  public void setCenter(LatLng center) { this.center = center; redraw.run(); }

  public double getRadius() { return radius; }
  public void setRadius(double radius) { this.radius = radius; redraw.run(); }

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
