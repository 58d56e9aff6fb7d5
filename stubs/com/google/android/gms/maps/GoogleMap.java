// Stand-in for Google Maps (Google Play services is a host program missing here; see README).
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Calls from any thread are accepted here, whereas the library's map throws unless it is called on
 * the main thread.
 */
public final class GoogleMap {
  public static final int MAP_TYPE_NONE = 0;
  public static final int MAP_TYPE_NORMAL = 1;
  public static final int MAP_TYPE_SATELLITE = 2;
  public static final int MAP_TYPE_TERRAIN = 3;
  public static final int MAP_TYPE_HYBRID = 4;

  public interface OnMapClickListener {
    void onMapClick(LatLng point);
  }

  /** Markers, circles, polylines and polygons on the map, drawn by the view. */
  final List<Object> shapes = new ArrayList<>();
  final View view;
  private final Runnable redraw;
  private CameraPosition camera = new CameraPosition(new LatLng(0.0, 0.0), 2.0f, 0.0f, 0.0f);
  private float minZoom = 2.0f;
  private float maxZoom = 21.0f;
  private int mapType = MAP_TYPE_NORMAL;
  private boolean buildingsEnabled;
  OnMapClickListener onMapClickListener;

  GoogleMap(View view) {
    this.view = view;
    redraw = view::postInvalidate;
  }

  public Marker addMarker(MarkerOptions options) {
    return add(new Marker(options, shapes, redraw));
  }

  public Circle addCircle(CircleOptions options) {
    return add(new Circle(options, shapes, redraw));
  }

  public Polyline addPolyline(PolylineOptions options) {
    return add(new Polyline(options, shapes, redraw));
  }

  public Polygon addPolygon(PolygonOptions options) {
    return add(new Polygon(options, shapes, redraw));
  }

  private <T> T add(T shape) {
    shapes.add(shape);
    redraw.run();
    return shape;
  }

  public void clear() {
    shapes.clear();
    redraw.run();
  }

  public CameraPosition getCameraPosition() {
    return camera;
  }

  public void moveCamera(CameraUpdate update) {
    setCamera(update.applyTo(camera));
  }

  /** Moves at once: the stand-in has no animation. */
  public void animateCamera(CameraUpdate update) {
    moveCamera(update);
  }

  private void setCamera(CameraPosition position) {
    float zoom = Math.max(minZoom, Math.min(maxZoom, position.zoom));
    camera = zoom == position.zoom ? position : new CameraPosition(position.target, zoom, position.tilt, position.bearing);
    redraw.run();
  }

  public void setMinZoomPreference(float minZoomPreference) {
    minZoom = minZoomPreference;
    maxZoom = Math.max(maxZoom, minZoom);
    setCamera(camera);
  }

  public void setMaxZoomPreference(float maxZoomPreference) {
    maxZoom = maxZoomPreference;
    minZoom = Math.min(minZoom, maxZoom);
    setCamera(camera);
  }

  public int getMapType() {
    return mapType;
  }

  /**
   * The type only picks MapSurface's background and grid colours; unlike the library, no map tiles
   * or imagery are loaded.
   */
  public void setMapType(int type) {
    mapType = type;
    redraw.run();
  }

  public boolean isBuildingsEnabled() {
    return buildingsEnabled;
  }

  /**
   * Only stored: nothing draws buildings here, while the library's map turns a 3D buildings layer
   * on or off.
   */
  public void setBuildingsEnabled(boolean enabled) {
    buildingsEnabled = enabled;
  }

  public void setOnMapClickListener(OnMapClickListener listener) {
    onMapClickListener = listener;
  }

  public Projection getProjection() {
    return new Projection(camera, view.getWidth(), view.getHeight(), view.getResources().getDisplayMetrics().density);
  }
}
