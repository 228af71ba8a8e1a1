/*
 * Robolectric test of the view-all map. The mock server returns four vehicles, the screen is
 * opened from the navigation menu, and the test captures the map stub once the fragment is in the
 * container. It then checks the user id in the request and the marker icons chosen by vehicle
 * status. It also checks the camera box and the info window a marker tap shows, with the geocoder
 * shadow supplying the address.
 */
package in.rg.rgvtrack.ui.main.viewall;

import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import in.rg.rgvtrack.R;
import in.rg.rgvtrack.TestServer;
import in.rg.rgvtrack.ui.main.MainActivity;
import in.rg.rgvtrack.ui.main.MainMenu;
import in.rg.rgvtrack.ui.main.MainScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ViewAllFragmentTest {
    private GoogleMap map;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /**
     * Only number, status and latitude vary; longitude is fixed at 77.5, so the vehicles differ on
     * the camera box only in latitude.
     */
    private static String vehicle(String number, String status, String latitude) {
        return "{\"vehicleNumber\":\"" + number + "\",\"vehicleStatus\":\"" + status + "\",\"latitude\":\"" + latitude
                + "\",\"longitude\":\"77.5\",\"ignition\":\"On\",\"speed\":\"40\",\"time\":\"10:00\"}";
    }

    @Test
    @Config(shadows = MainScreen.MgRoadGeocoder.class)
    public void viewAllShowsEveryVehicleByStatusAndATappedOnesAddress() throws Exception {
        TestServer.reply("/proApi/v1/viewAll/", "{\"status\":\"1\",\"data\":{\"vehicles\":["
                + vehicle("KA1", "Running", "12.9") + "," + vehicle("KA2", "Halted", "13.0") + ","
                + vehicle("KA3", "Idle", "12.8") + "," + vehicle("KA4", "Running", "12.85") + "]}}");
        MainActivity activity = MainMenu.start();
        MainMenu.open(activity, R.id.nav_viewall);
        // The fragment is swapped in by a transaction, so the cast below waits until it is in the
        // container.
        TestServer.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container)
                instanceof ViewAllFragment);
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container)
                .getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map = m);
        TestServer.waitFor(() -> map.getMarkers().size() == 4);
        assertEquals("1", TestServer.lastBody("/proApi/v1/viewAll/").getString("userId"));
        // Markers follow the order of the reply: index 0 is KA1 (Running) and index 1 is KA2
        // (Halted).
        assertEquals(R.drawable.ic_viewall_marker_running, map.getMarkers().get(0).getIcon().getResourceId());
        assertEquals(R.drawable.ic_viewall_marker_halted, map.getMarkers().get(1).getIcon().getResourceId());
        // Latitudes 12.9, 13.0, 12.8 and 12.85 give 13.0 as the north edge, and 77.5 is the
        // longitude of every vehicle. The stub LatLng compares doubles exactly.
        assertEquals(new LatLng(13.0, 77.5), map.getCameraUpdate().getBounds().northeast);

        map.clickMarker(map.getMarkers().get(1));
        TestServer.waitFor(() -> map.getShownInfoWindow() != null);
        assertEquals("KA2", ((TextView) map.getShownInfoWindow().findViewById(R.id.infoVehicleNumber)).getText().toString());
        assertEquals("Location : MG Road",
                ((TextView) map.getShownInfoWindow().findViewById(R.id.infoLocation)).getText().toString());

        // Where the address can't be had, none is shown, not the last one found.
        map.clickMarker(map.getMarkers().get(2));
        TestServer.waitFor(() -> "KA3".equals(((TextView) map.getShownInfoWindow().findViewById(R.id.infoVehicleNumber))
                .getText().toString()));
        assertEquals("Location : ",
                ((TextView) map.getShownInfoWindow().findViewById(R.id.infoLocation)).getText().toString());
    }
}
