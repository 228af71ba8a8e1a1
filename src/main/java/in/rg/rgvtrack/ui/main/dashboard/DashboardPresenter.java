/*
 * Drives a paged vehicle dashboard list: dashboardApi and loadMore write user id, status type,
 * page size and page number into one shared JSON object, and callApi posts it and appends the
 * returned devices to dashboardList, which the adapter reads through getItemCount and
 * onBindViewHolder. Paging state is updated in the reply callback, and a blank Device is appended
 * as a footer row while more pages remain, then removed when the next reply arrives. Row clicks
 * are forwarded to the view with that row's vehicle number and id. removeAll resets the list and
 * page counter so a following dashboardApi starts from page 1.
 */
package in.rg.rgvtrack.ui.main.dashboard;

import android.view.View;

import in.rg.rgvtrack.R;
import in.rg.rgvtrack.app.AppConstants;
import in.rg.rgvtrack.data.DataRepository;
import in.rg.rgvtrack.data.RequestInfo;
import in.rg.rgvtrack.data.RequestPattern;
import in.rg.rgvtrack.data.ResponseCallback;
import in.rg.rgvtrack.data.model.dashboard.DashboardModel;
import in.rg.rgvtrack.data.model.dashboard.Device;
import in.rg.rgvtrack.data.model.errorstatus.ErrorStatusModel;
import in.rg.rgvtrack.data.model.vehiclestatus.VehicleStatusModel;
import in.rg.rgvtrack.data.remote.APIError;
import in.rg.rgvtrack.ui.base.BasePresenterImpl;
import in.rg.rgvtrack.utils.AppLogger;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class DashboardPresenter extends BasePresenterImpl implements DashboardContract.Presenter {
    /**
     * Backing list for the adapter; holds devices in page order, possibly followed by one blank
     * Device used as the loading footer.
     */
    private List<Device> dashboardList = new ArrayList<>();
    private DataRepository dataRepository;
    private DashboardContract.View view;

    /**
     * Set once a reply reports currentPage equal to totalCount; callers read it through isLastPage
     * to stop asking for more pages.
     */
    private boolean isLastPage = false;
    /**
     * True from the moment a request is sent until its reply or error is handled, so callers of
     * isLoading can avoid overlapping page requests.
     */
    private boolean isLoading = false;
    /**
     * Tracks whether the last element of dashboardList is the blank footer Device, so
     * removeLaoding removes only that row.
     */
    private boolean isLoadingAdded = false;
    /**
     * Total pages reported by the server; starts at 1 and keeps its old value if a reply omits it.
     */
    private int totalCount = 1;

    /**
     * Page size, sent as a string in the limit field of every list request.
     */
    private int LIMIT = 10;
    /**
     * Page last received; dashboardApi requests this page and loadMore requests the one after it.
     */
    private int currentPage = 1;
    /**
     * Request body shared by dashboardApi and loadMore; keys persist between calls, so loadMore
     * reuses the type field last written by dashboardApi.
     */
    private JSONObject jObj = new JSONObject();
    /**
     * Status filter kept in lower case; starts as the lower-cased AppConstants.ALL.
     */
    private String statusType = AppConstants.ALL.toLowerCase();

    /*
     * Constructor of our DashboardPresenter class
     */
    public DashboardPresenter(DataRepository dataRepository, DashboardContract.View view) {
        super(dataRepository);
        this.dataRepository = dataRepository;
        this.view = view;
    }

    @Override
    public int getItemCount() {
        // Includes the footer placeholder when one is present.
        return dashboardList.size();
    }

    /**
     * Method is used for binding the data to the views
     */
    @Override
    public void onBindViewHolder(final DashboardViewHolder holder, final int position) {
        Device dashboard = dashboardList.get(position);

        // The four status checks are independent; a status matching none of them leaves the top
        // bar background as it was set for whichever row this holder showed before.
        if (dashboard.getVehicleStatus() != null) {
            //setting top line colors for different status varies in vehicle status
            if (dashboard.getVehicleStatus().equalsIgnoreCase(AppConstants.RUNNING)) {
                holder.topBar.setBackgroundResource(R.drawable.running_gradient);
            }
            if (dashboard.getVehicleStatus().equalsIgnoreCase(AppConstants.DISCONNECTED)) {
                holder.topBar.setBackgroundResource(R.drawable.disconnected_gradient);
            }
            if (dashboard.getVehicleStatus().equalsIgnoreCase(AppConstants.HALTED)) {
                holder.topBar.setBackgroundResource(R.drawable.halted_gradient);
            }
            if (dashboard.getVehicleStatus().equalsIgnoreCase(AppConstants.IDLE)) {
                holder.topBar.setBackgroundResource(R.drawable.idle_gradient);
            }
        }
        if (dashboard.getVehNo() != null) {
            holder.vehicleNameTv.setText(dashboard.getVehNo());
        }
        //vehicle status
        if (dashboard.getVehicleStatus() != null) {
            // DISCONNECTED is matched case-sensitively here and shown as "No data"; any other
            // status text is shown as sent.
            if (dashboard.getVehicleStatus().equals(AppConstants.DISCONNECTED)) {
                holder.vehicleStatusTv.setText("No data");
            } else {
                holder.vehicleStatusTv.setText(dashboard.getVehicleStatus());
            }
        }
        //speed
        if (dashboard.getSpeed() != null) {
            // Appends the kmph string resource to the raw speed, so a speed of 45 shows as 45
            // followed by that unit text.
            holder.speedTv.setText(dashboard.getSpeed() + view.getStringValue(R.string.kmph));
        }

        //fuel layout
        if (dashboard.getFuelStatus() != null && dashboard.getFuelStatus()) {
            holder.timeDivider.setVisibility(View.VISIBLE);
            holder.fuelLayout.setVisibility(View.VISIBLE);
            if (dashboard.getFuel() != null) {
                holder.fuelTv.setText(dashboard.getFuel() + "%");
            }
        } else {
            holder.timeDivider.setVisibility(View.GONE);
            holder.fuelLayout.setVisibility(View.GONE);
        }

        //date and time layout
        if (dashboard.getUpdatedTime() != null) {
            // The server timestamp is parsed once per field and formatted into separate date and
            // time strings; on a ParseException both views keep their earlier text.
            try {
                holder.dateTv.setText(AppConstants.sdfViewDate.format(AppConstants.sdfServerDateTime.parse(dashboard.getUpdatedTime())));
                holder.timeTv.setText(AppConstants.sdfViewTime.format(AppConstants.sdfServerDateTime.parse(dashboard.getUpdatedTime())));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (dashboard.getAddress() != null) {
            holder.addressTv.setText(dashboard.getAddress());
            // A recycled holder may come from a row without an address, which hid the view.
            holder.addressTv.setVisibility(View.VISIBLE);
        } else {
            holder.addressTv.setVisibility(View.GONE);
        }

        // A new listener replaces the recycled holder's previous one on every bind and passes the
        // name currently shown in the row to the rename dialog.
        holder.editname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DashboardPresenter.this.view.showDialog(holder, position, holder.vehicleNameTv.getText().toString());
            }
        });
    }

    /**
     * Method is used for handling the Route clicks
     *
     * @param holder   The ViewHolder for the clicked RecyclerView item.
     * @param position The position of the clicked RecyclerView item.
     */
    @Override
    public void onRouteClickListener(DashboardViewHolder holder, int position) {
        // Vehicle number and id are read from the backing list at the given position, as in the
        // history and locate handlers.
        view.onRouteClickListener(dashboardList.get(position).getVehNo(), dashboardList.get(position).getVehicleId());
    }

    /**
     * Method is used for handling the history clicks
     *
     * @param holder   The ViewHolder for the clicked RecyclerView item.
     * @param position The position of the clicked RecyclerView item.
     */
    @Override
    public void onHistoryClickListener(DashboardViewHolder holder, int position) {
        view.onHistoryClickListener(dashboardList.get(position).getVehNo(), dashboardList.get(position).getVehicleId());
    }

    /**
     * Method is used for handling the loadMore pages
     */
    @Override
    public void loadMore() {
        // Set before the request so isLoading() reports true until its reply clears it.
        isLoading = true;
        // Only user id, limit and page are rewritten; type stays from the last dashboardApi call.
        // With currentPage 2, the request asks for page 3.
        try {
            jObj.put(AppConstants.TAG_USERID, getUserId());
            jObj.put("limit", String.valueOf(LIMIT));
            jObj.put("page", String.valueOf(currentPage + 1));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(statusType);
    }

    /**
     * Method is used to call the API
     */
    private void callApi(String status) {
        // The shared jObj is serialized at this point, so later changes to it do not affect this
        // request.
        RequestBody requestBody = RequestBody.create(MediaType.
                        parse("application/json; charset=utf-8"),
                jObj.toString());
        //call the dashboard api
        RequestPattern requestPattern = new RequestPattern.RequestBuilder().setRequestBody(requestBody)
                .build();

        dataRepository.dashboardVehicles(requestPattern, new ResponseCallback<DashboardModel>(view) {
            @Override
            public void onSuccess(RequestInfo requestInfo, DashboardModel response) {
                view.hideRefreshView();
                view.hideLoadingIndicator();
                // Drops the footer placeholder before new rows are appended, so the footer never
                // ends up in the middle of the list.
                removeLaoding();

                // STATUS1 with devices appends a page; STATUS1 with an empty device list appends
                // nothing but still calls setRecyclerView; STATUS2 shows the no-data state; any
                // other status shows a generic error.
                if (response.getStatus() != null && response.getStatus().equals(AppConstants.STATUS1)) {
                    if (response.getData() != null &&
                            !response.getData().getDevices().isEmpty()) {

                        if (response.getTotalPages() != null) {
                            totalCount = response.getTotalPages();
                        }
                        if (response.getCurrentPage() != null) {
                            // The server's page number replaces the local one; it arrives as a
                            // string and is parsed here.
                            currentPage = Integer.valueOf(response.getCurrentPage());
                        }
                        dashboardList.addAll(response.getData().getDevices());
                        view.notifyAdapter();
                        // With 3 total pages: after page 1 and page 2 a footer row is added; when
                        // page 3 arrives currentPage equals totalCount, so isLastPage is set and
                        // no footer is added.
                        if (currentPage == totalCount) {
                            isLastPage = true;
                            isLoadingAdded = false;
                        } else {
                            addLoading();
                        }
                    }
                    view.setRecyclerView();
                } else if (response.getStatus() != null && response.getStatus().equals(AppConstants.STATUS2)) {
                    view.showNodata();
                } else {
                    view.showError(R.string.some_error);
                }
                view.hideLoadingIndicator();
                isLoading = false;
            }

            @Override
            public void onError(RequestInfo requestInfo, APIError error) {
                // On error any footer placeholder stays in the list; the next successful reply
                // removes it.
                view.hideRefreshView();
                view.hideLoadingIndicator();
                view.showError(R.string.some_error);
                // The next scroll asks for the page again.
                isLoading = false;
            }
        });
    }

    /*
     * Returns LIMIT value of RecyclerView
     */
    @Override
    public int getTotalPageCount() {
        // Returns the page size LIMIT (10), not the server's totalCount.
        return LIMIT;
    }

    /*
     * Returns the boolean value of last page of recyclerview
     */
    @Override
    public boolean isLastPage() {
        return isLastPage;
    }

    /**
     * Returns whether already an API call is in progess or not
     */
    @Override
    public boolean isLoading() {
        return isLoading;
    }

    /**
     * Method is used for handling the api call
     */
    @Override
    public void dashboardApi(String status, boolean isRefresh) {
        AppLogger.d(isRefresh + " isRefresh");
        // Marks a request in flight before anything else so isLoading reports true at once.
        isLoading = true;
        // On a refresh the full-screen loading indicator is not shown; the reply hides both the
        // refresh view and the indicator either way.
        if (!isRefresh) {
            view.showLoadingIndicator();
        }
        view.hideNodata();
        // Lower-cased and stored so later loadMore calls send the same filter through jObj.
        this.statusType = status.toLowerCase();
        try {
            jObj.put(AppConstants.TAG_USERID, getUserId());
            jObj.put("type", statusType);
            jObj.put("limit", String.valueOf(LIMIT));
            // Requests currentPage as it stands, so after removeAll this is page 1; without that
            // reset it asks again for the last page received.
            jObj.put("page", String.valueOf(currentPage));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi(status);
    }

    /*
     * Method is used for vehicle status api
     */
    @Override
    public void vehicleStatusApi() {
        // Uses its own JSON object holding only the user id, so the shared paging body in jObj is
        // left untouched.
        JSONObject jObject = new JSONObject();
        try {
            jObject.put(AppConstants.TAG_USERID, getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.
                        parse("application/json; charset=utf-8"),
                jObject.toString());
        RequestPattern requestPattern = new RequestPattern.RequestBuilder().setRequestBody(requestBody)
                .build();

        dataRepository.vehicleStatus(requestPattern, new ResponseCallback<VehicleStatusModel>(view) {

            @Override
            public void onSuccess(RequestInfo requestInfo, VehicleStatusModel response) {
                view.hideRefreshView();
                view.hideLoadingIndicator();

                // Only a STATUS1 reply with data updates the view; other replies just hide the
                // indicators.
                if (response != null && response.getStatus() != null && response.getStatus().equals(AppConstants.STATUS1)) {
                    if (response.getData() != null) {
                        view.setVehicleStatusData(response.getData());
                    }
                }
            }

            @Override
            public void onError(RequestInfo requestInfo, APIError error) {
                view.hideRefreshView();
                view.hideLoadingIndicator();
            }
        });
    }

    /*
    * Method is used for clear all data
    */
    @Override
    public void removeAll() {
        // Returns paging flags and counter to the first-page state; statusType and jObj are kept,
        // and the next dashboardApi overwrites every jObj key the list request uses.
        this.isLoading = false;
        this.isLastPage = false;
        this.isLoadingAdded = false;
        this.currentPage = 1;
        dashboardList.clear();
        view.notifyAdapter();
        AppLogger.d("in clear data");
    }

    /**
     * Method is used for the locate button click
     */
    @Override
    public void onLocateClickListener(DashboardViewHolder holder, int position) {
        AppLogger.d("vehId " + dashboardList.get(position).getVehicleId() + " vehNo " + dashboardList.get(position).getVehNo());
        view.onLocateClickListener(dashboardList.get(position).getVehNo(), dashboardList.get(position).getVehicleId());
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void renameVehicle(final String vehiclename, final int position) {
        AppLogger.e("vehicle id  " + dashboardList.get(position).getVehicleId());
        view.showLoadingIndicator();
        // This local jObj shadows the field, so renaming does not alter the paging request body.
        JSONObject jObj = new JSONObject();
        try {
            jObj.put(AppConstants.TAG_USERID, getUserId());
            jObj.put("vehicleId", dashboardList.get(position).getVehicleId());
            jObj.put("vehicleNumber", vehiclename);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.
                        parse("application/json; charset=utf-8"),
                jObj.toString());

        RequestPattern requestPattern = new RequestPattern.RequestBuilder().setRequestBody(requestBody)
                .build();
        dataRepository.renameVehicle(requestPattern, new ResponseCallback<ErrorStatusModel>(view) {
            @Override
            public void onSuccess(RequestInfo requestInfo, ErrorStatusModel response) {
                // On STATUS1 only the local row is renamed through changename and the list is not
                // fetched again; any other status leaves the name unchanged.
                if (response.getStatus().equals(AppConstants.STATUS1)) {
                    changename(vehiclename, position);
                }
                view.hideLoadingIndicator();
            }

            @Override
            public void onError(RequestInfo requestInfo, APIError error) {
                view.hideLoadingIndicator();
            }
        });
    }

    // Remove load more
    private void removeLaoding() {
        // Assumes the footer is the last element; since it is removed only while isLoadingAdded is
        // set, two calls in a row remove at most one row.
        if (isLoadingAdded) {
            AppLogger.e("working");
            dashboardList.remove(dashboardList.size() - 1);
        }
        isLoadingAdded = false;
        view.notifyAdapter();
    }

    // Add load more
    private void addLoading() {
        // The blank Device becomes the footer row and stays until removeLaoding or removeAll takes
        // it out.
        isLastPage = false;
        isLoadingAdded = true;
        dashboardList.add(new Device());
    }

    /**
     * This method is change the vehiclename
     */
    public void changename(String name, int position) {
        // Updates the name in place and refreshes the adapter; position must still point at the
        // same vehicle as when the dialog opened.
        dashboardList.get(position).setVehNo(name);
        view.notifyAdapter();
    }
}
