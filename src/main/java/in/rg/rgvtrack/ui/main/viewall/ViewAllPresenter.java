/*
 * Asks the repository for all of the user's vehicles and hands the data to the view. viewAllApi
 * builds a JSON body holding only the user id, wraps it in a RequestPattern and passes it to
 * dataRepository.viewAll. The callback forwards data only from a successful response.
 */
package in.rg.rgvtrack.ui.main.viewall;

import in.rg.rgvtrack.app.AppConstants;
import in.rg.rgvtrack.data.DataRepository;
import in.rg.rgvtrack.data.RequestInfo;
import in.rg.rgvtrack.data.RequestPattern;
import in.rg.rgvtrack.data.ResponseCallback;
import in.rg.rgvtrack.data.model.viewall.ViewAllModel;
import in.rg.rgvtrack.data.remote.APIError;
import in.rg.rgvtrack.ui.base.BasePresenterImpl;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewAllPresenter extends BasePresenterImpl implements ViewAllContract.Presenter{
    private final DataRepository dataRepository;
    private final ViewAllContract.View view;

    public ViewAllPresenter(DataRepository dataRepository, ViewAllContract.View view) {
        super(dataRepository);
        this.dataRepository = dataRepository;
        this.view = view;
    }

    @Override
    public void viewAllApi() {
        JSONObject object = new JSONObject();
        try {
            // If put throws, the exception is only printed and the body is sent as an empty
            // object.
            object.put(AppConstants.TAG_USERID, getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        RequestPattern pattern = new RequestPattern.RequestBuilder()
                .setRequestBody(body)
                .build();

        dataRepository.viewAll(pattern, new ResponseCallback<ViewAllModel>(view) {
            @Override
            public void onSuccess(RequestInfo info, ViewAllModel response) {
                // A null response, a null status, any status other than STATUS1, or null data
                // leaves the view untouched, so the map gets no markers.
                if (response != null && response.getStatus() != null) {
                    if (response.getStatus().equals(AppConstants.STATUS1) && response.getData() != null) {
                        ViewAllPresenter.this.view.setViewAllData(response.getData());
                    }
                }
            }

            @Override
            public void onError(RequestInfo info, APIError error) {
            }
        });
    }
}
