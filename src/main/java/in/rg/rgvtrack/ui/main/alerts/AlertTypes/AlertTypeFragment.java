package in.rg.rgvtrack.ui.main.alerts.AlertTypes;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import in.rg.rgvtrack.R;
import in.rg.rgvtrack.data.DataRepository;
import in.rg.rgvtrack.data.local.DbManager;
import in.rg.rgvtrack.data.pref.PreferenceManager;
import in.rg.rgvtrack.data.remote.ApiManger;
import in.rg.rgvtrack.ui.base.BaseFragment;

/**
 * Lists the alert types with their counts. Pulling the list down loads it again.
 */
public class AlertTypeFragment extends BaseFragment implements AlertTypeContract.View {
    Unbinder unbinder;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.alertTypeListView)
    RecyclerView alertTypeListView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private AlertTypePresenter presenter;
    private AlertTypeAdapter alertTypeAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new AlertTypePresenter(DataRepository.getInstance(ApiManger.getInstance(), DbManager.getInstance(getContext()), PreferenceManager.getInstance()), this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_alert_type, container, false);
        unbinder = ButterKnife.bind(this, view);
        alertTypeListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefreshLayout.setOnRefreshListener(this::loadAlertTypes);
        // The adapter must exist before removeAll notifies it.
        setAdapter();
        loadAlertTypes();
        return view;
    }

    /**
     * The presenter appends what it receives, so its list is emptied first.
     */
    private void loadAlertTypes() {
        presenter.removeAll();
        presenter.alertTypeApi();
    }

    @Override
    public void setAdapter() {
        alertTypeAdapter = new AlertTypeAdapter(presenter, getActivity(), LayoutInflater.from(getActivity()));
        alertTypeListView.setAdapter(alertTypeAdapter);
    }

    @Override
    public void removeswipeRefreshLoader() {
        // Replies can arrive after onDestroyView has unbound the views.
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void notifyAdapter() {
        alertTypeAdapter.notifyDataSetChanged();
    }

    /**
     * No screen lists the vehicles of one alert type, so a tap opens nothing.
     */
    @Override
    public void onTypeClickListener(String type) {

    }

    @Override
    public void showLoadingIndicator() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingIndicator() {
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
