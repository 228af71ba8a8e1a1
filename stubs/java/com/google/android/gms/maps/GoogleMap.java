// Stand-in for the maps library's map (its renderer needs Play services): keeps the markers, polylines,
// camera, style and listeners the app sets, shows info windows on its surface; clickMarker plays a tap.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final FrameLayout surface;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraUpdate cameraUpdate;
    private MapStyleOptions mapStyle;
    private InfoWindowAdapter infoWindowAdapter;
    private OnMarkerClickListener onMarkerClickListener;
    private View shownInfoWindow;

    public GoogleMap(FrameLayout surface) {
        this.surface = surface;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    /** Removes every marker, polyline and the shown info window; camera, style and listeners stay. */
    public void clear() {
        markers.clear();
        polylines.clear();
        setShownInfoWindow(null);
    }

    public void moveCamera(CameraUpdate update) {
        cameraUpdate = update;
    }

    public void animateCamera(CameraUpdate update) {
        cameraUpdate = update;
    }

    public void setMapStyle(MapStyleOptions style) {
        mapStyle = style;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    /** Plays a tap on a marker: the click listener runs; without one, or when it does not consume the tap, the info window shows. */
    public boolean clickMarker(Marker marker) {
        boolean consumed = onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker);
        if (!consumed) {
            marker.showInfoWindow();
        }
        return consumed;
    }

    /** What Marker.showInfoWindow asks for: the adapter's window, else its contents in a plain white frame. */
    public void showInfoWindow(Marker marker) {
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            View contents = window == null ? infoWindowAdapter.getInfoContents(marker) : null;
            if (contents != null) {
                FrameLayout frame = new FrameLayout(surface.getContext());
                frame.setBackgroundColor(Color.WHITE);
                frame.setPadding(16, 16, 16, 16);
                frame.addView(contents);
                window = frame;
            }
        }
        setShownInfoWindow(window);
    }

    private void setShownInfoWindow(View window) {
        if (shownInfoWindow != null) {
            surface.removeView(shownInfoWindow);
        }
        shownInfoWindow = window;
        if (window != null) {
            surface.addView(window, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(polylines);
    }

    /** The last camera move, or null before any. */
    public CameraUpdate getCameraUpdate() {
        return cameraUpdate;
    }

    public MapStyleOptions getMapStyle() {
        return mapStyle;
    }

    public InfoWindowAdapter getInfoWindowAdapter() {
        return infoWindowAdapter;
    }

    /** The view shown for the last info window (the adapter's window, or its contents framed), or null. */
    public View getShownInfoWindow() {
        return shownInfoWindow;
    }
}
