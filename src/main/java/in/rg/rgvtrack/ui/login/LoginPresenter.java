/*
 * Runs the login and forgot-password requests for the login view. Each request shows the progress
 * bar, builds a JSON body and sends it through DataRepository, and both callbacks hide the
 * progress bar before reporting the result. A successful login stores the logged-in flag, UUID,
 * token and user id in the repository, links the user id to OneSignal, and then asks the view to
 * open MainActivity. Other status codes map to specific error messages.
 */
package in.rg.rgvtrack.ui.login;

import com.onesignal.OneSignal;

import in.rg.rgvtrack.R;
import in.rg.rgvtrack.app.AppConstants;
import in.rg.rgvtrack.data.DataRepository;
import in.rg.rgvtrack.data.RequestInfo;
import in.rg.rgvtrack.data.RequestPattern;
import in.rg.rgvtrack.data.ResponseCallback;
import in.rg.rgvtrack.data.model.errorstatus.ErrorStatusModel;
import in.rg.rgvtrack.data.model.login.LoginData;
import in.rg.rgvtrack.data.model.login.LoginModel;
import in.rg.rgvtrack.data.remote.APIError;
import in.rg.rgvtrack.ui.base.BasePresenterImpl;
import in.rg.rgvtrack.utils.AppLogger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

class LoginPresenter extends BasePresenterImpl implements LoginContract.Presenter {


    private LoginContract.View view;
    private DataRepository dataRepository;

    public LoginPresenter(DataRepository dataRepository, LoginContract.View view) {
        super(dataRepository);
        this.dataRepository = dataRepository;
        this.view = view;

    }

    /**
     * Checks only for empty strings, since the activity has already trimmed them. The username is
     * checked first, so when both are empty only the username error appears.
     */
    @Override
    public void validateCredentials(String userName, String password) {
        if (userName.isEmpty()) {
            view.showError(R.string.enter_username);
        } else if (password.isEmpty()) {
            view.showError(R.string.enter_password);
        } else {
            loginApi(userName, password);
        }
    }

    @Override
    public void forgotPassword(String userName) {
        // Shown before the request is sent; each callback path hides it again.
        view.showLoadingIndicator();
        JSONObject object = new JSONObject();
        // If put throws, the exception is only logged and the request goes out with whatever keys
        // were already added.
        try {
            object.put("userName", userName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is sent as UTF-8 JSON text; for example, a user name of user1 produces
        // {"userName":"user1"}.
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), object.toString());
        RequestPattern requestPattern = new RequestPattern.RequestBuilder().setRequestBody(body).build();

        dataRepository.forgot(requestPattern, new ResponseCallback<ErrorStatusModel>(view) {


            @Override
            public void onSuccess(RequestInfo requestInfo, ErrorStatusModel statusModel) {
                view.hideLoadingIndicator();
                // Only STATUS1 counts as success. A null body shows the generic error, and any
                // other status shows the server's error text.
                if (statusModel != null && AppConstants.STATUS1.equals(statusModel.getStatus())) {
                    view.showForgotDialog();
                } else if (statusModel == null) {
                    view.showError(R.string.some_error);
                } else {
                    view.showError(statusModel.getError().toString());
                }
            }


            @Override
            public void onError(RequestInfo requestInfo, APIError error) {
                // Every failure reported here, whatever its cause, shows the same generic message.
                view.hideLoadingIndicator();
                view.showError(R.string.some_error);
            }

        });
    }

    private void loginApi(String userName, String password) {
        view.showLoadingIndicator();
        JSONObject object = new JSONObject();
        try {
            // The view supplies the UUID, while the device type and app type are constants, so
            // each login body carries these five keys.
            object.put(AppConstants.TAG_UUID, view.getUuid());
            object.put("username", userName);
            object.put("password", password);
            object.put(AppConstants.TAG_DEVICE_TYPE, AppConstants.DEVICE_TYPE);
            object.put(AppConstants.TAG_APP_TYPE, AppConstants.APP_TYPE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), object.toString());
        RequestPattern pattern = new RequestPattern.RequestBuilder().
                setRequestBody(body).build();

        dataRepository.login(pattern, new ResponseCallback<LoginModel>(view) {

            @Override
            public void onSuccess(RequestInfo requestInfo, LoginModel loginModel) {
                view.hideLoadingIndicator();
                // A null model is treated like a failure; otherwise setDatas chooses the outcome
                // from the status.
                if (loginModel != null) {
                    setDatas(loginModel);
                } else {
                    view.showError(R.string.some_error);
                }
            }

            @Override
            public void onError(RequestInfo requestInfo, APIError error) {
                view.hideLoadingIndicator();
                view.showError(R.string.some_error);
            }
        });
    }

    /**
     * Reads the flag that setDatas stores after a successful login; the activity uses it to skip
     * the login screen.
     */
    @Override
    public boolean isLoggedIn() {
        return dataRepository.isLoggedIn();
    }

    /**
     * Passes the choice straight to the repository.
     */
    @Override
    public void isRememberUser(boolean isRemember) {
        dataRepository.isRememberUser(isRemember);
    }


    /**
     * Maps the returned status to an outcome. If the status is null, nothing further happens after
     * the progress bar was hidden.
     */
    private void setDatas(LoginModel loginModel) {
        if (loginModel.getStatus() != null) {
            String status = loginModel.getStatus();
            switch (status) {
                case AppConstants.STATUS1:
                    // A STATUS1 response without data shows no message and does not navigate.
                    if (loginModel.getData() != null) {
                        LoginData data = loginModel.getData();
                        // The logged-in flag is stored before the optional fields, so it is set
                        // even when the response lacks a UUID, token or user id.
                        dataRepository.setLoggedIn(true);
                        if (data.getUuid() != null) {
                            dataRepository.setUuid(data.getUuid());
                        }
                        if (data.getToken() != null) {
                            dataRepository.setToken(data.getToken());
                        }
                        if (data.getUserId() != null) {
                            AppLogger.d(data.getUserId() + " userid");
                            // String.valueOf turns the id into text for both storage and
                            // OneSignal; for example, an id of 42 is stored as "42".
                            dataRepository.setUserId(String.valueOf(data.getUserId()));
                            // Tags this device's OneSignal subscription with the user id and turns
                            // the subscription on, so push messages can target this user.
                            OneSignal.setExternalUserId(String.valueOf(data.getUserId()));
                            OneSignal.setSubscription(true);
                        }
                        // Navigation comes last so all session values are stored before
                        // MainActivity starts.
                        view.launchMainActivity();
                    }
                    break;
                // STATUS2 to STATUS4 each map to one specific error message, and any other status
                // gets the generic one.
                case AppConstants.STATUS2:
                    view.showError(R.string.user_not_exists);
                    break;
                case AppConstants.STATUS3:
                    view.showError(R.string.user_password_mismatch);
                    break;
                case AppConstants.STATUS4:
                    view.showError(R.string.user_permission_not_activated);
                    break;
                default:
                    view.showError(R.string.some_error);
            }
        }
    }

    @Override
    public void onDestroy() {

    }


}
