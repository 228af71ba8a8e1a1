/*
 * Shows vehicle status counts and a filterable, paged vehicle list, and acts as the view for
 * DashboardPresenter. onCreate builds the presenter. onCreateView binds the views, prepares the
 * list, the activity toolbar and the adapter, and onViewCreated then requests the counts and the
 * first list of all vehicles. Filter card taps and pull-to-refresh call removeAll and then
 * dashboardApi with the chosen type, while the scroll listener asks the presenter for further
 * pages. Row actions come back from the presenter as a vehicle number and id and are forwarded to
 * the host activity.
 */
package in.rg.rgvtrack.ui.main.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import in.rg.rgvtrack.R;
import in.rg.rgvtrack.app.AppConstants;
import in.rg.rgvtrack.data.DataRepository;
import in.rg.rgvtrack.data.local.DbManager;
import in.rg.rgvtrack.data.model.vehiclestatus.VehicleStatusData;
import in.rg.rgvtrack.data.pref.PreferenceManager;
import in.rg.rgvtrack.data.remote.ApiManger;
import in.rg.rgvtrack.ui.base.BaseFragment;
import in.rg.rgvtrack.utils.AppLogger;
import in.rg.rgvtrack.utils.PaginationScrollListener;
import in.rg.rgvtrack.utils.TTextViewSfUiText;

public class DashboardFragment extends BaseFragment implements DashboardContract.View {
    /**
     * Bundle keys that newInstance writes and onCreate reads back into vehicleName and vehicleId.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    Unbinder unbinder;
    @BindView(R.id.dashboardListView)
    RecyclerView dashboardListView;
    @BindView(R.id.runningTv)
    TTextViewSfUiText runningTv;
    @BindView(R.id.haltedTv)
    TTextViewSfUiText haltedTv;
    @BindView(R.id.idlingTv)
    TTextViewSfUiText idlingTv;
    @BindView(R.id.seeAllLayout)
    LinearLayout seeAllLayout;
    @BindView(R.id.titleTv)
    TTextViewSfUiText titleTv;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.runningLayout)
    CardView runningLayout;
    @BindView(R.id.haltedLayout)
    CardView haltedLayout;
    @BindView(R.id.idlingLayout)
    CardView idlingLayout;
    @BindView(R.id.middleLayout)
    RelativeLayout middleLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.noView)
    TextView noView;
    private OnFragmentInteractionListener mListener;
    private DashboardAdapter dashboardAdapter;
    private DashboardPresenter presenter;
    /**
     * The current list filter, kept so that a pull-to-refresh reloads whichever filter was last
     * chosen.
     */
    private String selectedType = "all";
    private String vehicleId;
    private String vehicleName;
    /**
     * These belong to the host activity's layout and are found in initUi rather than bound. The
     * activity must contain both ids, because setupToolbar uses them at once.
     */
    LinearLayout reportlinearLayout;
    TextView toolbarTextView;
    /**
     * Held in a field so the dialog's button lambdas, which are built before the dialog exists,
     * can dismiss it when clicked.
     */
    AlertDialog alertDialog;

    public DashboardFragment() {

    }

    public static DashboardFragment newInstance(String vehicleName, String vehicleId) {
        DashboardFragment fragment = new DashboardFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, vehicleName);
        args.putString(ARG_PARAM2, vehicleId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            vehicleName = getArguments().getString(ARG_PARAM1);
            vehicleId = getArguments().getString(ARG_PARAM2);
        }
        // Made in onCreate, before onCreateView, because setAdapter there hands this presenter to
        // the adapter. It receives the shared repository singletons and this fragment as its view.
        presenter = new DashboardPresenter(DataRepository.getInstance(ApiManger.getInstance(), DbManager.getInstance(getContext()), PreferenceManager.getInstance()), this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        // Binding must come before initUi and setAdapter, which use the bound list and refresh
        // views.
        unbinder = ButterKnife.bind(this, view);
        initUi();
        setupToolbar();
        setAdapter();
        return view;
    }

