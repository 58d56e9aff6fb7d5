// Stand-in for Google Maps (Google Play services is a host program missing here; see README).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
  /** The image drawn for a marker; null draws the default marker. */
  public final Bitmap bitmap;

  BitmapDescriptor(Bitmap bitmap) {
    this.bitmap = bitmap;
  }
}
