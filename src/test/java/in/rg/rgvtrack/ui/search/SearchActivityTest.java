/*
 * Robolectric test of vehicle search end to end. The search action on the main screen starts
 * SearchActivity for a result, and the test builds that activity from the captured intent. It
 * filters the served vehicle list by typing, taps a row, and feeds the result back to the main
 * screen by hand. It ends by checking that the Locate screen opens for the id of the chosen
 * vehicle.
 */
package in.rg.rgvtrack.ui.search;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import in.rg.rgvtrack.R;
import in.rg.rgvtrack.TestServer;
import in.rg.rgvtrack.data.model.search.SearchData;
import in.rg.rgvtrack.ui.main.MainActivity;
import in.rg.rgvtrack.ui.main.MainMenu;
import in.rg.rgvtrack.ui.main.locate.LocateFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void typingFiltersTheVehiclesAndTheChosenOneIsLocated() throws Exception {
        TestServer.start();
        MainActivity main = MainMenu.start();
        TestServer.reply("/proApi/v1/getVehicles/", "{\"status\":\"1\",\"data\":["
                + "{\"id\":5,\"vehicleNumber\":\"KA01AB\"},{\"id\":6,\"vehicleNumber\":\"MH02CD\"}]}");
        MainMenu.open(main, R.id.action_search);
        // Robolectric only records the start; the activity is built from this intent, and its
        // result is handed back in receiveResult below.
        ShadowActivity.IntentForResult search = shadowOf(main).getNextStartedActivityForResult();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, search.intent).setup().get();
        TestServer.waitFor(() -> activity.recyclerViewSearch.getAdapter().getItemCount() == 2);

        SearchView searchView = (SearchView) ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.search).getActionView();
        // Submitting a search ends nothing: typing on still filters.
        searchView.setQuery("ka", true);
        // The match ignores case: "ka" keeps KA01AB and drops MH02CD.
        TestServer.waitFor(() -> activity.recyclerViewSearch.getAdapter().getItemCount() == 1);
        searchView.setQuery("mh", false);
        // Rows are laid out after the adapter changes, so the wait also needs a view holder at
        // position 0.
        TestServer.waitFor(() -> activity.recyclerViewSearch.getAdapter().getItemCount() == 1
                && activity.recyclerViewSearch.findViewHolderForAdapterPosition(0) != null);
        ViewholderSearch row = (ViewholderSearch) activity.recyclerViewSearch.findViewHolderForAdapterPosition(0);
        assertEquals("MH02CD", row.vehicleNumberTv.getText().toString());
        row.itemView.performClick();

        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        // 6 is the id of MH02CD in the served list.
        assertEquals("6", ((SearchData) result.getSerializableExtra("data")).getId());
        shadowOf(main).receiveResult(search.intent, shadowOf(activity).getResultCode(), result);
        TestServer.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container)
                instanceof LocateFragment);
        Fragment locate = main.getSupportFragmentManager().findFragmentById(R.id.container);
        // Locate gets the chosen id through its param2 argument.
        assertEquals("6", locate.getArguments().getString("param2"));
        assertEquals(main.getString(R.string.locate),
                ((TextView) main.findViewById(R.id.toolbarhead)).getText().toString());
        // Leaving Locate stops its polling, which would otherwise go on into the next tests.
        main.onBackPressed();
        // Runs the pending work of the main looper so the back press takes effect before the test
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
