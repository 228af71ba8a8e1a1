/*
 * Supplies the contents of a vehicle marker's info window from strings fixed at construction. The
 * map calls getInfoWindow first. Because that returns null, the map uses the view from
 * getInfoContents, which inflates marker_info_window and fills five text views, four of them with
 * a fixed label prefix.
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
 * Info window of one vehicle on the map: number, ignition, speed, time and address.
 */
public class MarkerInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    private final String vehicleNumber;
    private final String ignition;
    private final String speed;
    private final String time;
    private final String location;
    private final Context context;

    public MarkerInfoWindowAdapter(String vehicleNumber, String ignition, String speed, String time, String location, Context context) {
        this.vehicleNumber = vehicleNumber;
        this.ignition = ignition;
        this.speed = speed;
        this.time = time;
        this.location = location;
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
        // A new view is inflated on every call, with no parent. The kmph string is appended to
        // speed: a speed of "40" shows as "Speed : 40 " followed by that string. Every marker
        // using this adapter shows the same texts.
        View view = LayoutInflater.from(context).inflate(R.layout.marker_info_window, null);
        ((TextView) view.findViewById(R.id.infoVehicleNumber)).setText(vehicleNumber);
        ((TextView) view.findViewById(R.id.infoIgnition)).setText("Ignition : " + ignition);
        ((TextView) view.findViewById(R.id.infoSpeed)).setText("Speed : " + speed + " " + context.getString(R.string.kmph));
        ((TextView) view.findViewById(R.id.infoTime)).setText("Time : " + time);
        ((TextView) view.findViewById(R.id.infoLocation)).setText("Location : " + location);
        return view;
    }
}
