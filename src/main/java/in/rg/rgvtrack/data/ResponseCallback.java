package in.rg.rgvtrack.data;

import in.rg.rgvtrack.R;
import in.rg.rgvtrack.data.remote.APIError;
import in.rg.rgvtrack.ui.base.BaseView;

/**
 * Callback every presenter hands to DataRepository. Presenters answer onSuccess and onError; a
 * missing connection and an empty reply are told here, through the view that made the call, and
 * then handed on to onError, so the presenter ends the call as it ends a failed one.
 */
public abstract class ResponseCallback<T> implements BaseResponseCallback<T> {

    private final BaseView view;

    public ResponseCallback(BaseView view) {
        this.view = view;
    }

    @Override
    public void onNetworkNotAvailable(RequestInfo requestInfo) {
        view.hideLoadingIndicator();
        view.showError(R.string.no_internet);
        onError(requestInfo, new APIError(0, "no connection"));
    }

    @Override
    public void onDataNotAvailable(RequestInfo requestInfo) {
        view.hideLoadingIndicator();
        view.showError(R.string.no_data);
        onError(requestInfo, new APIError(requestInfo.getResponseCode(), "empty reply"));
    }
}
