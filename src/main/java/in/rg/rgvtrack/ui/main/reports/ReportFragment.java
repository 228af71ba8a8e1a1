/*
 * Shows trip or job reports for one vehicle and date in a paged, pull-to-refresh list. When the
 * view is created it sets today's date, wires the list and the activity toolbar, installs a type-1
 * adapter and asks the presenter for vehicles; getSpinnerdata then fills the vehicle spinner and
 * loads the first report. Each later request sends the vehicle at index, the date string and
 * viewType to the presenter. That includes a spinner pick, date pick, swipe, scroll or button
 * press. The presenter replies through the ReportContract.View methods.
 */
package in.rg.rgvtrack.ui.main.reports;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jaredrummler.materialspinner.MaterialSpinner;

import in.rg.rgvtrack.R;
import in.rg.rgvtrack.app.AppConstants;
import in.rg.rgvtrack.data.DataRepository;
import in.rg.rgvtrack.data.local.DbManager;
import in.rg.rgvtrack.data.model.getvehicle.GetVehicleModel;
import in.rg.rgvtrack.data.pref.PreferenceManager;
import in.rg.rgvtrack.data.remote.ApiManger;
import in.rg.rgvtrack.ui.base.BaseFragment;
import in.rg.rgvtrack.utils.AppLogger;
import in.rg.rgvtrack.utils.DatePickerFragment;
import in.rg.rgvtrack.utils.PaginationScrollListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ReportFragment extends BaseFragment implements ReportContract.View, DatePickerFragment.DatePickerListener {


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.reportListView)
    RecyclerView reportListView;
    @BindView(R.id.gettripreport)
    Button gettripreport;
    @BindView(R.id.getjobreport)
    Button getjobreport;
    @BindView(R.id.showcalender)
    ImageView showcalender;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.nodata)
    TextView nodata;
    Unbinder unbinder;
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    MaterialSpinner spinnerNumber;
    private ReportAdapter reportAdapter;
    Toolbar toolbar;
    ImageView toolbardate;
    TextView toolbarTextView;
    LinearLayout reportlinearLayout;
    GetVehicleModel vehiclemodel;
    /**
     * Position of the selected vehicle in vehiclemodel's data. It starts at 0 and only the spinner
     * listener changes it.
     */
    int index = 0;
    /**
     * 1 means trip report and 2 means job report. The value is given to the adapter and sent with
     * every presenter request as reportType.
     */
    int viewType = 1;
    ReportPresenter presenter;
    /**
     * Report date in AppConstants.sdfServerDate form. getCurrentDate sets it when the view is
     * created and the date picker replaces it.
     */
    String date = "";
    Calendar newCalendar = Calendar.getInstance();

    public ReportFragment() {
    }


    public static ReportFragment newInstance(String param1, String param2) {
        ReportFragment fragment = new ReportFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Created once per fragment instance, so the presenter survives the view being destroyed
        // and recreated.
        presenter = new ReportPresenter(DataRepository.
                getInstance(ApiManger.getInstance(), DbManager.getInstance(getActivity()), PreferenceManager.getInstance()), this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reports, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Order matters here. The date must be set before any request, and initUi must find the
        // toolbar views before setupToolbar uses them. The adapter must also exist before
        // getvehicle can lead to a report load.
        getCurrentDate();
        initUi();
        setupToolbar();
        setAdapter();
        presenter.getvehicle();
        return view;
    }

    private void setupToolbar() {
        reportlinearLayout.setVisibility(View.VISIBLE);
        toolbarTextView.setVisibility(View.GONE);
        toolbardate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is opened with AppConstants.DATE, not the current this.date.
                datepicker(AppConstants.DATE);
            }
        });

    }

    private void initUi() {
        // These views belong to the activity's layout, not the fragment's, so the host activity
        // must already hold them when onCreateView runs.
        toolbar = getActivity().findViewById(R.id.toolbar);
        toolbardate = getActivity().findViewById(R.id.calender);
        reportlinearLayout = getActivity().findViewById(R.id.reportlayout);
        toolbarTextView = getActivity().findViewById(R.id.toolbarhead);
        spinnerNumber = getActivity().findViewById(R.id.spinnervehiclenumber);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        reportListView.setLayoutManager(linearLayoutManager);
        // Gives the pager the presenter's loading state and page count. loadMoreItems asks for the
        // next page with the same vehicle, date and report type.
        reportListView.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                AppLogger.d("lastpage1" + isLastPage());
                presenter.loadMore(String.valueOf(vehiclemodel.getData().get(index).getId()), date, viewType);
            }

            @Override
            public boolean isLastPage() {
                // Always false here; the end of the report is not signalled through this method.
                return false;
            }

            @Override
            public boolean isLoading() {
                return presenter.isLoading();
            }

            @Override
            public void showShowView() {

            }

            @Override
            public void hideView() {

            }

            @Override
            public int getTotalPageCount() {
                return presenter.getTotalPageCount();
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (vehiclemodel != null) {
                    // A swipe before the vehicle list has arrived does nothing. Otherwise it
                    // re-requests the current vehicle, date and type, then calls
                    // hideLoadingIndicator.
                    presenter.refreshData(String.valueOf(vehiclemodel.getData().get(index).getId()), date, viewType);
                    hideLoadingIndicator();
                }
            }
        });
    }

    @Override
    public void hideprogressbar() {
        // Only clears the spinner if it is showing, so a call after a non-swipe load has no
        // visible effect. Like showprogressbar, it does nothing once the views are unbound.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showprogressbar() {
        // The null check covers presenter calls that arrive after onDestroyView has unbound the
        // views.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    private void setAdapter() {
        // Each call builds a new adapter with the current viewType, because an adapter's row type
        // is fixed at construction.
        reportAdapter = new ReportAdapter(presenter, getActivity(), viewType);
        reportListView.setAdapter(reportAdapter);
    }

    private void getCurrentDate() {
        // Formats the device's current date with AppConstants.sdfServerDate so the first request
        // uses today. The local date variable shadows the field, hence this.date.
        Calendar c = Calendar.getInstance();
        Date date = c.getTime();
        System.out.println("Current time => " + date);
        this.date = AppConstants.sdfServerDate.format(date);
    }

    @Override
    public void onDateSet(String date) {
        this.date = date;
        // Both branches make the same request, and for any other viewType the date is only stored.
        // Before the vehicle list arrives, the stored date is used by the first load in
        // getSpinnerdata.
        if (viewType == 1) {
            if (vehiclemodel != null) {
                presenter.refreshData(String.valueOf(vehiclemodel.getData().get(index).getId()), this.date, viewType);
            }
        } else if (viewType == 2) {
            if (vehiclemodel != null)
                presenter.refreshData(String.valueOf(vehiclemodel.getData().get(index).getId()), this.date, viewType);
        }
    }

    @Override
    public void datepicker(String date) {
        // Shown on the child fragment manager with this fragment as listener, so the chosen date
        // comes back through onDateSet.
        DatePickerFragment dialog = DatePickerFragment.newDatePickerInstance(AppConstants.TAG_HISTORY, date, "", true);
        dialog.setListener(this);
        dialog.show(getChildFragmentManager(), "datePicker");
    }

    @Override
    public void notifyItemRemoved(int position) {
        // reportAdapter is first set in onCreateView, so this must not be called before the view
        // exists.
        reportAdapter.notifyItemRemoved(position);
    }

    @Override
    public void nodata() {
        // Checking nodata also covers reportListView, since both are bound and unbound together.
        if (nodata != null) {
            nodata.setVisibility(View.VISIBLE);
            reportListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void dataAvilable() {
        if (nodata != null) {
            nodata.setVisibility(View.GONE);
            reportListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getSpinnerdata(GetVehicleModel vehiclemodel) {
        // Returns once the view is unbound, so a vehicle list that arrives after onDestroyView is
        // dropped.
        if (nodata == null) {
            return;
        }
        // Kept only with vehicles in it: every report request reads one of them.
        this.vehiclemodel = vehiclemodel.getData() != null && vehiclemodel.getData().size() > 0 ? vehiclemodel : null;
        List<String> spinnerValues = new ArrayList<>();
        // Example: data with three vehicles gives three spinner entries in order and loads the
        // report for index, which is 0 on first load. An empty list leaves an empty spinner, a
        // null vehiclemodel field and no request.
        if (vehiclemodel.getData() != null && vehiclemodel.getData().size() > 0) {
            int vehicleLenght = vehiclemodel.getData().size();
            for (int i = 0; i < vehicleLenght; i++) {
                spinnerValues.add(vehiclemodel.getData().get(i).getVehicleNumber());
            }
            // Only request a report when there is a vehicle to report on
            presenter.refreshData(String.valueOf(this.vehiclemodel.getData().get(index).getId()), date, viewType);
        }
        ArrayAdapter<String> arr = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, spinnerValues);
        spinnerNumber.setAdapter(arr);
        // Picking position 2 sets index to 2, and every later request then uses that vehicle,
        // whether from scroll, swipe, date or buttons.
        spinnerNumber.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                index = position;
                if (ReportFragment.this.vehiclemodel != null)
                    presenter.refreshData(String.valueOf(ReportFragment.this.vehiclemodel.getData().get(index).getId()), date, viewType);
            }
        });
    }

    private void callApi() {
        // With no vehicle list the button changes neither viewType nor the adapter, though
        // onViewClicked still switches the toolbar.
        if (vehiclemodel != null) {
            // viewType must change before setAdapter so the new adapter gets the trip layout.
            viewType = 1;
            setAdapter();
            presenter.refreshData(String.valueOf(vehiclemodel.getData().get(index).getId()), date, viewType);
        }
    }

    private void callJobApis() {
        if (vehiclemodel != null) {
            // Set before setAdapter so the new adapter gets the job layout.
            viewType = 2;
            setAdapter();
            presenter.refreshData(String.valueOf(vehiclemodel.getData().get(index).getId()), date, viewType);

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnFragmentInteractionListener; attaching to any other context
        // throws. onDetach clears mListener again.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void notifyAdapter() {
        AppLogger.e("notify");
        // Redraws every row; the adapter rereads the counts from the presenter.
        reportAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and click listeners; the null checks in the View callbacks
        // depend on this.
        unbinder.unbind();
    }

    @OnClick({R.id.gettripreport, R.id.getjobreport, R.id.showcalender})
    public void onViewClicked(View view) {
        // The trip button shows the vehicle and date block in the toolbar and hides the title
        // text; the job button does the reverse. The calendar icon opens the same picker as the
        // toolbar date icon.
        switch (view.getId()) {
            case R.id.gettripreport:
                callApi();
                reportlinearLayout.setVisibility(View.VISIBLE);
                toolbarTextView.setVisibility(View.GONE);
                break;
            case R.id.getjobreport:
                callJobApis();
                reportlinearLayout.setVisibility(View.GONE);
                toolbarTextView.setVisibility(View.VISIBLE);
                break;
            case R.id.showcalender:
                datepicker(AppConstants.DATE);
                break;
        }
    }
}
