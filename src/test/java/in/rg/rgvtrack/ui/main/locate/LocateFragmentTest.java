package in.rg.rgvtrack.ui.main.locate;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import in.rg.rgvtrack.R;
import in.rg.rgvtrack.TestServer;
import in.rg.rgvtrack.ui.main.MainActivity;
import in.rg.rgvtrack.ui.main.MainScreen;
import in.rg.rgvtrack.ui.main.dashboard.DashboardFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LocateFragmentTest {
    private static final String SPOT = "/proApi/v1/spotVehicle/";
    private GoogleMap map;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    private static String position(String latitude, String longitude) {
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

        TestServer.reply(SPOT, position("12.95", "77.55"));
        TestServer.waitFor(() -> map.getMarkers().get(0).getPosition().equals(new LatLng(12.95, 77.55)));
        assertEquals(1, map.getMarkers().size());
        assertEquals(new LatLng(12.95, 77.55), map.getCameraUpdate().getTarget());

        activity.onBackPressed();
        TestServer.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container)
                instanceof DashboardFragment);
        MainScreen.runFor(300);
        int polls = TestServer.count(SPOT);
        MainScreen.runFor(1500);
        assertEquals(polls, TestServer.count(SPOT));
    }
}
