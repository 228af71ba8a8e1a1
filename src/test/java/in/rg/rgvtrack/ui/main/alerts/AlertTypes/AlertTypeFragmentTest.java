/*
 * Opens the alert-types screen from the main menu and checks the first load, a pull-to-refresh,
 * and a row tap, using TestServer replies queued before each request. row waits for layout before
 * reading a holder, because rows appear only after the reply has been bound.
 */
package in.rg.rgvtrack.ui.main.alerts.AlertTypes;

import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;

import in.rg.rgvtrack.R;
import in.rg.rgvtrack.TestServer;
import in.rg.rgvtrack.ui.main.MainActivity;
import in.rg.rgvtrack.ui.main.MainMenu;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlertTypeFragmentTest {
    private static final String TYPES = "/proApi/v1/alertTypes/";
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        activity = MainMenu.start();
    }

    private AlertTypeViewHolder row(AlertTypeFragment fragment, int position) {
        // The wait is needed because findViewHolderForAdapterPosition returns null until that
        // position has been laid out.
        TestServer.waitFor(() -> fragment.alertTypeListView.findViewHolderForAdapterPosition(position) != null);
        return (AlertTypeViewHolder) fragment.alertTypeListView.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void alertTypesShowWithTheirCountsAndReloadOnPull() throws Exception {
        TestServer.reply(TYPES, "{\"status\":\"1\",\"data\":[{\"type\":\"Overspeed\",\"count\":\"4\"},"
                + "{\"type\":\"Ignition\",\"count\":\"2\"}]}");
        MainMenu.open(activity, R.id.nav_alerts);
        AlertTypeFragment fragment = (AlertTypeFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.container);

        // "1" is the user id that MainScreen.start stores in the preferences.
        assertEquals("1", TestServer.lastBody(TYPES).getString("userId"));
        assertEquals("Ignition", row(fragment, 1).emergencyalert.getText().toString());
        assertEquals("2", row(fragment, 1).emergencycount.getText().toString());

        // A pull shows the spinner and loads the list afresh.
        TestServer.reply(TYPES, "{\"status\":\"1\",\"data\":[{\"type\":\"Geofence\",\"count\":\"1\"}]}");
        // The spinner is set first, so the later check that it is off shows that the fragment
        // turned it off.
        fragment.swipeRefreshLayout.setRefreshing(true);
        // mListener holds the OnRefreshListener the fragment registered. Calling its onRefresh
        // does what a pull-down does.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(fragment.swipeRefreshLayout)).onRefresh();
        // A count of 1 shows the list was replaced. Adding the new item to the two earlier ones
        // would give 3.
        TestServer.waitFor(() -> fragment.alertTypeListView.getAdapter().getItemCount() == 1
                && !fragment.swipeRefreshLayout.isRefreshing());
        assertEquals("Geofence", row(fragment, 0).emergencyalert.getText().toString());

        // No screen lists one alert type's vehicles: a tap leaves the list shown.
        row(fragment, 0).alertvehiclelayout.performClick();
        // Idling the main looper runs any fragment transaction the click posted before the
        // container is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(fragment, activity.getSupportFragmentManager().findFragmentById(R.id.container));
    }
}
