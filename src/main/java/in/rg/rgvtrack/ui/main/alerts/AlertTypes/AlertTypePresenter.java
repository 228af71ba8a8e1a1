/*
 * Loads the current user's alert types from the server into an in-memory list and feeds that list
 * to a RecyclerView adapter, which asks it for the row count and to bind each row. alertTypeApi
 * stores the user id in a request JSON held in a field and then calls callApi. On a good reply,
 * the rows are appended and the view is told to redraw. Tapping a row passes its type back to the
 * view. Because results are appended, a refresh that skips removeAll shows the old rows again,
 * followed by the new ones.
 */
package in.rg.rgvtrack.ui.main.alerts.AlertTypes;

import android.view.View;

import in.rg.rgvtrack.R;
import in.rg.rgvtrack.app.AppConstants;
import in.rg.rgvtrack.data.DataRepository;
import in.rg.rgvtrack.data.RequestInfo;
import in.rg.rgvtrack.data.RequestPattern;
import in.rg.rgvtrack.data.ResponseCallback;
import in.rg.rgvtrack.data.model.alerttype.AlertTypeData;
import in.rg.rgvtrack.data.model.alerttype.AlertTypeModel;
import in.rg.rgvtrack.data.remote.APIError;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AlertTypePresenter implements AlertTypeContract.Presenter {
    DataRepository dataRepository;
    AlertTypeContract.View view;
    private List<AlertTypeData> alerttypelist = new ArrayList<>();
    /**
     * Kept across calls; put replaces the user id key, so repeated calls still send a single id
     * rather than a growing body.
     */
    private JSONObject jObj = new JSONObject();

    public AlertTypePresenter(DataRepository dataRepository, AlertTypeContract.View view) {
        this.dataRepository = dataRepository;
        this.view = view;
    }

    @Override
    public void onBindViewHolder(AlertTypeViewHolder holder, int position) {
        // The position comes from the adapter and must be below getItemCount(), which is the list
        // size.
        AlertTypeData alertTypeData = alerttypelist.get(position);
        // A null type or count shows empty, not what the recycled holder showed before.
        if (alertTypeData.getType() != null) {
            holder.emergencyalert.setText(alertTypeData.getType());
        } else {
            holder.emergencyalert.setText("");
        }
        if (alertTypeData.getCount() != null) {
            holder.emergencycount.setText(alertTypeData.getCount());
        } else {
            holder.emergencycount.setText("");
        }
        holder.alertvehiclelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The qualified this reaches the presenter's view field, because the click
                // parameter named view shadows it.
                AlertTypePresenter.this.view.onTypeClickListener(alertTypeData.getType());
            }
        });
    }

    @Override
    public int getItemCount() {
        return alerttypelist.size();
    }

    @Override
    public void alertTypeApi() {
        view.showLoadingIndicator();
        try {
            jObj.put(AppConstants.TAG_USERID, dataRepository.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi();
    }

    private void callApi() {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jObj.toString());
        RequestPattern requestPattern = new RequestPattern.RequestBuilder().setRequestBody(requestBody).build();
        dataRepository.alertType(requestPattern, new ResponseCallback<AlertTypeModel>(view) {
            @Override
            public void onSuccess(RequestInfo requestInfo, AlertTypeModel alertTypeModel) {
                // The swipe loader is stopped on every successful reply, even when no rows come
                // back.
                AlertTypePresenter.this.view.removeswipeRefreshLoader();
                // Only a STATUS1 reply with a non-empty data list adds rows; anything else shows
                // the no-data error and leaves the list as it was.
                if (alertTypeModel.getStatus() != null
                        && alertTypeModel.getStatus().equals(AppConstants.STATUS1) && alertTypeModel.getData() != null && !alertTypeModel.getData().isEmpty()) {
                    alerttypelist.addAll(alertTypeModel.getData());
                    view.notifyAdapter();
                } else {
                    view.showError(R.string.no_data);
                }
                view.hideLoadingIndicator();
            }

            @Override
            public void onError(RequestInfo requestInfo, APIError error) {
                view.showError(R.string.some_error);
            }

        });
    }

    @Override
    public void removeAll() {
        alerttypelist.clear();
        // The view is notified at once, so the adapter never reads positions past the end of the
        // cleared list.
        view.notifyAdapter();
    }


    @Override
    public void onDestroy() {

    }
}
