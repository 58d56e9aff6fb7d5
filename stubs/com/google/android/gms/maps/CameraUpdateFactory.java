// Stand-in for Google Maps (Google Play services is a host program missing here; see README).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
  private CameraUpdateFactory() {}

  public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
    return new CameraUpdate(cameraPosition, null, Float.NaN);
  }

  public static CameraUpdate newLatLng(LatLng latLng) {
    return new CameraUpdate(null, latLng, Float.NaN);
  }

  public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
    return new CameraUpdate(null, latLng, zoom);
  }

  public static CameraUpdate zoomTo(float zoom) {
    return new CameraUpdate(null, null, zoom);
  }
}
