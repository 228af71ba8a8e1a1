package in.rg.rgvtrack.ui.main;

import android.location.Address;
import android.location.Geocoder;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import in.rg.rgvtrack.R;
import in.rg.rgvtrack.TestServer;
import in.rg.rgvtrack.data.pref.PreferenceManager;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The main screen as a logged-in user (id "1") reaches it, on the dashboard.
 */
public final class MainScreen {
    public static final String DASHBOARD = "/proApi/v1/allVehicleDatas/";

    private MainScreen() {
    }

    /** Dashboard devices "KA&lt;n&gt;" with vehicle ids n = from .. from + count - 1. */
    public static String devices(int from, int count) {
        StringBuilder json = new StringBuilder();
        for (int i = from; i < from + count; i++) {
            json.append(i > from ? "," : "").append("{\"vehicleId\":\"").append(i).append("\",\"vehNo\":\"KA")
                    .append(i).append("\",\"vehicleStatus\":\"Running\",\"speed\":\"40\"}");
        }
        return json.toString();
    }

    /** A dashboard page as the server sends it. */
    public static String page(String devices, int currentPage, int totalPages) {
        return "{\"status\":\"1\",\"totalPages\":" + totalPages + ",\"currentPage\":\"" + currentPage
                + "\",\"data\":{\"devices\":[" + devices + "]}}";
    }

    public static MainActivity start() {
        PreferenceManager.getInstance().setLoggedIn(true);
        PreferenceManager.getInstance().setUserId("1");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Starts on a dashboard holding vehicle "KA5" (id 5) and taps the row's button. */
    public static MainActivity tapRowButton(int buttonId) {
        TestServer.reply(DASHBOARD, page(devices(5, 1), 1, 1));
        TestServer.reply("/proApi/v1/getVehicleStatus/", "{\"status\":\"1\",\"data\":{\"running\":\"1\"}}");
        MainActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.dashboardListView);
        TextView running = activity.findViewById(R.id.runningTv);
        // Both dashboard replies in, so that the row is there to tap.
        TestServer.waitFor(() -> list.getChildCount() == 1 && running.getText().toString().equals("1"));
        list.getChildAt(0).findViewById(buttonId).performClick();
        TestServer.waitFor(() -> true);
        return activity;
    }

    /** Runs the app for a while. */
    public static void runFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        TestServer.waitFor(() -> System.currentTimeMillis() > end);
    }

    /**
     * A geocoder that finds "MG Road" at every place but latitude 12.8, where the look-up fails
     * (Robolectric's own keeps its answers per instance, and the app makes a new one for each look-up).
     */
    @Implements(Geocoder.class)
    public static class MgRoadGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
            if (latitude == 12.8) {
                throw new IOException("no geocoding service");
            }
            Address address = new Address(Locale.US);
            address.setAddressLine(0, "MG Road");
            return Collections.singletonList(address);
        }
    }
}
