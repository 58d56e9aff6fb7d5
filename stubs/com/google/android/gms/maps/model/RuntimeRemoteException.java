// Stand-in for Google Maps (Google Play services is a host program missing here; see README).
package com.google.android.gms.maps.model;

import android.os.RemoteException;

public final class RuntimeRemoteException extends RuntimeException {
  public RuntimeRemoteException(RemoteException e) {
    super(e);
  }
}
