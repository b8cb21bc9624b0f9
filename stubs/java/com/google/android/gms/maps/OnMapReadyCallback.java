// Stand-in for the Google Maps ready callback, for runs and tests on this machine only.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
