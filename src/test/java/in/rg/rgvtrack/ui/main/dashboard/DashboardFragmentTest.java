/*
 * Tests the dashboard fragment that MainScreen.start opens as the first screen, with dashboard and
 * status replies queued on TestServer before start, because the fragment requests them when it is
 * created. request(number) waits until that many dashboard requests have arrived and then reads
 * the last body. The other helpers read rows and drive scrolling. The tests cover the status
 * counts, filter cards, the "status 2" no-data view, paging with retry, a reused row, and renaming
 * a vehicle.
 */
package in.rg.rgvtrack.ui.main.dashboard;

import android.app.Dialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import in.rg.rgvtrack.R;
import in.rg.rgvtrack.TestServer;
import in.rg.rgvtrack.ui.main.MainScreen;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static in.rg.rgvtrack.ui.main.MainScreen.DASHBOARD;
import static in.rg.rgvtrack.ui.main.MainScreen.devices;
import static in.rg.rgvtrack.ui.main.MainScreen.page;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest {
    /**
     * Set by start, which each test calls only after queuing its replies.
     */
    private DashboardFragment fragment;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    private void start() {
        fragment = (DashboardFragment) MainScreen.start().getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The body of the number-th dashboard request. */
    private JSONObject request(int number) throws Exception {
        // Waiting for the exact count makes the body read belong to that request and not an
        // earlier one.
        TestServer.waitFor(() -> TestServer.count(DASHBOARD) == number);
        return TestServer.lastBody(DASHBOARD);
    }

    private TextView rowName(int position) {
        // getChildAt indexes laid-out children, so it matches adapter positions only while the
        // list has not been scrolled.
        return fragment.dashboardListView.getChildAt(position).findViewById(R.id.vehicleNameTv);
    }

    @Test
    public void dashboardShowsTheCountsAndTheFirstPageOfVehicles() throws Exception {
        TestServer.reply("/proApi/v1/getVehicleStatus/",
                "{\"status\":\"1\",\"data\":{\"running\":\"3\",\"halted\":\"2\",\"idle\":\"1\"}}");
        // totalPages 1 means no loading row follows the two vehicles.
        TestServer.reply(DASHBOARD, page(devices(1, 2), 1, 1));
        start();

        TestServer.waitFor(() -> fragment.dashboardListView.getChildCount() == 2);
        assertEquals("KA2", rowName(1).getText().toString());
        assertEquals("3", fragment.runningTv.getText().toString());
        assertEquals("2", fragment.haltedTv.getText().toString());
        assertEquals("1", fragment.idlingTv.getText().toString());
        JSONObject body = request(1);
        assertEquals("1", body.getString("userId"));
        // "all" is the type sent before any filter card is tapped.
        assertEquals("all", body.getString("type"));
        assertEquals("1", body.getString("page"));
    }

    @Test
    public void filterCardsSendTheirTypeAndPullToRefreshKeepsIt() throws Exception {
        TestServer.reply(DASHBOARD, page(devices(1, 2), 1, 1));
        start();
        fragment.runningLayout.performClick();
        assertEquals("running", request(2).getString("type"));
        assertEquals("Running vehicles", fragment.titleTv.getText().toString());
        assertEquals(View.VISIBLE, fragment.seeAllLayout.getVisibility());

        // Pull to refresh: what the layout calls when the list is pulled down.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(fragment.swipeRefreshLayout)).onRefresh();
        // The refresh sends the filter chosen before it, not the default.
        assertEquals("running", request(3).getString("type"));

        fragment.seeAllLayout.performClick();
        // "See all" goes back to type "all" and hides itself.
        assertEquals("all", request(4).getString("type"));
        assertEquals(View.GONE, fragment.seeAllLayout.getVisibility());
    }

    @Test
    public void statusTwoShowsTheNoDataView() {
        TestServer.reply(DASHBOARD, "{\"status\":\"2\"}");
        start();
        TestServer.waitFor(() -> fragment.noView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, fragment.dashboardListView.getVisibility());
    }

    /**
     * Page 1 of 2 ends with a loading row; scrolling to the end asks for page "2" once, even when
     * scrolled again while it loads; page 2 replaces the loading row and no page 3 is asked for.
     */
    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilTheLastOne() throws Exception {
        // Ten vehicles on page 1 of 2 give 11 items: the rows plus a loading row.
        TestServer.reply(DASHBOARD, page(devices(1, 10), 1, 2));
        start();
        TestServer.waitFor(() -> fragment.dashboardListView.getAdapter().getItemCount() == 11);

        // The 300 ms delay keeps page 2 loading while the second scroll happens, so that scroll
        // must not send another request.
        TestServer.reply(DASHBOARD, new MockResponse().setHeadersDelay(300, TimeUnit.MILLISECONDS)
                .setHeader("Content-Type", "application/json").setBody(page(devices(11, 3), 2, 2)));
        scrollToTheEnd();
        scrollToTheEnd();
        // The check is >= 13 so the wait ends even if too many items arrived; the exact number is
        // asserted below.
        TestServer.waitFor(() -> fragment.dashboardListView.getAdapter().getItemCount() >= 13);
        assertEquals("2", request(2).getString("page"));
        // 10 + 3 = 13: page 2's rows have replaced the loading row.
        assertEquals(13, fragment.dashboardListView.getAdapter().getItemCount());

        scrollToTheEnd();
        // 300 ms gives any request for page 3 time to arrive before the count is checked.
        MainScreen.runFor(300);
        assertEquals(2, TestServer.count(DASHBOARD));
    }

    /** A row once bound to a vehicle without an address shows the next one's address. */
    @Test
    @SuppressWarnings("unchecked")
    public void aReusedRowShowsTheAddressAgain() {
        TestServer.reply(DASHBOARD, page("{\"vehicleId\":\"1\",\"vehNo\":\"KA1\"},"
                + "{\"vehicleId\":\"2\",\"vehNo\":\"KA2\",\"address\":\"MG Road\"}", 1, 1));
        start();
        RecyclerView.Adapter adapter = fragment.dashboardListView.getAdapter();
        TestServer.waitFor(() -> adapter.getItemCount() == 2);
        // View type 0 is the vehicle row's type. Binding position 0 (no address) and then position
        // 1 (with address) to the same holder does what recycling does.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(fragment.dashboardListView, 0);
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.addressTv).getVisibility());
    }

    /** A page whose call fails, here for want of a connection, is asked for again on the next scroll. */
    @Test
    public void aFailedPageIsAskedForAgain() throws Exception {
        TestServer.reply(DASHBOARD, page(devices(1, 10), 1, 2));
        start();
        TestServer.waitFor(() -> fragment.dashboardListView.getAdapter().getItemCount() == 11);
        // DISCONNECT_AT_START closes the connection before any reply, so the page-2 call fails.
        TestServer.reply(DASHBOARD, new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        scrollToTheEnd();
        assertEquals("2", request(2).getString("page"));

        TestServer.reply(DASHBOARD, page(devices(11, 3), 2, 2));
        // The scroll repeats until the retry arrives, because only a scroll made after the failure
        // has been handled asks again.
        TestServer.waitFor(() -> {
            scrollToTheEnd();
            return TestServer.count(DASHBOARD) == 3;
        });
        assertEquals("2", request(3).getString("page"));
        TestServer.waitFor(() -> fragment.dashboardListView.getAdapter().getItemCount() == 13);
    }

    private void scrollToTheEnd() {
        // Scrolling up a little first makes the next scroll a new one that reaches the end.
        fragment.dashboardListView.scrollBy(0, -100);
        fragment.dashboardListView.scrollBy(0, 100000);
    }

    @Test
    public void renamingARowRenamesItWhenTheServerAgrees() throws Exception {
        TestServer.reply(DASHBOARD, page(devices(1, 2), 1, 1));
        TestServer.reply("/proApi/v1/changeVehicleNumber/", "{\"status\":\"1\"}");
        start();
        TestServer.waitFor(() -> fragment.dashboardListView.getChildCount() == 2);
        // Row 1 is vehicle "KA2" with id 2, so the rename request must carry vehicleId "2".
        fragment.dashboardListView.getChildAt(1).findViewById(R.id.editname).performClick();
        // The dialog opened by the edit button is the latest one shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etvehiclename)).setText("Van 2");
        dialog.findViewById(R.id.changename).performClick();

        JSONObject body = TestServer.lastBody("/proApi/v1/changeVehicleNumber/");
        assertEquals("2", body.getString("vehicleId"));
        assertEquals("Van 2", body.getString("vehicleNumber"));
        TestServer.waitFor(() -> rowName(1).getText().toString().equals("Van 2"));
        // Only the renamed row changes; row 0 keeps its name.
        assertEquals("KA1", rowName(0).getText().toString());
    }
}
