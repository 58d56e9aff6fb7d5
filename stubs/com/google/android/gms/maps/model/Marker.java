// Stand-in for Google Maps (Google Play services is a host program missing here; see README).
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
  private final List<Object> shapes;
  private final Runnable redraw;
  private LatLng position;
  private BitmapDescriptor icon;
  /**
   * Anchor and flat are fixed once made: Google Maps' Marker has setAnchor and setFlat, plus
   * titles, snippets and info windows, which this stub lacks.
   */
  private final float anchorU;
  private final float anchorV;
  private final boolean flat;
  private float rotation;
  private float zIndex;
  private boolean visible;

  /** Made by GoogleMap.addMarker: the marker lives in shapes, and redraw repaints the map. */
  public Marker(MarkerOptions o, List<Object> shapes, Runnable redraw) {
    if (o.position == null) {
      throw new IllegalArgumentException("latlng cannot be null - a position is required.");
    }
    this.shapes = shapes;
    this.redraw = redraw;
    position = o.position;
    icon = o.icon;
    anchorU = o.anchorU;
    anchorV = o.anchorV;
    flat = o.flat;
    rotation = o.rotation;
    zIndex = o.zIndex;
    visible = o.visible;
  }

  public void remove() {
    shapes.remove(this);
    redraw.run();
  }

  public LatLng getPosition() { return position; }
  public void setPosition(LatLng latlng) {
    if (latlng == null) {
      throw new IllegalArgumentException("latlng cannot be null - a position is required.");
    }
    position = latlng;
    redraw.run();
  }

  public BitmapDescriptor getIcon() { return icon; }
  public void setIcon(BitmapDescriptor iconDescriptor) { icon = iconDescriptor; redraw.run(); }

  public float getAnchorU() { return anchorU; }
  public float getAnchorV() { return anchorV; }
  public boolean isFlat() { return flat; }

  public float getRotation() { return rotation; }
  public void setRotation(float rotation) { this.rotation = rotation; redraw.run(); }

  public float getZIndex() { return zIndex; }
  public void setZIndex(float zIndex) { this.zIndex = zIndex; redraw.run(); }

  public boolean isVisible() { return visible; }
  public void setVisible(boolean visible) { this.visible = visible; redraw.run(); }
}
