// Stand-in for Google Play services (a host program missing here; see README): only the members the app calls.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
  void onSuccess(TResult result);
}
