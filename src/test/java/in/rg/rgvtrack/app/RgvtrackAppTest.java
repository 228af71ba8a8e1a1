/*
 * Checks what the application sets up at launch. With a logged-in session stored, the launcher
 * activity forwards to MainActivity and finishes, Picasso and the logger are usable, and opening a
 * push notification starts the login screen in a new task. setUp() calls TestServer.start(), which
 * clears the stored session, so each test stores the state it needs itself.
 */
package in.rg.rgvtrack.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.onesignal.OneSignal;
import com.squareup.picasso.Picasso;

import in.rg.rgvtrack.TestServer;
import in.rg.rgvtrack.data.pref.PreferenceManager;
import in.rg.rgvtrack.ui.login.LoginActivity;
import in.rg.rgvtrack.ui.main.MainActivity;
import in.rg.rgvtrack.utils.AppLogger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RgvtrackAppTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void startSetsUpTheAppAndTakesALoggedInUserToTheMainScreen() throws Exception {
        // The flag must be stored before the launcher activity is built, because it chooses the
        // next screen during setup().
        PreferenceManager.getInstance().setLoggedIn(true);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();

        assertEquals(MainActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertNotNull(Picasso.get());
        AppLogger.d("started");
        // The logged message is expected under the tag rgvtrack, where ShadowLog collects it.
        assertTrue(ShadowLog.getLogsForTag("rgvtrack").stream().anyMatch(log -> log.msg.equals("started")));
    }

    @Test
    public void openingAPushNotificationOpensTheApp() {
        OneSignal.openNotification("Overspeed", "KA01AB1234 is over the limit");

        // The intent is read from the application's shadow, not an activity's, and must carry
        // FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is started from a
        // non-activity context.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
