// Stand-in for Google Play services (a host program missing here; see README): only the members the app calls.
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.tasks.Task;

/** No location provider here: the last location is unknown (null) unless a test sets one. */
public class FusedLocationProviderClient {
  private static Location lastLocation;

  /** Stand-in only: the location the next getLastLocation() answers with. */
  public static void setLastLocation(Location location) {
    lastLocation = location;
  }

  public Task<Location> getLastLocation() {
    return Task.forResult(lastLocation);
  }
}
