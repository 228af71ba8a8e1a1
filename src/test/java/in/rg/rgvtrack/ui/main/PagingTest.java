/*
 * Tests paging in the report and reminder lists opened from the main menu, using replies queued on
 * TestServer and counts of requests per path. Each test queues page 1, opens a screen through
 * MainMenu and its buttons, then runs one of two shared checks on reportListView. pagesToTheEnd
 * scrolls through page 2 of 2; failedPageIsAskedForAgain makes page 2 fail and then checks the
 * retry. Tests end with openAnotherScreen, so any extra page request from the list already reaches
 * the server before the request counts are asserted.
 */
package in.rg.rgvtrack.ui.main;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import in.rg.rgvtrack.R;
import in.rg.rgvtrack.TestServer;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * Paged lists: while pages remain a list ends with a loading row; scrolling to the end asks for the next
 * page, whose rows take the loading row's place; after the last page scrolling asks for nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PagingTest {
    /**
     * Comes from MainMenu.start, which waits for the dashboard's replies, so the request counts
     * here start with the screen each test opens.
     */
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        activity = MainMenu.start();
    }

    /** Page page of 2, rows made from row with "page-index" as their text. */
    private static String page(String row, int page, int rows) {
        // Passing 2 as totalPages makes page 2 the last page, so after page 2 no further page may
        // be requested.
        return page(row, page, rows, 2);
    }

    private static String page(String row, int page, int rows, int totalPages) {
        StringBuilder data = new StringBuilder();
        for (int i = 0; i < rows; i++) {
            // For example, row "{\"startTime\":\"%s\"}" with page 2 and rows 2 gives start times
            // "2-0" and "2-1", which is the text pagesToTheEnd reads back.
            data.append(i == 0 ? "" : ",").append(String.format(row, page + "-" + i));
        }
        return "{\"status\":\"1\",\"data\":[" + data + "],\"totalPages\":" + totalPages + ",\"currentPage\":\"" + page + "\"}";
    }

    @SuppressWarnings("unchecked")
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // This builds and binds a new holder instead of looking for one on screen, so a row can be
        // read even when it is not laid out. The holder uses the adapter's own view type for that
        // position, so the loading row and data rows each get their own kind of holder.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    /** The list shows page 1 of limit rows; the server's next reply is page 2; then it is scrolled on. */
    private void pagesToTheEnd(String path, String row, int limit, int textId) throws Exception {
        // The path's first request is page 1, already queued by the caller before it opened the
        // screen.
        TestServer.waitFor(() -> TestServer.count(path) == 1);
        RecyclerView list = activity.findViewById(R.id.reportListView);
        // limit + 1 counts page 1's rows plus the loading row: for example, 10 trips give 11
        // items.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == limit + 1);
        // The reply is queued before the scroll, so it is ready when the page-2 request arrives.
        TestServer.reply(path, page(row, 2, 2));
        list.scrollBy(0, 100000);
        TestServer.waitFor(() -> TestServer.count(path) == 2);
        assertEquals("2", TestServer.lastBody(path).getString("page"));
        // limit + 2 means the loading row has been replaced by page 2's two rows and no new
        // loading row was added, since page 2 of 2 is the last. For example, 10 trips give 12
        // items.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == limit + 2);
        // Position limit is the first row after page 1's rows, so it must be the first row of page
        // 2.
        assertEquals("2-0", ((TextView) row(list, limit).itemView.findViewById(textId)).getText().toString());
        // This scroll goes past the last page; callers later assert that the path's count is still
        // 2.
        list.scrollBy(0, 100000);
    }

    /** Requests the lists made before reach the server before the request of a screen opened now. */
    private void openAnotherScreen() {
        MainMenu.open(activity, R.id.nav_alerts);
        // The expected count is 1 because this is the first time the alerts screen is opened in
        // these tests.
        TestServer.waitFor(() -> TestServer.count("/proApi/v1/alertTypes/") == 1);
    }

    /**
     * Page 2 of 3 is asked for once, however the list is scrolled while it loads; when its call fails, the
     * next scroll asks for it again.
     */
    private void failedPageIsAskedForAgain(String path, String row, int limit) throws Exception {
        TestServer.waitFor(() -> TestServer.count(path) == 1);
        RecyclerView list = activity.findViewById(R.id.reportListView);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == limit + 1);
        // The 300 ms delay keeps the page-2 call open while the list is scrolled twice. The 500
        // code then makes that call fail.
        TestServer.reply(path, new MockResponse().setHeadersDelay(300, TimeUnit.MILLISECONDS).setResponseCode(500));
        for (int i = 0; i < 2; i++) {
            // Scrolling up before scrolling down makes each pass a new scroll that reaches the end
            // again.
            list.scrollBy(0, -100);
            list.scrollBy(0, 100000);
        }
        // A count of 2 means page 1 plus a single page-2 request, even though the list was
        // scrolled to the end twice.
        TestServer.waitFor(() -> TestServer.count(path) == 2);
        // 600 ms is longer than the 300 ms delay, so the failure has been handled by the time the
        // count is checked again.
        MainScreen.runFor(600);
        assertEquals(2, TestServer.count(path));
        TestServer.reply(path, page(row, 2, 2));
        // The scroll is repeated inside the wait because a retry only follows a scroll made after
        // the failure has been handled. A count of 3 is that retry.
        TestServer.waitFor(() -> {
            list.scrollBy(0, -100);
            list.scrollBy(0, 100000);
            return TestServer.count(path) == 3;
        });
        assertEquals("2", TestServer.lastBody(path).getString("page"));
    }

    @Test
    public void reminderPagesAreAskedForOnceAndAgainWhenTheyFail() throws Exception {
        // totalPages 3 makes page 2 a page that is not the last.
        String vehicle = "{\"id\":7,\"vehicleNumber\":\"%s\",\"notifyDate\":\"2024-05-20\",\"count\":1}";
        String vehicles = "/proApi/v1/subscriptionVehicle/";
        TestServer.reply(vehicles, page(vehicle, 1, 6, 3));
        MainMenu.open(activity, R.id.nav_reminders);
        activity.findViewById(R.id.vehiclesubscription).performClick();
        failedPageIsAskedForAgain(vehicles, vehicle, 6);

        String reminder = "{\"id\":\"9\",\"info\":\"%s\",\"is_read\":true}";
        TestServer.reply("/proApi/v1/reminder/", page(reminder, 1, 6, 3));
        // Tapping a vehicle row opens that vehicle's reminders, which are shown in a list with the
        // same reportListView id.
        row(activity.findViewById(R.id.reportListView), 0).itemView.findViewById(R.id.alertvehiclelayout).performClick();
        failedPageIsAskedForAgain("/proApi/v1/reminder/", reminder, 6);
        openAnotherScreen();
    }

    @Test
    public void reportsPageOnScroll() throws Exception {
        TestServer.reply("/proApi/v1/getVehicles/",
                "{\"status\":\"1\",\"data\":[{\"id\":5,\"vehicleNumber\":\"KA01\"}]}");
        String trip = "{\"startTime\":\"%s\"}";
        TestServer.reply("/proApi/v1/tripReport/", page(trip, 1, 10));
        MainMenu.open(activity, R.id.nav_reports);
        pagesToTheEnd("/proApi/v1/tripReport/", trip, 10, R.id.startTimeTv);
        openAnotherScreen();
        // The count stays at 2 even after the final scroll past the last page and the request from
        // another screen.
        assertEquals(2, TestServer.count("/proApi/v1/tripReport/"));
    }

    @Test
    public void reminderListsPageOnScroll() throws Exception {
        String vehicle = "{\"id\":7,\"vehicleNumber\":\"%s\",\"notifyDate\":\"2024-05-20\",\"count\":1}";
        TestServer.reply("/proApi/v1/subscriptionVehicle/", page(vehicle, 1, 6));
        MainMenu.open(activity, R.id.nav_reminders);
        activity.findViewById(R.id.vehiclesubscription).performClick();
        pagesToTheEnd("/proApi/v1/subscriptionVehicle/", vehicle, 6, R.id.vehiclenumber);

        String reminder = "{\"id\":\"9\",\"info\":\"%s\",\"is_read\":true}";
        TestServer.reply("/proApi/v1/reminder/", page(reminder, 1, 6));
        RecyclerView vehicles = activity.findViewById(R.id.reportListView);
        // The reminder list replaces the vehicle list under the same id, so this tap opens the
        // list that is checked next.
        row(vehicles, 0).itemView.findViewById(R.id.alertvehiclelayout).performClick();
        pagesToTheEnd("/proApi/v1/reminder/", reminder, 6, R.id.title);
        openAnotherScreen();
        assertEquals(2, TestServer.count("/proApi/v1/subscriptionVehicle/"));
        assertEquals(2, TestServer.count("/proApi/v1/reminder/"));
    }
}
