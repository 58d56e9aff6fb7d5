// Stand-in for Google Maps (Google Play services is a host program missing here; see README).
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.List;

/** The map fragment's view: draws a plain background, a lat/lng grid and the shapes of its GoogleMap. */
final class MapSurface extends View {
  final GoogleMap map = new GoogleMap(this);
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final int touchSlop;
  private float downX;
  private float downY;

  MapSurface(Context context) {
    super(context);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  /**
   * Draws a flat colour and a lat/lng grid under the shapes, where the library's map shows tiles
   * with roads, labels and imagery and no such grid.
   */
  @Override
  protected void onDraw(Canvas canvas) {
    int type = map.getMapType();
    canvas.drawColor(type == GoogleMap.MAP_TYPE_NONE ? 0xFFF0F0F0
        : type == GoogleMap.MAP_TYPE_SATELLITE || type == GoogleMap.MAP_TYPE_HYBRID ? 0xFF33402F
        : type == GoogleMap.MAP_TYPE_TERRAIN ? 0xFFDDE5CF : 0xFFEBE6DA);
    Projection projection = map.getProjection();
    if (type != GoogleMap.MAP_TYPE_NONE) {
      drawGrid(canvas, projection, type == GoogleMap.MAP_TYPE_SATELLITE || type == GoogleMap.MAP_TYPE_HYBRID ? 0x40FFFFFF : 0x40000000);
    }
    // Markers lie above the other shapes; within each group a higher z-index lies above.
    List<Object> shapes = new ArrayList<>(map.shapes);
    shapes.sort((a, b) -> a instanceof Marker != b instanceof Marker ? (a instanceof Marker ? 1 : -1)
        : Float.compare(zIndex(a), zIndex(b)));
    for (Object shape : shapes) {
      if (shape instanceof Circle && ((Circle) shape).isVisible()) {
        Circle c = (Circle) shape;
        float[] p = projection.toScreen(c.getCenter());
        float r = (float) c.getRadius() * projection.pixelsPerMetre(c.getCenter().latitude);
        fill(c.getFillColor());
        canvas.drawCircle(p[0], p[1], r, paint);
        stroke(c.getStrokeColor(), c.getStrokeWidth());
        canvas.drawCircle(p[0], p[1], r, paint);
      } else if (shape instanceof Polyline && ((Polyline) shape).isVisible()) {
        Polyline l = (Polyline) shape;
        stroke(l.getColor(), l.getWidth());
        canvas.drawPath(path(projection, l.getPoints(), false), paint);
      } else if (shape instanceof Polygon && ((Polygon) shape).isVisible()) {
        Polygon g = (Polygon) shape;
        Path path = path(projection, g.getPoints(), true);
        fill(g.getFillColor());
        canvas.drawPath(path, paint);
        stroke(g.getStrokeColor(), g.getStrokeWidth());
        canvas.drawPath(path, paint);
      } else if (shape instanceof Marker && ((Marker) shape).isVisible()) {
        drawMarker(canvas, projection, (Marker) shape);
      }
    }
  }

  private static float zIndex(Object shape) {
    return shape instanceof Marker ? ((Marker) shape).getZIndex() : shape instanceof Circle ? ((Circle) shape).getZIndex()
        : shape instanceof Polyline ? ((Polyline) shape).getZIndex() : ((Polygon) shape).getZIndex();
  }

  private void fill(int color) {
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(color);
  }

  private void stroke(int color, float width) {
    paint.setStyle(Paint.Style.STROKE);
    paint.setColor(color);
    paint.setStrokeWidth(width);
  }

  private static Path path(Projection projection, List<LatLng> points, boolean closed) {
    Path path = new Path();
    for (int i = 0; i < points.size(); i++) {
      float[] p = projection.toScreen(points.get(i));
      if (i == 0) {
        path.moveTo(p[0], p[1]);
      } else {
        path.lineTo(p[0], p[1]);
      }
    }
    if (closed) {
      path.close();
    }
    return path;
  }

  /** A marker's icon (or a red dot without one) with its anchor on the position; flat markers turn with the map. */
  private void drawMarker(Canvas canvas, Projection projection, Marker m) {
    float[] p = projection.toScreen(m.getPosition());
    Bitmap bitmap = m.getIcon() != null ? m.getIcon().bitmap : null;
    float w = bitmap != null ? bitmap.getWidth() : 16.0f * getResources().getDisplayMetrics().density;
    float h = bitmap != null ? bitmap.getHeight() : w;
    canvas.save();
    canvas.rotate(m.getRotation() - (m.isFlat() ? map.getCameraPosition().bearing : 0.0f), p[0], p[1]);
    float left = p[0] - m.getAnchorU() * w;
    float top = p[1] - m.getAnchorV() * h;
    if (bitmap != null) {
      fill(0xFF000000);
      canvas.drawBitmap(bitmap, left, top, paint);
    } else {
      // With no icon, a round red dot stands in for the library's default red pin marker.
      fill(0xFFE53935);
      canvas.drawCircle(left + w / 2, top + h / 2, w / 2, paint);
      stroke(0xFF7F0000, w / 8);
      canvas.drawCircle(left + w / 2, top + h / 2, w / 2, paint);
    }
    canvas.restore();
  }

  /** Meridians and parallels about four to ten across the view. */
  private void drawGrid(Canvas canvas, Projection projection, int color) {
    VisibleRegion r = projection.getVisibleRegion();
    LatLng[] corners = {r.nearLeft, r.nearRight, r.farLeft, r.farRight};
    double south = 90, north = -90, west = 180, east = -180;
    for (LatLng c : corners) {
      south = Math.min(south, c.latitude);
      north = Math.max(north, c.latitude);
      west = Math.min(west, c.longitude);
      east = Math.max(east, c.longitude);
    }
    double step = Math.pow(10.0, Math.floor(Math.log10(Math.max(Math.max(north - south, east - west), 1e-6) / 4.0)));
    stroke(color, 1.0f);
    for (double lat = Math.ceil(south / step) * step; lat <= north; lat += step) {
      line(canvas, projection, new LatLng(lat, west), new LatLng(lat, east));
    }
    for (double lng = Math.ceil(west / step) * step; lng <= east; lng += step) {
      line(canvas, projection, new LatLng(south, lng), new LatLng(north, lng));
    }
  }

  private void line(Canvas canvas, Projection projection, LatLng from, LatLng to) {
    float[] a = projection.toScreen(from);
    float[] b = projection.toScreen(to);
    canvas.drawLine(a[0], a[1], b[0], b[1], paint);
  }

  /** A tap (a touch that stays within the touch slop) tells the click listener where on the map it was. */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Touches only make taps here: drags and pinches neither pan nor zoom the camera as they do on
    // the library's map, and a tap on a marker also reaches the map click listener, which the
    // library's marker would take instead.
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
      downX = event.getX();
      downY = event.getY();
    } else if (event.getActionMasked() == MotionEvent.ACTION_UP
        && Math.hypot(event.getX() - downX, event.getY() - downY) < touchSlop) {
      performClick();
      GoogleMap.OnMapClickListener listener = map.onMapClickListener;
      if (listener != null) {
        listener.onMapClick(map.getProjection().fromScreenLocation(new Point(Math.round(event.getX()), Math.round(event.getY()))));
      }
    }
    return true;
  }
}
