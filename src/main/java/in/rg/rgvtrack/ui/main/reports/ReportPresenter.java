/*
 * Fetches trip or job reports for one vehicle and date, page by page, into two lists that the
 * adapter reads through the count and bind methods. refreshData empties both lists, resets paging
 * to page 1 and requests the first page. loadMore requests the next page while currentPage is
 * below totalPages. Both go through callApi, which chooses the trip or job request, and every
 * reply ends in showPage or showFailure. isLoading and isLastPage let the scroll listener avoid
 * overlapping or needless requests.
 */
package in.rg.rgvtrack.ui.main.reports;

import in.rg.rgvtrack.R;
import in.rg.rgvtrack.app.AppConstants;
import in.rg.rgvtrack.data.DataRepository;
import in.rg.rgvtrack.data.RequestInfo;
import in.rg.rgvtrack.data.RequestPattern;
import in.rg.rgvtrack.data.ResponseCallback;
import in.rg.rgvtrack.data.model.getvehicle.GetVehicleModel;
import in.rg.rgvtrack.data.model.jobreport.JobReportData;
import in.rg.rgvtrack.data.model.jobreport.JobReportModel;
import in.rg.rgvtrack.data.model.tripreport.TripReportData;
import in.rg.rgvtrack.data.model.tripreport.TripReportModel;
import in.rg.rgvtrack.data.remote.APIError;
import in.rg.rgvtrack.ui.base.BasePresenterImpl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for the report screen. Trips (report type 1) and jobs (type 2) arrive LIMIT at a
 * time; while more pages remain, the list ends with an empty placeholder row.
 */
public class ReportPresenter extends BasePresenterImpl implements ReportContract.Presenter {
    /**
     * callApi treats any report type other than this one as a job report.
     */
    private static final int TRIP_REPORT = 1;
    private final DataRepository dataRepository;
    private final ReportContract.View view;
    private final List<TripReportData> tripList = new ArrayList<>();
    private final List<JobReportData> jobList = new ArrayList<>();
    /**
     * True from sending a request until its reply or failure has been handled; the scroll listener
     * reads it through isLoading().
     */
    private boolean isLoading = false;
    /**
     * True while the last row of the active list is the empty placeholder, so showPage knows to
     * remove it before adding rows.
     */
    private boolean isLoadingAdded = false;
    /**
     * Page size, sent as limit in every request and also returned by getTotalPageCount.
     */
    private int LIMIT = 10;
    /**
     * The page last asked for; the server's reply confirms it.
     */
    private int currentPage = 1;
    /**
     * Set from the server's reply; until the first reply both it and currentPage are 1, which
     * makes isLastPage true.
     */
    private int totalPages = 1;

    public ReportPresenter(DataRepository dataRepository, ReportContract.View view) {
        super(dataRepository);
        this.dataRepository = dataRepository;
        this.view = view;
    }

    @Override
    public int getItemCount() {
        return tripList.size();
    }

    @Override
    public int getJobItemCount() {
        return jobList.size();
    }

    /**
     * The fewest rows a list holds before it is paged.
     */
    @Override
    public int getTotalPageCount() {
        return LIMIT;
    }

    /**
     * The placeholder row has no values, so it shows empty.
     */
    @Override
    public void onBindViewHolder(ReportViewHolder holder, int position) {
        TripReportData trip = tripList.get(position);
        holder.startTimeTv.setText(trip.getStartTime());
        holder.endTimeTv.setText(trip.getEndTime());
        holder.distanceTv.setText(trip.getDistance() == null ? null
                : trip.getDistance() + holder.itemView.getContext().getString(R.string.kms));
        holder.startLocationTv.setText(trip.getStartLocation());
        holder.endLocationTv.setText(trip.getEndLocation());
    }

    @Override
    public void onJobBindViewHolder(ReportViewHolder holder, int position) {
        JobReportData job = jobList.get(position);
        holder.jobNameTv.setText(job.getJobName());
        holder.jobTimeTv.setText(job.getJobTime());
        holder.jobLocationTv.setText(job.getLocation());
    }

    @Override
    public void loadMore(String vehicleID, String date, int reportType) {
        // Example: after page 2 of 5 has arrived, currentPage becomes 3 and page 3 is requested.
        // Once currentPage equals totalPages, nothing is sent.
        if (currentPage < totalPages) {
            currentPage++;
            callApi(vehicleID, date, reportType);
        }
    }

    @Override
    public void refreshData(String vehicleID, String date, int reportType) {
        tripList.clear();
        jobList.clear();
        isLoadingAdded = false;
        currentPage = 1;
        totalPages = 1;
        // The adapter learns that the lists are empty before the first page is requested, so it
        // does not bind positions that no longer exist.
        view.notifyAdapter();
        view.showprogressbar();
        callApi(vehicleID, date, reportType);
    }

