/*
 * Robolectric tests of the route screen against a mock web server, which setUp primes with a
 * one-day route before each test. Each test opens the screen from a main-screen row button,
 * captures the map stub through getMapAsync and waits for the three markers drawn from that day.
 * Days are then picked through the fragment's own date picker. The body posted to the routes
 * endpoint is checked, along with the markers, lines, camera box and detail texts.
 */
package in.rg.rgvtrack.ui.main.route;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import in.rg.rgvtrack.R;
import in.rg.rgvtrack.TestServer;
import in.rg.rgvtrack.ui.main.MainActivity;
import in.rg.rgvtrack.ui.main.MainScreen;
import in.rg.rgvtrack.ui.main.dashboard.DashboardFragment;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RouteFragmentTest {
    private static final String ROUTE = "/proApi/v1/getRoutes/";
    private static final String DAY = "{\"status\":\"1\",\"data\":{\"startLatitude\":\"12.90\",\"startLongitude\":\"77.50\","
            + "\"startTime\":\"09:00\",\"endLatitude\":\"12.98\",\"endLongitude\":\"77.60\",\"endTime\":\"10:00\","
            + "\"distance\":\"12.5\",\"latlongs\":[{\"latitude\":\"12.90\",\"longitude\":\"77.50\"},"
            + "{\"latitude\":\"12.94\",\"longitude\":\"77.55\"},{\"latitude\":\"13.05\",\"longitude\":\"77.58\"},"
            + "{\"latitude\":\"12.98\",\"longitude\":\"77.60\"}],"
            + "\"halts\":[{\"haltStart\":\"09:20\",\"haltLatitude\":\"12.94\",\"haltlongitude\":\"77.55\",\"het\":\"09:30\"}]}}";
    /**
     * Compared exactly with the text of the latest toast.
     */
    private static final String SOME_ERROR = "Something went wrong. Please try again.";
    private MainActivity activity;
    private RouteFragment fragment;
    /**
     * Filled by the getMapAsync callback in open.
     */
    private GoogleMap map;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.reply(ROUTE, DAY);
    }

    /**
     * Leaves each test with the canned day drawn on the map.
     */
    private void open(int rowButton) {
        activity = MainScreen.tapRowButton(rowButton);
        fragment = (RouteFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        ((SupportMapFragment) fragment.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map = m);
        TestServer.waitFor(() -> map.getMarkers().size() == 3);
    }

    /** Picks the day in the calendar's date picker, as a user does. */
    private void pickDay(int dayOfMay) {
        fragment.calendarIv.performClick();
        // The picker is a DialogFragment added by a transaction, so the tag lookup waits for it.
        TestServer.waitFor(() -> fragment.getChildFragmentManager().findFragmentByTag("datePicker") != null);
        DatePickerDialog dialog = (DatePickerDialog) ((DialogFragment) fragment.getChildFragmentManager()
                .findFragmentByTag("datePicker")).getDialog();
        // Months count from zero, so 4 is May: pickDay(14) makes the request carry 2024-05-14.
        dialog.updateDate(2024, 4, dayOfMay);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    @Config(shadows = MainScreen.MgRoadGeocoder.class)
    public void routeButtonShowsThePickedDaysTrackWithItsMarkers() throws Exception {
        TestServer.reply("/proApi/v1/getVehicles/",
                "{\"status\":\"1\",\"data\":[{\"id\":4,\"vehicleNumber\":\"KA4\"},{\"id\":5,\"vehicleNumber\":\"KA5\"}]}");
        open(R.id.routeButton);
        // The vehicle list's reply asks for the route again, after filling the spinner.
        TestServer.waitFor(() -> TestServer.count(ROUTE) == 2);
        // Index 1 is KA5, the second vehicle in the reply, so id 5 is expected in the next
        // request.
        assertEquals(1, fragment.selectVehicleSpinner.getSelectedIndex());

        pickDay(14);
        // One request on opening, one after the spinner fills, and one for the picked day.
        TestServer.waitFor(() -> TestServer.count(ROUTE) == 3);
        JSONObject body = TestServer.lastBody(ROUTE);
        assertEquals("5", body.getString("vehicleId"));
        assertEquals("2024-05-14", body.getString("date"));
        List<Marker> markers = map.getMarkers();
        assertEquals(R.drawable.ic_marker_black, markers.get(0).getIcon().getResourceId());
        assertEquals(R.drawable.ic_marker_green, markers.get(1).getIcon().getResourceId());
        assertEquals(R.drawable.ic_marker_red, markers.get(2).getIcon().getResourceId());
        assertEquals(3, map.getPolylines().size());
        // 13.05 is the third track point, north of the start (12.90), the halt (12.94) and the end
        // (12.98), so the box comes from the whole track, not only the markers.
        assertEquals(13.05, map.getCameraUpdate().getBounds().northeast.latitude, 0);
        assertEquals("12.5 Kms", fragment.distanceTv.getText().toString());
        assertEquals("1 Halts", fragment.haltTv.getText().toString());

        // The address is looked up off the main thread: a tap once it is in shows it.
        TestServer.waitFor(() -> {
            // The tap is repeated on every poll, so the window is built again after the address
            // lookup may have finished.
            map.clickMarker(markers.get(1));
            return "MG Road".equals(((TextView) map.getShownInfoWindow().findViewById(R.id.infoValue2)).getText().toString());
        });

        // Another vehicle is shown for the day picked; the drop-down leaves out the one shown.
        fragment.selectVehicleSpinner.getListView().performItemClick(null, 0, 0);
        // Position 0 is KA4 with KA5 left out, and the day picked earlier is sent with it.
        TestServer.waitFor(() -> TestServer.count(ROUTE) == 4);
        body = TestServer.lastBody(ROUTE);
        assertEquals("4", body.getString("vehicleId"));
        assertEquals("2024-05-14", body.getString("date"));
    }

    @Test
    public void historyButtonOpensTheRouteOfThatVehicle() throws Exception {
        open(R.id.historyButton);
        assertEquals("5", TestServer.lastBody(ROUTE).getString("vehicleId"));
        assertEquals(View.VISIBLE, fragment.detailLayout.getVisibility());
        activity.onBackPressed();
        // Back must land on the dashboard; the wait lets the popped transaction run.
        TestServer.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container)
                instanceof DashboardFragment);
    }

    /** A "no data" status, another status and a failed call each clear the drawn route. */
    @Test
    public void repliesWithoutARouteClearTheMap() {
        open(R.id.routeButton);
        // Status 2 gives No data; status 0 and HTTP 500 share the general message.
        assertClearedBy(new MockResponse().setBody("{\"status\":\"2\"}"), "No data");
        assertClearedBy(new MockResponse().setBody("{\"status\":\"0\"}"), SOME_ERROR);
        assertClearedBy(new MockResponse().setResponseCode(500), SOME_ERROR);
    }

    /**
     * Restoring the day reply and redrawing it at the end leaves a route for the next call to
     * clear, so its wait for an empty map cannot pass at once.
     */
    private void assertClearedBy(MockResponse reply, String message) {
        TestServer.reply(ROUTE, reply);
        pickDay(15);
        TestServer.waitFor(() -> map.getMarkers().isEmpty());
        assertTrue(map.getPolylines().isEmpty());
        assertEquals(View.GONE, fragment.detailLayout.getVisibility());
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        TestServer.reply(ROUTE, DAY);
        pickDay(14);
        TestServer.waitFor(() -> map.getMarkers().size() == 3);
    }
}