    private void setupToolbar() {
        // Hides the report area in the activity toolbar and shows the title text in its place.
        reportlinearLayout.setVisibility(View.GONE);
        toolbarTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The counts and the list are requested separately. As on every load path in this
        // fragment, removeAll is called just before dashboardApi.
        presenter.vehicleStatusApi();
        presenter.removeAll();
        // The first load shows all vehicles, hides the see-all link and passes false for the
        // refresh flag.
        callDashboardApi(AppConstants.ALL, getString(R.string.all_vehicles), View.GONE, false);
    }

    @Override
    public void setAdapter() {
        // Each new view gets a new adapter wired to the same presenter, which keeps the list data.
        dashboardAdapter = new DashboardAdapter(presenter, getActivity());
        dashboardListView.setAdapter(dashboardAdapter);
    }

    private void initUi() {
        reportlinearLayout = getActivity().findViewById(R.id.reportlayout);
        toolbarTextView = getActivity().findViewById(R.id.toolbarhead);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dashboardListView.setLayoutManager(linearLayoutManager);
        // Paging state lives in the presenter. The listener's page count, last-page and loading
        // checks all read it, and loadMoreItems hands off to presenter.loadMore.
        dashboardListView.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                presenter.loadMore();
            }

            @Override
            public int getTotalPageCount() {
                return presenter.getTotalPageCount();
            }

            @Override
            public boolean isLastPage() {
                return presenter.isLastPage();
            }

            @Override
            public boolean isLoading() {
                return presenter.isLoading();
            }

            // Scrolling shows or hides no views here.
            @Override
            public void hideView() {

            }

