// Stand-in for Google Maps (Google Play services is a host program missing here; see README).
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

/** Web Mercator around the camera: 256 dp tiles, the world doubles in size with each zoom level. */
public final class Projection {
  static final double EARTH_RADIUS = 6378137.0;

  private final int width;
  private final int height;
  private final double worldSize;
  private final double cameraX;
  private final double cameraY;
  private final double cos;
  private final double sin;

  /**
   * Camera tilt is ignored, so the far corners lie as wide apart as the near ones; Maps'
   * projection accounts for tilt.
   */
  Projection(CameraPosition camera, int width, int height, float density) {
    this.width = width;
    this.height = height;
    worldSize = 256.0 * density * Math.pow(2.0, camera.zoom);
    cameraX = worldX(camera.target);
    cameraY = worldY(camera.target);
    cos = Math.cos(Math.toRadians(camera.bearing));
    sin = Math.sin(Math.toRadians(camera.bearing));
  }

  private double worldX(LatLng p) {
    return (p.longitude + 180.0) / 360.0 * worldSize;
  }

  private double worldY(LatLng p) {
    double s = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(p.latitude))));
    return (0.5 - Math.log((1.0 + s) / (1.0 - s)) / (4.0 * Math.PI)) * worldSize;
  }

  /** Screen pixel of a point; the camera bearing turns the map so that it points up. */
  float[] toScreen(LatLng p) {
    double dx = worldX(p) - cameraX;
    // the shorter way round the world
    dx -= Math.rint(dx / worldSize) * worldSize;
    double dy = worldY(p) - cameraY;
    return new float[] {(float) (width / 2.0 + dx * cos + dy * sin), (float) (height / 2.0 - dx * sin + dy * cos)};
  }

  /** Pixels for one metre on the ground at the given latitude. */
  float pixelsPerMetre(double latitude) {
    return (float) (worldSize / (2.0 * Math.PI * EARTH_RADIUS * Math.cos(Math.toRadians(latitude))));
  }

  public Point toScreenLocation(LatLng location) {
    float[] s = toScreen(location);
    return new Point(Math.round(s[0]), Math.round(s[1]));
  }

  public LatLng fromScreenLocation(Point point) {
    double sx = point.x - width / 2.0;
    double sy = point.y - height / 2.0;
    double wx = cameraX + sx * cos - sy * sin;
    double wy = cameraY + sx * sin + sy * cos;
    double n = Math.PI - 2.0 * Math.PI * wy / worldSize;
    return new LatLng(Math.toDegrees(Math.atan(Math.sinh(n))), wx / worldSize * 360.0 - 180.0);
  }

  public VisibleRegion getVisibleRegion() {
    return new VisibleRegion(fromScreenLocation(new Point(0, height)), fromScreenLocation(new Point(width, height)),
        fromScreenLocation(new Point(0, 0)), fromScreenLocation(new Point(width, 0)));
  }
}
