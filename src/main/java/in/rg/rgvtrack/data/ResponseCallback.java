package in.rg.rgvtrack.data;

import in.rg.rgvtrack.R;
import in.rg.rgvtrack.ui.base.BaseView;

/**
 * Callback every presenter hands to DataRepository. Presenters answer onSuccess and onError; a
 * missing connection and an empty reply are answered here, through the view that made the call.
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
    }

    @Override
    public void onDataNotAvailable(RequestInfo requestInfo) {
        view.hideLoadingIndicator();
        view.showError(R.string.no_data);
    }
}