    private void callApi(String vehicleID, String date, int reportType) {
        if (reportType == TRIP_REPORT) {
            reportApi(vehicleID, date, reportType);
        } else {
            jobReportApi(vehicleID, date, reportType);
        }
    }

    @Override
    public void reportApi(String vehicleID, String date, int reportType) {
        isLoading = true;
        // The request is built from currentPage as it stands now, so loadMore must increment the
        // page before calling.
        dataRepository.tripReports(reportRequest(vehicleID, date), new ResponseCallback<TripReportModel>(view) {
            @Override
            public void onSuccess(RequestInfo requestInfo, TripReportModel response) {
                // A new empty TripReportData becomes the placeholder row if more pages remain.
                showPage(tripList, new TripReportData(), response.getStatus(), response.getData(),
                        response.getTotalPages(), response.getCurrentPage());
            }

            @Override
            public void onError(RequestInfo requestInfo, APIError error) {
                showFailure();
            }
        });
    }

    @Override
    public void jobReportApi(String vehicleID, String date, int reportType) {
        isLoading = true;
        dataRepository.jobReports(reportRequest(vehicleID, date), new ResponseCallback<JobReportModel>(view) {
            @Override
            public void onSuccess(RequestInfo requestInfo, JobReportModel response) {
                showPage(jobList, new JobReportData(), response.getStatus(), response.getData(),
                        response.getTotalPages(), response.getCurrentPage());
            }

            @Override
            public void onError(RequestInfo requestInfo, APIError error) {
                showFailure();
            }
        });
    }

    /**
     * Asks for currentPage of the vehicle's report for the date.
     */
    private RequestPattern reportRequest(String vehicleID, String date) {
        JSONObject object = new JSONObject();
        try {
            // Every value goes into the body as a string, limit and page included.
            object.put(AppConstants.TAG_USERID, getUserId());
            object.put("vehicleId", vehicleID);
            object.put("date", date);
            object.put("limit", String.valueOf(LIMIT));
            object.put("page", String.valueOf(currentPage));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        return new RequestPattern.RequestBuilder().setRequestBody(body).build();
    }

    /**
     * Adds one page's rows to list. Status "1" with rows shows them, "2" or no rows on the first
     * page shows the "No data" view, any other status an error.
     */
    private <T> void showPage(List<T> list, T placeholder, String status, List<T> rows, Integer totalPages, String currentPage) {
        // The placeholder goes first, so the new rows follow the last real one.
        if (isLoadingAdded) {
            // The placeholder is always the last element. notifyItemRemoved gets the size after
            // removal, which is the index the placeholder had.
            list.remove(list.size() - 1);
            view.notifyItemRemoved(list.size());
            isLoadingAdded = false;
        }
        // A page counts only when the status is 1 and it has rows; only this branch applies the
        // server's paging fields.
        if (AppConstants.STATUS1.equals(status) && rows != null && !rows.isEmpty()) {
            if (totalPages != null) {
                this.totalPages = totalPages;
            }
            if (currentPage != null) {
                // The server sends the page number as text. Example: a reply with currentPage "3"
                // and totalPages 5 gives 3 < 5, so a placeholder is appended and the next scroll
                // to the end requests page 4.
                this.currentPage = Integer.valueOf(currentPage);
            }
            list.addAll(rows);
            if (this.currentPage < this.totalPages) {
                list.add(placeholder);
                isLoadingAdded = true;
            }
            view.dataAvilable();
            view.notifyAdapter();
        } else if (AppConstants.STATUS1.equals(status) || AppConstants.STATUS2.equals(status)) {
            // An empty page that arrives after rows are shown leaves the list as it is; only an
            // empty list switches to the no-data view.
            if (list.isEmpty()) {
                view.nodata();
            }
        } else {
            view.showError(R.string.some_error);
        }
        // Reached on every reply path, so loading ends and the spinner hides whatever the status.
        isLoading = false;
        view.hideprogressbar();
    }

    private void showFailure() {
        // Clears the loading flag so the scroll listener may try again, then shows the generic
        // error.
        isLoading = false;
        view.hideprogressbar();
        view.showError(R.string.some_error);
    }

    @Override
    public void getvehicle() {
        JSONObject object = new JSONObject();
        try {
            object.put(AppConstants.TAG_USERID, getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        RequestPattern pattern = new RequestPattern.RequestBuilder().setRequestBody(body).build();
        dataRepository.getvehicle(pattern, new ResponseCallback<GetVehicleModel>(view) {
            @Override
            public void onSuccess(RequestInfo requestInfo, GetVehicleModel model) {
                // Only status 1 passes vehicles to the spinner; other statuses and request errors
                // change nothing.
                if (AppConstants.STATUS1.equals(model.getStatus())) {
                    view.getSpinnerdata(model);
                }
            }

            @Override
            public void onError(RequestInfo requestInfo, APIError error) {

            }
        });
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    @Override
    public boolean isLastPage() {
        // Also true while the first request is pending, because both fields start at 1.
        return currentPage >= totalPages;
    }
}
