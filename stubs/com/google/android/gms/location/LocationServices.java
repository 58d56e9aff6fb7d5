// Stand-in for Google Play services (a host program missing here; see README): only the members the app calls.
package com.google.android.gms.location;

import android.app.Activity;

public final class LocationServices {
  public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
    return new FusedLocationProviderClient();
  }
}
