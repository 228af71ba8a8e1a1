// Stand-in for the maps library (its renderer needs Play services): told when a map fragment's map
// can be drawn on.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
