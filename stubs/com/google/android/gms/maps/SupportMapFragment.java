// Stand-in for Google Maps (Google Play services is a host program missing here; see README).
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
  private GoogleMap map;
  private final List<OnMapReadyCallback> waiting = new ArrayList<>();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    MapSurface surface = new MapSurface(inflater.getContext());
    map = surface.map;
    for (OnMapReadyCallback callback : waiting) {
      deliver(callback);
    }
    waiting.clear();
    return surface;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    map = null;
  }

  /** Calls back on the main thread once the map's view exists. */
  public void getMapAsync(OnMapReadyCallback callback) {
    // There is no main-thread check here; Maps' getMapAsync throws IllegalStateException off the
    // main thread.
    if (map == null) {
      waiting.add(callback);
    } else {
      deliver(callback);
    }
  }

  private void deliver(OnMapReadyCallback callback) {
    GoogleMap ready = map;
    ready.view.post(() -> callback.onMapReady(ready));
  }
}
