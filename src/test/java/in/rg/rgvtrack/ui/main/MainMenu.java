package in.rg.rgvtrack.ui.main;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import in.rg.rgvtrack.R;
import in.rg.rgvtrack.TestServer;

import org.robolectric.fakes.RoboMenuItem;

import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's menu, used as a user uses it: once the dashboard's first replies are in, so that they
 * are not counted with the requests of the screen opened next.
 */
public final class MainMenu {

    private MainMenu() {
    }

    public static MainActivity start() {
        TestServer.reply("/proApi/v1/getVehicleStatus/", "{\"status\":\"1\",\"data\":{\"running\":\"3\"}}");
        TestServer.reply(MainScreen.DASHBOARD, "{\"status\":\"2\"}");
        MainActivity activity = MainScreen.start();
        TestServer.waitFor(() -> "3".equals(((TextView) activity.findViewById(R.id.runningTv)).getText().toString())
                && activity.findViewById(R.id.noView).getVisibility() == View.VISIBLE);
        return activity;
    }

    public static void open(MainActivity activity, int menuItem) {
        activity.onOptionsItemSelected(new RoboMenuItem(menuItem));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
