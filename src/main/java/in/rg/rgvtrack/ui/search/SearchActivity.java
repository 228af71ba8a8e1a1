/*
 * Hosts a search screen that returns the chosen place to the activity that started it. onCreate
 * reads the from, where and quoteId extras, then builds SearchPresenter and an AdapterSearch
 * backed by it. The SearchView exists only once the options menu is created, and at that point it
 * is handed to the presenter together with from and quoteId. The presenter drives the list through
 * notifyAdapter and the loader through showLoader and hideLoader. It ends the screen through
 * setSelectedLocation, which sends the choice back as the result.
 */
package in.rg.rgvtrack.ui.search;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.rg.rgvtrack.R;
import in.rg.rgvtrack.data.DataRepository;
import in.rg.rgvtrack.data.local.DbManager;
import in.rg.rgvtrack.data.model.search.SearchData;
import in.rg.rgvtrack.data.pref.PreferenceManager;
import in.rg.rgvtrack.data.remote.ApiManger;
import in.rg.rgvtrack.ui.base.BaseActivity;
import in.rg.rgvtrack.ui.base.BasePresenter;
import in.rg.rgvtrack.utils.AppLogger;

import java.lang.reflect.Field;

public class SearchActivity extends BaseActivity implements SearchContract.View {
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;
    @BindView(R.id.recyclerViewSearch)
    RecyclerView recyclerViewSearch;
    private SearchPresenter presenter;
    private AdapterSearch adapterSearch;
    private String from = "";
    private int where = 1;
    private String quoteId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        setToolbar();

        // The presenter is created before setAdapter, which gives it to the adapter as its data
        // source.
        presenter = new SearchPresenter(DataRepository.getInstance(ApiManger.getInstance(), DbManager.getInstance(this), PreferenceManager.getInstance()), this);

        getIntentDatas();
        initUi();
        setAdapter();
    }

    private void getIntentDatas() {
        if (getIntent().hasExtra("from")) {
            from = getIntent().getStringExtra("from");
            AppLogger.d(from + ":from");
        }
        if (getIntent().hasExtra("where")) {
            where = getIntent().getIntExtra("where", 1);
            AppLogger.d(where + ":where");
        }
        if (getIntent().hasExtra("quoteId")) {
            // quoteId is read as an int and turned into text. With no extra it stays empty, while
            // an extra that is not an int reads as 0 and becomes "0".
            quoteId = String.valueOf(getIntent().getIntExtra("quoteId", 0));
            AppLogger.d(quoteId + ":where");
        }
    }

    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorWhite)));
    }

    private void initUi() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewSearch.setLayoutManager(linearLayoutManager);
        // The pull gesture is disabled, so the refresh spinner serves only as the loader toggled
        // by showLoader and hideLoader.
        swipeToRefresh.setEnabled(false);
    }

    private void setAdapter() {
        adapterSearch = new AdapterSearch(presenter, this);
        recyclerViewSearch.setAdapter(adapterSearch);
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        try {
            // Reflection reaches SearchView's private hint icon and hides it with zero alpha and
            // empty bounds. If the field is missing or of another type, the exception is printed
            // and the search view keeps its icon.
            Field searchHintIconField = SearchView.class.getDeclaredField("mSearchHintIcon");
            searchHintIconField.setAccessible(true);
            Drawable drawableSearchIcon = (Drawable) searchHintIconField.get(searchView);
            drawableSearchIcon.setAlpha(0);
            drawableSearchIcon.setBounds(0, 0, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Expands the search field straight away instead of waiting for a tap on the icon.
        searchView.onActionViewExpanded();
        searchView.findViewById(R.id.search_plate).getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.MULTIPLY);
        searchView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        // Assumes current activity is the searchable activity
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        // The presenter gets the SearchView here because the view exists only after the menu is
        // inflated.
        presenter.getSearchResult(searchView, from, quoteId);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Every item counts as handled, but only Home acts.
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @Override
    public void onBackPressed() {
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        super.onBackPressed();
    }

    @Override
    public void finish() {

        super.finish();
    }

    @Override
    public void notifyAdapter() {
        adapterSearch.notifyDataSetChanged();
    }

    @Override
    public void setSelectedLocation(SearchData searchData) {
        Intent intent = new Intent();
        intent.putExtra("data", searchData);
        intent.putExtra("from", from);
        intent.putExtra("where", where);
        // The caller receives where both as the result code and in the extras, next to the chosen
        // SearchData and from.
        setResult(where, intent);
        finish();
    }

    @Override
    public void showLoader() {
        // Both loader methods check for the bound view and change state only when it differs, so
        // repeated calls change nothing.
        if (swipeToRefresh != null)
            if (!swipeToRefresh.isRefreshing())
                swipeToRefresh.setRefreshing(true);
    }

    @Override
    public void hideLoader() {
        if (swipeToRefresh != null)
            if (swipeToRefresh.isRefreshing())
                swipeToRefresh.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is told only after the activity's own teardown has run.
        presenter.onDestroy();
    }
}
