/*
 * Builds the JSON requests for a vehicle's route on a date and for the user's vehicle list, sends
 * them through the repository, and turns the replies into calls on the route view. Route requests
 * show the loading indicator, and both route outcomes hide it. A STATUS1 reply with data draws the
 * route; a STATUS2 reply, any other status, or a failure shows an error and clears the screen.
 */
package in.rg.rgvtrack.ui.main.route;

import in.rg.rgvtrack.R;
import in.rg.rgvtrack.Urls;
import in.rg.rgvtrack.app.AppConstants;
import in.rg.rgvtrack.data.DataRepository;
import in.rg.rgvtrack.data.RequestInfo;
import in.rg.rgvtrack.data.RequestPattern;
import in.rg.rgvtrack.data.ResponseCallback;
import in.rg.rgvtrack.data.model.getvehicle.GetVehicleModel;
import in.rg.rgvtrack.data.model.route.RouteModel;
import in.rg.rgvtrack.data.remote.APIError;
import in.rg.rgvtrack.ui.base.BasePresenterImpl;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RoutePresenter extends BasePresenterImpl implements RouteContract.Presenter {

    private final DataRepository dataRepository;
    private final RouteContract.View view;

    public RoutePresenter(DataRepository dataRepository, RouteContract.View view) {
        super(dataRepository);
        this.dataRepository = dataRepository;
        this.view = view;
    }


    /**
     * The body carries the user id, the vehicle id and the date. The date is final because the
     * success callback passes it to setRouteData as the time text.
     */
    @Override
    public void routeApi(String vehicleId, final String date) {
        view.showLoadingIndicator();
        JSONObject object = new JSONObject();
        try {
            // The user id comes from the base presenter here, while getvehicle reads it from the
            // repository.
            object.put(AppConstants.TAG_USERID, getUserId());
            object.put("vehicleId", vehicleId);
            object.put("date", date);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());

        // Unlike getvehicle, this pattern sets no URL, only the body.
        RequestPattern pattern = new RequestPattern.RequestBuilder()
                .setRequestBody(body)
                .build();

        dataRepository.vehicleRoute(pattern, new ResponseCallback<RouteModel>(view) {
            @Override
            public void onSuccess(RequestInfo requestInfo, RouteModel model) {
                view.hideLoadingIndicator();
                // Status is checked for null before equals, so a null model or status falls
                // through to the generic error.
                if (model != null && model.getStatus() != null && model.getStatus().equals(AppConstants.STATUS1)) {
                    // A STATUS1 reply without data only hides the indicator and leaves the screen
                    // unchanged.
                    if (model.getData() != null) {
                        view.setRouteData(model.getData(), date);
                    }
                } else if (model != null && model.getStatus() != null && model.getStatus().equals(AppConstants.STATUS2)) {
                    view.showError(R.string.no_data);
                    view.clearDatas();
                } else {
                    view.showError(R.string.some_error);
                    view.clearDatas();
                }
            }

            @Override
            public void onError(RequestInfo requestInfo, APIError error) {
                view.hideLoadingIndicator();
                view.clearDatas();
                view.showError(R.string.some_error);
            }
        });
    }

    @Override
    public void getvehicle() {
        JSONObject object = new JSONObject();
        try {
            object.put(AppConstants.TAG_USERID, dataRepository.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());

        RequestPattern pattern = new RequestPattern.RequestBuilder()
                .setUrl(Urls.GETVEHICLE_URL)
                .setRequestBody(body)
                .build();

        // A successful reply leads setSpinnerdata to ask for the route again.
        dataRepository.getvehicle(pattern, new ResponseCallback<GetVehicleModel>(view) {
            @Override
            public void onSuccess(RequestInfo requestInfo, GetVehicleModel model) {
                // Only STATUS1 fills the spinner; any other status is ignored and shows no error.
                if (model.getStatus().equals(AppConstants.STATUS1)) {
                    view.setSpinnerdata(model);
                }
            }

            // No loading indicator was shown for this request, so there is nothing to hide; the
            // user is told that the vehicles could not be had.
            @Override
            public void onError(RequestInfo requestInfo, APIError error) {
                view.showError(R.string.some_error);
            }


        });

    }

}
