// Stand-in for Google Play services (a host program missing here; see README): only the members the app calls.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

/** The stand-in is always there, so it answers SUCCESS and has no error to show. */
public class GoogleApiAvailability {
  private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

  public static GoogleApiAvailability getInstance() {
    return INSTANCE;
  }

  public int isGooglePlayServicesAvailable(Context context) {
    return ConnectionResult.SUCCESS;
  }

  /** Null, as the real one answers for an error the user cannot resolve. */
  public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
    return null;
  }
}
