// Stand-in for Google Play services (a host program missing here; see README): only the members the app calls.
package com.google.android.gms.common;

public final class ConnectionResult {
  public static final int SUCCESS = 0;
  public static final int SERVICE_MISSING = 1;
}
