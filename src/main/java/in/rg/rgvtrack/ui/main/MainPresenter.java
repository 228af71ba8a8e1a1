/*
 * Drives the main screen's server calls: a check for a newer app version, logout, and a
 * forced-logout check for this device. Each call builds a small JSON body, posts it through
 * DataRepository, and changes state or screens only when the reply's status equals STATUS1. The
 * version reply is compared part by part with the app's own version, and an update alert is shown
 * when the server's version is higher. A STATUS1 reply to the forced-logout check runs the full
 * logout. On its own STATUS1 reply, that logout turns off push subscription, clears preferences
 * and opens the login screen.
 */
package in.rg.rgvtrack.ui.main;

import com.onesignal.OneSignal;

import in.rg.rgvtrack.R;
import in.rg.rgvtrack.app.AppConstants;
import in.rg.rgvtrack.data.DataRepository;
import in.rg.rgvtrack.data.RequestInfo;
import in.rg.rgvtrack.data.RequestPattern;
import in.rg.rgvtrack.data.ResponseCallback;
import in.rg.rgvtrack.data.model.errorstatus.ErrorStatusModel;
import in.rg.rgvtrack.data.model.version.VersionModel;
import in.rg.rgvtrack.data.remote.APIError;
import in.rg.rgvtrack.ui.base.BasePresenterImpl;
import in.rg.rgvtrack.utils.AppLogger;

import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MainPresenter extends BasePresenterImpl implements MainContract.Presenter {
    private DataRepository dataRepository;
    private MainContract.View view;
    private Disposable disposable;
    private String vehicleNoRefresh="";

    public MainPresenter(DataRepository dataRepository, MainContract.View view) {
        super(dataRepository);
        this.dataRepository = dataRepository;
        this.view = view;
    }

    @Override
    public void getVersionApi() {
        // The version request carries only the device type and app type constants, with no user
        // data.
        JSONObject object = new JSONObject();
        try {
            object.put("device_type", AppConstants.DEVICE_TYPE);
            object.put("app_type", AppConstants.APP_TYPE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Every request in this presenter is built the same way: a JSONObject is serialized into
        // an OkHttp body with a UTF-8 JSON media type and wrapped in a RequestPattern.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        RequestPattern requestPattern = new RequestPattern.RequestBuilder().setRequestBody(body).build();
        dataRepository.getVersion(requestPattern, new ResponseCallback<VersionModel>(view) {
            @Override
            public void onSuccess(RequestInfo requestInfo, VersionModel versionModel) {
                if (versionModel.getStatus() != null && versionModel.getStatus().equals(AppConstants.STATUS1)) {
                    checkIfHigherVersion(versionModel);
                }

            }

            // A failed version request changes nothing on screen.
            @Override
            public void onError(RequestInfo requestInfo, APIError error) {
            }
        });
    }

    /**
     * Called from the success callback of getVersionApi; it logs both versions before comparing
     * them.
     */
    private void checkIfHigherVersion(VersionModel versionModel) {
        if (versionModel.getStatus()!= null && versionModel.getStatus().equals(AppConstants.STATUS1)) {
            AppLogger.d("server:" + versionModel.getData().getVersion() + "  app:" + view.getVersion());
            // Both strings are compared part by part as numbers, for example server "2.10" against
            // app "2.9" gives 10 > 9 and shows the alert. Equal versions show nothing.
            if (isHigher(versionModel.getData().getVersion().split("\\."), view.getVersion().split("\\."))) {
                AppLogger.d("server higher");
                view.showVersionAlert();
            } else
                AppLogger.d("server lower");
        }
    }

    /**
     * A missing part counts as 0, so "1.01" and "1.01.0" are equal.
     */
    private boolean isHigher(String[] server, String[] app) {
        // The loop runs to the longer length so that trailing parts still count, and the first
        // unequal part decides; for server "3.0.1" against app "3.0", the third step compares 1
        // with 0 and returns true.
        for (int i = 0; i < Math.max(server.length, app.length); i++) {
            // A part that is not a plain integer, such as "beta", makes parseInt throw
            // NumberFormatException, which this method does not catch.
            int serverPart = i < server.length ? Integer.parseInt(server[i]) : 0;
            int appPart = i < app.length ? Integer.parseInt(app[i]) : 0;
            if (serverPart != appPart) {
                return serverPart > appPart;
            }
        }
        // Every part matched, so the server version is not newer.
        return false;
    }

    @Override
    public void logout() {

        // Both callbacks hide the indicator again, so each way out of the request ends the loading
        // state.
        view.showLoadingIndicator();
        JSONObject object = new JSONObject();
        try {
            object.put(AppConstants.TAG_APP_TYPE, AppConstants.APP_TYPE);
            // Here the UUID comes from the repository, while isUserLimitExceedApi reads it from
            // the view.
            object.put(AppConstants.TAG_UUID, dataRepository.getUuid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        RequestPattern requestPattern = new RequestPattern.RequestBuilder().setRequestBody(body).build();
        dataRepository.logout(requestPattern, new ResponseCallback<ErrorStatusModel>(view) {
            @Override
            public void onSuccess(RequestInfo requestInfo, ErrorStatusModel errorStatusModel) {
                view.hideLoadingIndicator();
                // Any other status hides the indicator but keeps the user signed in and shows no
                // message.
                if (errorStatusModel.getStatus() != null && errorStatusModel.getStatus().equals(AppConstants.STATUS1)) {
                    view.showMessage(R.string.logout_successful);
                    // The push subscription is switched off and preferences are cleared before the
                    // login screen opens, so local sign-out happens only after the server has
                    // confirmed it.
                    OneSignal.setSubscription(false);
                    dataRepository.clearPref();
                    view.startLoginActivity();
                }
            }

            @Override
            public void onError(RequestInfo requestInfo, APIError error) {
                view.hideLoadingIndicator();
            }
        });

    }

    @Override
    public void isUserLimitExceedApi() {
        JSONObject object = new JSONObject();
        try {
            object.put(AppConstants.TAG_UUID, view.getUuid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        RequestPattern requestPattern = new RequestPattern.RequestBuilder().setRequestBody(body).build();
        dataRepository.forceLogout(requestPattern, new ResponseCallback<ErrorStatusModel>(view) {
            @Override
            public void onSuccess(RequestInfo requestInfo, ErrorStatusModel errorStatusModel) {
                // A STATUS1 reply chains into logout(), which sends a second request and clears
                // local state only if that reply is STATUS1 too.
                if (errorStatusModel.getStatus() != null && errorStatusModel.getStatus().equals(AppConstants.STATUS1)) {
                    logout();
                }
            }

            @Override
            public void onError(RequestInfo requestInfo, APIError error) {
            }
        });
    }

    @Override
    public void clearPref() {
        // Clears stored preferences without contacting the server, unlike logout().
        dataRepository.clearPref();
    }

    @Override
    public void onDestroy() {
    }
}
