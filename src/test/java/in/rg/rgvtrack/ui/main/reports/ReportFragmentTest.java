/*
 * Checks the reports screen from the main menu. The vehicle list comes first, and its first
 * vehicle and today's date drive the trip request; then a picked date is used for trips and for
 * the job report, and pull-to-refresh repeats the request. The second test shows that an empty
 * vehicle list stops every report request, whatever is pressed. text reads the first laid-out row
 * of reportListView once it is bound.
 */
package in.rg.rgvtrack.ui.main.reports;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import in.rg.rgvtrack.R;
import in.rg.rgvtrack.TestServer;
import in.rg.rgvtrack.app.AppConstants;
import in.rg.rgvtrack.ui.main.MainActivity;
import in.rg.rgvtrack.ui.main.MainMenu;
import in.rg.rgvtrack.ui.main.MainScreen;

import java.lang.reflect.Field;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ReportFragmentTest {
    private static final String TRIPS = "/proApi/v1/tripReport/";
    /**
     * A single vehicle, id 5 "KA01", so it is the first vehicle the report uses.
     */
    private static final String VEHICLES = "{\"status\":\"1\",\"data\":[{\"id\":5,\"vehicleNumber\":\"KA01\"}]}";
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        activity = MainMenu.start();
    }

    private String text(ReportFragment fragment, int id) {
        // The wait is needed because the holder at position 0 exists only after the reply is bound
        // and laid out.
        TestServer.waitFor(() -> fragment.reportListView.findViewHolderForAdapterPosition(0) != null);
        return ((TextView) fragment.reportListView.findViewHolderForAdapterPosition(0).itemView.findViewById(id))
                .getText().toString();
    }

    @Test
    public void reportsShowTheFirstVehiclesTripsThenTheChosenDateAndJobs() throws Exception {
        TestServer.reply("/proApi/v1/getVehicles/", VEHICLES);
        TestServer.reply(TRIPS, "{\"status\":\"1\",\"data\":[{\"startTime\":\"09:00\",\"distance\":\"12\"}],"
                + "\"totalPages\":1,\"currentPage\":\"1\"}");
        MainMenu.open(activity, R.id.nav_reports);

        assertEquals("5", TestServer.lastBody(TRIPS).getString("vehicleId"));
        // Without a picked date, the request uses today's date formatted by
        // AppConstants.sdfServerDate.
        assertEquals(AppConstants.sdfServerDate.format(new Date()), TestServer.lastBody(TRIPS).getString("date"));
        ReportFragment fragment = (ReportFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.container);
        // The distance "12" from the reply is shown with " Kms" after it.
        assertEquals("12 Kms", text(fragment, R.id.distanceTv));
        assertEquals("KA01", ((TextView) activity.findViewById(R.id.spinnervehiclenumber)).getText().toString());

        activity.findViewById(R.id.calender).performClick();
        // The picker is a child fragment tagged "datePicker", which exists only after the click's
        // transaction runs.
        TestServer.waitFor(() -> fragment.getChildFragmentManager().findFragmentByTag("datePicker") != null);
        DatePickerDialog dialog = (DatePickerDialog) ((DialogFragment) fragment.getChildFragmentManager()
                .findFragmentByTag("datePicker")).getDialog();
        // DatePickerDialog counts months from zero, so month index 4 is sent as "05" in the
        // request's date.
        dialog.updateDate(2024, 4, 14);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A count of 2 means the confirmed date sent a new trip request.
        TestServer.waitFor(() -> TestServer.count(TRIPS) == 2);
        assertEquals("2024-05-14", TestServer.lastBody(TRIPS).getString("date"));

        TestServer.reply("/proApi/v1/jobReport/", "{\"status\":\"1\",\"data\":[{\"jobName\":\"Delivery\"}],"
                + "\"totalPages\":1,\"currentPage\":\"1\"}");
        fragment.getjobreport.performClick();
        // The job report uses the date picked for trips, not today's.
        assertEquals("2024-05-14", TestServer.lastBody("/proApi/v1/jobReport/").getString("date"));
        assertEquals("Delivery", text(fragment, R.id.jobNameTv));

        // Pulling the list down asks again; a day without jobs shows the "No data" view.
        TestServer.reply("/proApi/v1/jobReport/", "{\"status\":\"2\",\"data\":[]}");
        // mListener is the listener the fragment registered; calling onRefresh does what pulling
        // the list down does.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(fragment.swipeRefreshLayout)).onRefresh();
        // Status "2" with empty data shows the nodata view.
        TestServer.waitFor(() -> fragment.nodata.getVisibility() == View.VISIBLE);
        assertEquals(2, TestServer.count("/proApi/v1/jobReport/"));
    }

    /** An account without vehicles has no report to ask for, whatever is pressed. */
    @Test
    public void withoutVehiclesNoReportIsAskedFor() throws Exception {
        TestServer.reply("/proApi/v1/getVehicles/", "{\"status\":\"1\",\"data\":[]}");
        MainMenu.open(activity, R.id.nav_reports);
        // Waiting for the vehicles request, then running 300 ms, lets the empty reply be handled
        // before anything is pressed.
        TestServer.waitFor(() -> TestServer.count("/proApi/v1/getVehicles/") == 1);
        MainScreen.runFor(300);
        ReportFragment fragment = (ReportFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.container);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(fragment.swipeRefreshLayout)).onRefresh();
        // Neither report button sends a request when there is no vehicle to report on.
        fragment.getjobreport.performClick();
        fragment.gettripreport.performClick();
        MainScreen.runFor(300);
        // The sum must be 0, so not one trip or job request was made by the refresh or the
        // buttons.
        assertEquals(0, TestServer.count(TRIPS) + TestServer.count("/proApi/v1/jobReport/"));
    }
}