            @Override
            public void showShowView() {

            }
        });
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Refresh reloads the counts and the list for the current selectedType. It
                        // passes true as the refresh flag, unlike filter taps, and the spinner it
                        // starts is stopped later by hideRefreshView.
                        presenter.vehicleStatusApi();
                        swipeRefreshLayout.setRefreshing(true);
                        presenter.removeAll();
                        presenter.dashboardApi(selectedType, true);
                    }
                }
        );
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnFragmentInteractionListener, and any other context fails at
        // attach time. This lets the forwarding methods below call mListener without a check while
        // the fragment is attached.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        presenter = null;
    }

    @Override
    public void onHistoryClickListener(String vehicleNo, String vehicleId) {
        // Each row action passes unchanged to the host activity.
        mListener.onHistoryClickListener(vehicleNo, vehicleId);
    }

    @Override
    public void onRouteClickListener(String vehicleNo, String vehicleId) {
        mListener.onRouteClickListener(vehicleNo, vehicleId);
    }

    @Override
    public void notifyAdapter() {
        // Rebinds every row, since the adapter reads its count and content straight from the
        // presenter.
        dashboardAdapter.notifyDataSetChanged();
    }

    @Override
    public void setVehicleStatusData(VehicleStatusData vehicleStatusData) {
        // A reply can arrive after onDestroyView has unbound the views.
        if (runningTv == null) {
            return;
        }
        // Each count is set only when present. A missing value leaves that counter showing its
        // previous text.
        if (vehicleStatusData.getRunning() != null) {
            runningTv.setText(vehicleStatusData.getRunning());
        }
        if (vehicleStatusData.getHalted() != null) {
            haltedTv.setText(vehicleStatusData.getHalted());
        }
        if (vehicleStatusData.getIdle() != null) {
            idlingTv.setText(vehicleStatusData.getIdle());
        }
    }

    @Override
    public void onLocateClickListener(String vehicleNo, String vehicleId) {
        mListener.onLocateClickListener(vehicleNo, vehicleId);
    }

    @Override
    public String getStringValue(int id) {
        return " " + getString(R.string.kmph);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is why the methods a reply reaches check them for
        // null.
        unbinder.unbind();
    }

    @OnClick({R.id.runningLayout, R.id.idlingLayout, R.id.haltedLayout, R.id.seeAllLayout})
    public void onViewClicked(View view) {
        // Each card switches the filter and title. The running, idle and halted cards show the
        // see-all link, and the see-all link restores the all-vehicles view and hides itself
        // again.
        switch (view.getId()) {
            case R.id.runningLayout:

                presenter.removeAll();
                callDashboardApi(AppConstants.RUNNING, getString(R.string.running_vehicle), View.VISIBLE, false);
                break;
            case R.id.idlingLayout:
                presenter.removeAll();
                callDashboardApi(AppConstants.IDLE, getString(R.string.idle_vehicle), View.VISIBLE, false);
                break;
            case R.id.haltedLayout:

                presenter.removeAll();
                callDashboardApi(AppConstants.HALTED, getString(R.string.halted_vehicle), View.VISIBLE, false);
                break;
            case R.id.seeAllLayout:

                presenter.removeAll();
                callDashboardApi(AppConstants.ALL, getString(R.string.all_vehicles), View.GONE, false);
                break;
        }
    }

    /**
     * Stores the filter before the request so a later refresh reuses it, updates the title and
     * see-all visibility, then calls the presenter. The status argument is passed as the refresh
     * flag.
     */
    private void callDashboardApi(String selectedType, String message, int visibility, boolean status) {
        this.selectedType = selectedType;
        titleTv.setText(message);
        seeAllLayout.setVisibility(visibility);
        presenter.dashboardApi(this.selectedType, status);
    }

    @Override
    public void showLoadingIndicator() {
        progressBar.setVisibility(View.VISIBLE);
    }


    @Override
    public void hideLoadingIndicator() {
        // Like setVehicleStatusData, this returns quietly once the views have been unbound.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideRefreshView() {
        if (swipeRefreshLayout == null) {
            return;
        }
        AppLogger.d("" + swipeRefreshLayout.isRefreshing());
        // Clears the spinner only when a refresh is actually showing.
        if (swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showNodata() {
        // noView stands in for all bound views, since unbind clears every bound field together.
        // Checking it therefore covers dashboardListView as well.
        if (noView != null) {
            dashboardListView.setVisibility(View.GONE);
            noView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setRecyclerView() {
        if (noView != null) {
            dashboardListView.setVisibility(View.VISIBLE);
            noView.setVisibility(View.GONE);
        }

    }

    @Override
    public void hideNodata() {
        noView.setVisibility(View.GONE);

    }

    @Override
    public void showDialog(DashboardViewHolder holder, int position, String vehicleName) {
        // Inflated without a parent because the dialog supplies the container when it shows the
        // view.
        View mView = LayoutInflater.from(getActivity()).inflate(R.layout.alert_edit_name, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(mView);
        EditText etVehicleName = mView.findViewById(R.id.etvehiclename);
        TTextViewSfUiText cancel = mView.findViewById(R.id.cancel);
        TTextViewSfUiText changename = mView.findViewById(R.id.changename);
        etVehicleName.setText(vehicleName);
        // Places the cursor after the current name, which requires vehicleName to be non-null.
        etVehicleName.setSelection(vehicleName.length());

        changename.setOnClickListener(view -> {
            // Sends the edited text and the row position captured when the dialog opened.
            presenter.renameVehicle(etVehicleName.getText().toString(), position);
           alertDialog.dismiss();
        });
        cancel.setOnClickListener(view -> {
            alertDialog.dismiss();

        });
        // Assigned before show. Both button lambdas read alertDialog when clicked, so they dismiss
        // this dialog.
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Implemented by the host activity, which receives the vehicle number and id for
     * each row action.
     */
    public interface OnFragmentInteractionListener {
        void onHistoryClickListener(String vehicleNo, String vehicleId);

        void onRouteClickListener(String vehicleNo, String vehicleId);

        void onLocateClickListener(String vehicleNo, String vehicleId);
    }
}
