/*
 * Loads the vehicles of one subscription type page by page and serves them to the adapter.
 * vehicleLIstApi and loadMore write the user id, type, limit and page into one shared JSONObject
 * and call callApi, which posts it through DataRepository. A successful reply with rows takes the
 * page counts from the server, appends the rows and refreshes the view. isLoading blocks
 * overlapping requests and isLastPage stops paging. While more pages remain, isLoadingAdded marks
 * a placeholder row at the list's end, which removeLaoding takes off before new rows arrive.
 * removeAll resets this state and must precede vehicleLIstApi to start over.
 */
package in.rg.rgvtrack.ui.main.reminders.subscription_vehicle;

import in.rg.rgvtrack.R;
import in.rg.rgvtrack.app.AppConstants;
import in.rg.rgvtrack.data.DataRepository;
import in.rg.rgvtrack.data.RequestInfo;
import in.rg.rgvtrack.data.RequestPattern;
import in.rg.rgvtrack.data.ResponseCallback;
import in.rg.rgvtrack.data.model.subscriptionvehicles.SubscriptionVehicleData;
import in.rg.rgvtrack.data.model.subscriptionvehicles.SuscriptionVehicleModel;
import in.rg.rgvtrack.data.remote.APIError;
import in.rg.rgvtrack.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class VehiclePresenter implements VehicleContract.Presenter {

    private DataRepository dataRepository;
    private VehicleContract.View view;
    /**
     * The rows in adapter order. The last one is an empty placeholder while isLoadingAdded is
     * true.
     */
    private List<SubscriptionVehicleData> subscriptionvehiclelist;
    private boolean isLastPage, isLoading, isLoadingAdded;
    /**
     * totalCount is the server's page count (1 until a reply sets it), LIMIT is the rows per page
     * (6) and currentPage is the last page asked for or reported.
     */
    private int totalCount, LIMIT, currentPage;
    /**
     * Reused for every request. Each put overwrites the same four keys, so the body always holds
     * the latest values.
     */
    private JSONObject jObj;


    public VehiclePresenter(DataRepository dataRepository, VehicleContract.View view) {
        this.dataRepository = dataRepository;
        this.view = view;
        subscriptionvehiclelist = new ArrayList<>();
        this.isLastPage = false;
        this.isLoading = false;
        this.isLoadingAdded = false;
        totalCount = 1;
        this.LIMIT = 6;
        this.currentPage = 1;
        jObj = new JSONObject();
    }

    @Override
    public void onBindViewHolder(VehicleViewHolder holder, int position) {
        if (subscriptionvehiclelist.get(position).getVehicleNumber() != null) {
            holder.vehiclenumber.setText(subscriptionvehiclelist.get(position).getVehicleNumber());
        }
        // A null or empty notify date shows "No data", and the tap below is then refused with the
        // same message.
        if (subscriptionvehiclelist.get(position).getNotifyDate() != null && !subscriptionvehiclelist.get(position).getNotifyDate().isEmpty()) {
            holder.date.setText(subscriptionvehiclelist.get(position).getNotifyDate());
        } else {
            holder.date.setText("No data");
        }
        if (subscriptionvehiclelist.get(position).getCount() != null) {
            holder.count.setText(String.valueOf(subscriptionvehiclelist.get(position).getCount()));
        }
        // The listener reads the list at the position captured when the row was bound.
        holder.alertvehiclelayout.setOnClickListener(view -> {
            if (subscriptionvehiclelist.get(position).getNotifyDate() != null && !subscriptionvehiclelist.get(position).getNotifyDate().isEmpty()) {
                this.view.onSubscriptionVehicleClickListener(String.valueOf(subscriptionvehiclelist.get(position).getId()));
            } else
                this.view.showMessage("No data");

        });
    }

    @Override
    public int getItemCount() {
        return subscriptionvehiclelist.size();
    }

    @Override
    public void loadMore(String subscriptiontype) {
        AppLogger.d("running load");
        // Example: the first reply reports 3 pages and page "1". Two calls then ask for pages 2
        // and 3. After page 3 arrives, currentPage equals totalCount, so isLastPage is set and no
        // placeholder is added.
        if (currentPage < totalCount) {
            // Until its reply, so a fast scroll asks for each page once.
            isLoading = true;
            currentPage++;
            try {
                jObj.put(AppConstants.TAG_USERID, dataRepository.getUserId());
                jObj.put("type", subscriptiontype);
                jObj.put("limit", String.valueOf(LIMIT));
                jObj.put("page", String.valueOf(currentPage));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            callApi();
        } else isLastPage = true;

    }

    private void callApi() {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jObj.toString());
        RequestPattern requestPattern = new RequestPattern.RequestBuilder()
                .setRequestBody(body)
                .build();

        dataRepository.subscriptionVehicle(requestPattern, new ResponseCallback<SuscriptionVehicleModel>(view) {
            @Override
            public void onSuccess(RequestInfo requestInfo, SuscriptionVehicleModel data) {
                // The placeholder comes off first so the new rows follow the real ones rather than
                // the empty row.
                removeLaoding();
                // A non-STATUS1 status or an empty or missing row list counts as no data. The page
                // counts stay as they were and the no_data error is shown.
                if (data.getStatus() != null && data.getStatus().equals(AppConstants.STATUS1) && data.getData() != null && !data.getData().isEmpty()) {
                    if (data.getTotalPages() != null) {
                        totalCount = data.getTotalPages();
                    }
                    if (data.getCurrentPage() != null) {
                        // The server sends the page as a string. A non-numeric value makes
                        // Integer.valueOf throw NumberFormatException.
                        currentPage = Integer.valueOf(data.getCurrentPage());
                    }
                    subscriptionvehiclelist.addAll(data.getData());
                    view.notifyAdapter();
                    if (currentPage == totalCount) {
                        isLastPage = true;
                        isLoadingAdded = false;
                    } else
                        addLoading();
                } else
                    view.showError(R.string.no_data);
                view.hideLoadingIndicator();
                // Cleared on every reply so the scroll listener can ask again.
                isLoading = false;

            }

            @Override
            public void onError(RequestInfo requestInfo, APIError error) {
                // Rows are shown only once the first page is in, so this was a further page, which
                // the next scroll asks for again.
                if (!subscriptionvehiclelist.isEmpty()) {
                    currentPage--;
                }
                view.hideLoadingIndicator();
                view.showError(R.string.some_error);
                isLoading = false;
            }
        });
    }

    @Override
    public int getTotalPageCount() {
        // Gives the listener the page size LIMIT; the server's page count stays in totalCount.
        return LIMIT;
    }

    @Override
    public boolean isLastPage() {
        return isLastPage;
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }


    @Override
    public void vehicleLIstApi(String subscriptiontype) {
        // Set before sending so the scroll listener does not ask for another page while page 1 is
        // in flight.
        isLoading = true;
        view.showLoadingIndicator();
        try {
            jObj.put(AppConstants.TAG_USERID, dataRepository.getUserId());
            jObj.put("type", subscriptiontype);
            jObj.put("limit", String.valueOf(LIMIT));
            jObj.put("page", String.valueOf(currentPage));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callApi();
    }

    @Override
    public void removeAll() {
        // totalCount is not reset and keeps the last reply's value until the next reply.
        // notifyAdapter needs the view's adapter to exist already.
        isLoading = false;
        isLastPage = false;
        isLoadingAdded = false;
        currentPage = 1;
        subscriptionvehiclelist.clear();
        view.notifyAdapter();
    }

    @Override
    public void onDestroy() {

    }

    private void removeLaoding() {
        if (isLoadingAdded) {
            // Removes the last element, which is the row addLoading appended.
            subscriptionvehiclelist.remove(subscriptionvehiclelist.size() - 1);
        }
        isLoadingAdded = false;
        view.notifyAdapter();
    }

    private void addLoading() {
        // Does not notify the view itself; onSuccess has already called notifyAdapter before
        // calling this.
        isLastPage = false;
        isLoadingAdded = true;
        subscriptionvehiclelist.add(new SubscriptionVehicleData());

    }


}
