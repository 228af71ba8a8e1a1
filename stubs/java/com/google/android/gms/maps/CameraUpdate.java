// Stand-in for the maps library (its renderer needs Play services): a camera move, either to fit a
// box or to a target at a zoom level.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    private final LatLngBounds bounds;
    private final LatLng target;
    private final float zoom;

    CameraUpdate(LatLngBounds bounds, LatLng target, float zoom) {
        this.bounds = bounds;
        this.target = target;
        this.zoom = zoom;
    }

    /** The box to fit, or null for a move to a target. */
    public LatLngBounds getBounds() {
        return bounds;
    }

    /** The target, or null for a move that fits a box. */
    public LatLng getTarget() {
        return target;
    }

    public float getZoom() {
        return zoom;
    }
}
