/*
 * Checks the reminders flow from the main menu. The documents and subscription buttons request
 * subscriptionVehicle with their own type, tapping a vehicle row requests that vehicle's reminders
 * and opens SubscriptionDateFragment, and back reloads the vehicle list. Both lists use the
 * reportListView id, so the one row helper reads whichever list is on screen.
 */
package in.rg.rgvtrack.ui.main.reminders;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import in.rg.rgvtrack.R;
import in.rg.rgvtrack.TestServer;
import in.rg.rgvtrack.ui.main.MainActivity;
import in.rg.rgvtrack.ui.main.MainMenu;
import in.rg.rgvtrack.ui.main.MainScreen;
import in.rg.rgvtrack.ui.main.reminders.subscriptiondate.SubscriptionDateFragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RemindersFragmentTest {
    private static final String VEHICLES = "/proApi/v1/subscriptionVehicle/";
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        activity = MainMenu.start();
    }

    /** Row position of the list on screen, once laid out. */
    private View row(int position) {
        RecyclerView list = activity.findViewById(R.id.reportListView);
        // The wait is needed because the holder is null until the reply is bound and the position
        // is laid out.
        TestServer.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aReminderKindListsItsVehiclesAndAVehicleItsReminders() throws Exception {
        TestServer.reply(VEHICLES, "{\"status\":\"1\",\"data\":[{\"id\":3,\"vehicleNumber\":\"KA03\","
                + "\"notifyDate\":\"2024-05-20\",\"count\":2}],\"totalPages\":1,\"currentPage\":\"1\"}");
        TestServer.reply("/proApi/v1/reminder/", "{\"status\":\"1\",\"data\":[{\"id\":\"1\",\"info\":\"Insurance due\","
                + "\"is_read\":false},{\"id\":\"2\",\"info\":\"Permit due\",\"is_read\":true}],"
                + "\"totalPages\":1,\"currentPage\":\"1\"}");
        MainMenu.open(activity, R.id.nav_reminders);
        activity.findViewById(R.id.vehicledocuments).performClick();
        // The documents button sends type "document".
        assertEquals("document", TestServer.lastBody(VEHICLES).getString("type"));
        // The menu is opened again so the subscription button is on screen.
        MainMenu.open(activity, R.id.nav_reminders);
        activity.findViewById(R.id.vehiclesubscription).performClick();
        // A count of 2 covers the documents request and then the subscription one.
        TestServer.waitFor(() -> TestServer.count(VEHICLES) == 2);
        assertEquals("subscription", TestServer.lastBody(VEHICLES).getString("type"));

        assertEquals("KA03", ((TextView) row(0).findViewById(R.id.vehiclenumber)).getText().toString());
        row(0).findViewById(R.id.alertvehiclelayout).performClick();
        // The reminder request carries the tapped vehicle's id 3 and the kind chosen before,
        // "subscription".
        JSONObject body = TestServer.lastBody("/proApi/v1/reminder/");
        assertEquals("3", body.getString("vehicleId"));
        assertEquals("subscription", body.getString("type"));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container)
                instanceof SubscriptionDateFragment);
        // Rows follow the reply's order: "Insurance due" is unread and "Permit due" is read.
        assertEquals("Insurance due", ((TextView) row(0).findViewById(R.id.title)).getText().toString());
        // Unread reminders are grey, read ones white.
        assertEquals(ContextCompat.getColor(activity, R.color.colorGreyBackground),
                ((ColorDrawable) row(0).findViewById(R.id.outerlayout).getBackground()).getColor());
        assertEquals(ContextCompat.getColor(activity, R.color.colorWhite),
                ((ColorDrawable) row(1).findViewById(R.id.outerlayout).getBackground()).getColor());

        // Back on the vehicles, their list is loaded afresh, not added to.
        activity.onBackPressed();
        // The third request is the reload done on return: documents, subscription, then reload.
        TestServer.waitFor(() -> TestServer.count(VEHICLES) == 3);
        // Running on lets any duplicated rows appear before the count is taken.
        MainScreen.runFor(300);
        // One item is the single vehicle after reloading; adding to the old list would give 2.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.reportListView)).getAdapter().getItemCount());
    }
}
