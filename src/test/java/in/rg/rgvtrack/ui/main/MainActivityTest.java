/*
 * Tests MainActivity with a session that setUp() stores before each test. At start the activity
 * sends an app-version check and a user-limit check, and its navigation menu swaps fragments and
 * the toolbar title. Logout, and a user-limit answer of status 1, both clear the session and
 * return to LoginActivity. Only a newer server version brings up the update dialog, and the last
 * test delays replies to check that screens already left ignore them.
 */
package in.rg.rgvtrack.ui.main;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.onesignal.OneSignal;

import in.rg.rgvtrack.R;
import in.rg.rgvtrack.TestServer;
import in.rg.rgvtrack.data.pref.PreferenceManager;
import in.rg.rgvtrack.ui.login.LoginActivity;
import in.rg.rgvtrack.ui.main.alerts.AlertTypes.AlertTypeFragment;
import in.rg.rgvtrack.ui.main.dashboard.DashboardFragment;
import in.rg.rgvtrack.ui.main.locate.LocateFragment;
import in.rg.rgvtrack.ui.main.reminders.RemindersFragment;
import in.rg.rgvtrack.ui.main.reports.ReportFragment;
import in.rg.rgvtrack.ui.main.route.RouteFragment;
import in.rg.rgvtrack.ui.main.viewall.ViewAllFragment;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String VERSION = "/proApi/v1/getAppVersion/";
    private static final String LIMIT = "/proApi/v1/forceLogout/";
    private static final String LOGOUT = "/proApi/v1/appLogout/";

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // TestServer.start() wiped the preferences, so the logged-in flag, user id and uuid are
        // stored again here; logout is expected to send this uuid.
        PreferenceManager.getInstance().setLoggedIn(true);
        PreferenceManager.getInstance().setUserId("7");
        PreferenceManager.getInstance().setUuid("u-1");
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Polls the activity's started intents until one appears, then requires it to be
     * LoginActivity.
     */
    private static void waitForLogin(MainActivity activity) {
        Intent[] next = new Intent[1];
        TestServer.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void mainScreenChecksTheServerAndOpensEachScreen() throws Exception {
        MainActivity activity = start();
        // lastBody waits for the request, so these lines show that both calls go out at startup
        // with no reply set for them.
        assertEquals("a", TestServer.lastBody(VERSION).getString("device_type"));
        assertEquals(activity.getUuid(), TestServer.lastBody(LIMIT).getString("uuid"));
        TextView head = activity.findViewById(R.id.toolbarhead);
        // items and screens are parallel arrays: clicking items[i] must put screens[i] in the
        // container. Reports comes first because only that screen shows reportlayout, which is
        // what the i == 0 check relies on.
        int[] items = {R.id.nav_reports, R.id.nav_viewall, R.id.nav_locate, R.id.nav_route,
                R.id.nav_alerts, R.id.nav_reminders, R.id.nav_dashboard};
        Class<?>[] screens = {ReportFragment.class, ViewAllFragment.class, LocateFragment.class,
                RouteFragment.class, AlertTypeFragment.class, RemindersFragment.class, DashboardFragment.class};
        // The dashboard is shown right after start, and the loop ends on it again, so the title is
        // back to the dashboard string afterwards.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof DashboardFragment);
        // Each screen's replies come in while it is shown: one coming after would find its views gone.
        MainScreen.runFor(500);
        for (int i = 0; i < items.length; i++) {
            shadowOf(activity).clickMenuItem(items[i]);
            MainScreen.runFor(500);
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
            assertEquals(screens[i], shown.getClass());
            // The toolbar title is expected to equal the shown fragment's tag.
            assertEquals(shown.getTag(), head.getText().toString());
            assertEquals(i == 0, activity.findViewById(R.id.reportlayout).getVisibility() == View.VISIBLE);
        }
        assertEquals(activity.getString(R.string.dashboard), head.getText().toString());
    }

    @Test
    public void logoutClearsTheSessionAndReturnsToLogin() throws Exception {
        TestServer.reply(LOGOUT, "{\"status\":\"1\"}");
        // Subscribing first means the assertFalse at the end shows that logout unsubscribed.
        OneSignal.setSubscription(true);
        MainActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.action_logout);

        // lastBody itself idles the looper until the logout request is seen, before the wait for
        // LoginActivity.
        assertEquals("u-1", TestServer.lastBody(LOGOUT).getString("uuid"));
        waitForLogin(activity);
        assertEquals(activity.getString(R.string.logout_successful), ShadowToast.getTextOfLatestToast());
        assertFalse(PreferenceManager.getInstance().isLoggedIn());
        assertEquals("", PreferenceManager.getInstance().getUserId());
        assertFalse(OneSignal.isSubscribed());
    }

    @Test
    public void onlyAHigherServerVersionShowsTheUpdateAlert() {
        // Only the last value, 1.02, is expected to open the update dialog; 1.01, 0.95 and 1.01.0
        // must not.
        String[] versions = {"1.01", "0.95", "1.01.0", "1.02"};
        for (int i = 0; i < versions.length; i++) {
            TestServer.reply(VERSION, "{\"status\":\"1\",\"data\":{\"version\":\"" + versions[i] + "\"}}");
            start();
            // seen holds i + 1 in an effectively final local for the lambda. The wait ends once
            // that many log lines starting with "server:" exist, one for each activity started so
            // far.
            int seen = i + 1;
            TestServer.waitFor(() -> ShadowLog.getLogsForTag("rgvtrack").stream()
                    .filter(log -> log.msg.startsWith("server:")).count() == seen);
            if (i < 3) {
                // Checked inside each round, so a dialog caused by any of the first three versions
                // fails at that round.
                assertNull(ShadowDialog.getLatestDialog());
            }
        }
        // The dialog for 1.02 may show after its log line, so it is awaited instead of asserted at
        // once.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Update available", ((MaterialDialog) dialog).getTitleView().getText().toString());
    }

    @Test
    public void userLimitExceededLogsOut() throws Exception {
        // Status 1 on the user-limit path is expected to force a logout without any menu click.
        TestServer.reply(LIMIT, "{\"status\":\"1\"}");
        TestServer.reply(LOGOUT, "{\"status\":\"1\"}");
        MainActivity activity = start();
        // The forced logout is expected to send appType "normal".
        assertEquals("normal", TestServer.lastBody(LOGOUT).getString("appType"));
        waitForLogin(activity);
        assertFalse(PreferenceManager.getInstance().isLoggedIn());
    }

    /** Replies on their way when their screen is left (dashboard, route, reports) come to nothing. */
    @Test
    public void repliesReachingScreensAlreadyLeftChangeNothing() {
        // Each of these four paths answers only after a 500 ms header delay, so the menu can move
        // on before the reply arrives.
        for (String path : new String[]{MainScreen.DASHBOARD, "/proApi/v1/getVehicleStatus/",
                "/proApi/v1/getRoutes/", "/proApi/v1/tripReport/"}) {
            TestServer.reply(path, new MockResponse().setHeadersDelay(500, TimeUnit.MILLISECONDS)
                    .setHeader("Content-Type", "application/json").setBody("{\"status\":\"1\"}"));
        }
        // getVehicles answers without delay and returns one vehicle.
        TestServer.reply("/proApi/v1/getVehicles/", "{\"status\":\"1\",\"data\":[{\"id\":5,\"vehicleNumber\":\"KA5\"}]}");
        MainActivity activity = start();
        MainMenu.open(activity, R.id.nav_route);
        // Each screen is left only after its delayed request has gone out, so its reply reaches a
        // screen that is already gone.
        TestServer.waitFor(() -> TestServer.count("/proApi/v1/getRoutes/") == 2);
        MainMenu.open(activity, R.id.nav_reports);
        TestServer.waitFor(() -> TestServer.count("/proApi/v1/tripReport/") == 1);
        MainMenu.open(activity, R.id.nav_alerts);
        MainScreen.runFor(1000);
        // The check is that, once the delayed replies have had time to land, the alerts screen is
        // still the one shown.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AlertTypeFragment);
    }
}
