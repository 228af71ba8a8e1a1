/*
 * Opens the locate screen by tapping the ignitionIv button on the dashboard row for vehicle id 5,
 * then gets the GoogleMap through getMapAsync and checks the marker against spotVehicle replies.
 * The tests cover repeated polling and how it stops, a failed call, and switching vehicles while
 * an old reply is still due. Each test ends by pressing back and letting the app run briefly, so
 * polling is not left running.
 */
package in.rg.rgvtrack.ui.main.locate;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import in.rg.rgvtrack.R;
import in.rg.rgvtrack.TestServer;
import in.rg.rgvtrack.ui.main.MainActivity;
import in.rg.rgvtrack.ui.main.MainScreen;
import in.rg.rgvtrack.ui.main.dashboard.DashboardFragment;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class LocateFragmentTest {
    private static final String SPOT = "/proApi/v1/spotVehicle/";
    /**
     * Set by the getMapAsync callback and read by later checks on markers and the camera.
     */
    private GoogleMap map;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    private static String position(String latitude, String longitude) {
        // Coordinates are sent as strings, as in the app's replies, for example "12.90" and
        // "77.50".
        return "{\"status\":\"1\",\"data\":{\"vehicleNumber\":\"KA5\",\"latitude\":\"" + latitude
                + "\",\"longitude\":\"" + longitude + "\"}}";
    }

    @Test
    public void locateFollowsTheVehicleEverySecondUntilTheScreenGoes() throws Exception {
        TestServer.reply(SPOT, position("12.90", "77.50"));
        MainActivity activity = MainScreen.tapRowButton(R.id.ignitionIv);
        LocateFragment fragment = (LocateFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        ((SupportMapFragment) fragment.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map = m);
        TestServer.waitFor(() -> map.getMarkers().size() == 1);
        assertEquals("5", TestServer.lastBody(SPOT).getString("vehicleId"));
        assertEquals(new LatLng(12.90, 77.50), map.getMarkers().get(0).getPosition());

        // A later poll picks up this reply, so the marker should move to the new position.
        TestServer.reply(SPOT, position("12.95", "77.55"));
        TestServer.waitFor(() -> map.getMarkers().get(0).getPosition().equals(new LatLng(12.95, 77.55)));
        // Exactly one marker shows the existing marker was moved, not a second one added.
        assertEquals(1, map.getMarkers().size());
        // The camera follows the new position.
        assertEquals(new LatLng(12.95, 77.55), map.getCameraUpdate().getTarget());

        activity.onBackPressed();
        TestServer.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container)
                instanceof DashboardFragment);
        // 300 ms lets any call already in flight finish before the baseline count is taken.
        MainScreen.runFor(300);
        int polls = TestServer.count(SPOT);
        // An unchanged count over 1.5 s shows that no new poll was sent after leaving the screen.
        MainScreen.runFor(1500);
        assertEquals(polls, TestServer.count(SPOT));
    }

    private LocateFragment open(MainActivity activity) {
        LocateFragment fragment = (LocateFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        ((SupportMapFragment) fragment.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map = m);
        return fragment;
    }

    @Test
    public void aFailedLocateEndsTheLoadingAndSaysSo() {
        TestServer.reply(SPOT, new MockResponse().setResponseCode(500));
        MainActivity activity = MainScreen.tapRowButton(R.id.ignitionIv);
        LocateFragment fragment = open(activity);
        // The wait needs both conditions so the progress bar is checked only after the failed call
        // was made.
        TestServer.waitFor(() -> TestServer.count(SPOT) > 0 && fragment.progressBar.getVisibility() == View.GONE);
        assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        // Running briefly after back lets leaving the screen finish before the next test.
        MainScreen.runFor(100);
    }

    /** A reply for the vehicle polled before another was chosen never moves the marker. */
    @Test
    public void choosingAnotherVehicleDropsTheFirstOnesReplies() throws Exception {
        TestServer.reply("/proApi/v1/getVehicles/",
                "{\"status\":\"1\",\"data\":[{\"id\":5,\"vehicleNumber\":\"KA5\"},{\"id\":6,\"vehicleNumber\":\"KA6\"}]}");
        // The 1.5 s delay means vehicle id 5's reply arrives only after the switch to KA6.
        TestServer.reply(SPOT, new MockResponse().setHeadersDelay(1500, TimeUnit.MILLISECONDS)
                .setHeader("Content-Type", "application/json").setBody(position("13.50", "77.50")));
        MainActivity activity = MainScreen.tapRowButton(R.id.ignitionIv);
        LocateFragment fragment = open(activity);
        // The first poll, for vehicle id 5, is held by the delay when the vehicle is switched.
        TestServer.waitFor(() -> TestServer.count(SPOT) == 1);
        TestServer.reply(SPOT, position("12.95", "77.55"));
        // The drop-down leaves out the vehicle shown, so its first row is KA6.
        fragment.selectVehicleSpinner.getListView().performItemClick(null, 0, 0);

        // A one-element array lets the lambda record whether the old position was ever shown at
        // any moment during the wait.
        boolean[] stale = {false};
        // 2.5 s is longer than the 1.5 s delay, so the stale reply arrives inside the window being
        // watched.
        long end = System.currentTimeMillis() + 2500;
        TestServer.waitFor(() -> {
            stale[0] |= !map.getMarkers().isEmpty()
                    && map.getMarkers().get(0).getPosition().equals(new LatLng(13.50, 77.50));
            return System.currentTimeMillis() > end;
        });
        assertFalse(stale[0]);
        // Polls after the switch carry vehicle id 6.
        assertEquals("6", TestServer.lastBody(SPOT).getString("vehicleId"));
        assertEquals(new LatLng(12.95, 77.55), map.getMarkers().get(0).getPosition());
        activity.onBackPressed();
        MainScreen.runFor(100);
    }
}
