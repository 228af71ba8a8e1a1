/*
 * Supplies the contents of a map marker's info window from five strings fixed at construction. The
 * map calls getInfoWindow first. Because that returns null, the map then calls getInfoContents,
 * which inflates marker_info_se_window and writes the title and the two label and value pairs into
 * it.
 */
package in.rg.rgvtrack.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import in.rg.rgvtrack.R;

/**
 * Info window of a route's start, end or halt marker: a title and two labelled values.
 */
public class MarkerInfoSEWindowAdapter implements GoogleMap.InfoWindowAdapter {
    private final String title;
    private final String label1;
    private final String value1;
    private final String label2;
    private final String value2;
    private final Context context;

    public MarkerInfoSEWindowAdapter(String title, String label1, String value1, String label2, String value2, Context context) {
        this.title = title;
        this.label1 = label1;
        this.value1 = value1;
        this.label2 = label2;
        this.value2 = value2;
        this.context = context;
    }

    /**
     * null keeps the map's own window frame; getInfoContents fills it.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // A new view is inflated on every call, with no parent, because the map places it. Every
        // marker shown with this adapter gets the same texts, since they come from the constructor
        // and not from the marker.
        View view = LayoutInflater.from(context).inflate(R.layout.marker_info_se_window, null);
        ((TextView) view.findViewById(R.id.infoTitle)).setText(title);
        ((TextView) view.findViewById(R.id.infoLabel1)).setText(label1);
        ((TextView) view.findViewById(R.id.infoValue1)).setText(value1);
        ((TextView) view.findViewById(R.id.infoLabel2)).setText(label2);
        ((TextView) view.findViewById(R.id.infoValue2)).setText(value2);
        return view;
    }
}
