/*
 * Single app-wide data gateway that implements DataManager by forwarding each call to one of the
 * helpers supplied at creation. Preference getters and setters go to the PreferenceHelper. Every
 * server call goes to the ApiHelper with the caller's RequestPattern and ResponseCallback, so
 * results reach the caller through that callback rather than a return value. spotVehicle is the
 * exception: it returns the ApiHelper's RxJava Observable directly. getInstance must be called
 * before any of this, and the helpers passed to the first call are the ones used for the rest of
 * the process.
 */
package in.rg.rgvtrack.data;

import in.rg.rgvtrack.data.local.DbHelper;
import in.rg.rgvtrack.data.model.alertdetails.AlertDetailsModel;
import in.rg.rgvtrack.data.model.alerttype.AlertTypeModel;
import in.rg.rgvtrack.data.model.alertvehicle.AlertVehicleModel;
import in.rg.rgvtrack.data.model.dashboard.DashboardModel;
import in.rg.rgvtrack.data.model.errorstatus.ErrorStatusModel;
import in.rg.rgvtrack.data.model.getvehicle.GetVehicleModel;
import in.rg.rgvtrack.data.model.history.HistoryModel;
import in.rg.rgvtrack.data.model.jobreport.JobReportModel;
import in.rg.rgvtrack.data.model.locate.LocateModel;
import in.rg.rgvtrack.data.model.login.LoginModel;
import in.rg.rgvtrack.data.model.route.RouteModel;
import in.rg.rgvtrack.data.model.subscriptionvehicledate.SuscriptionVehicleDateModel;
import in.rg.rgvtrack.data.model.subscriptionvehicles.SuscriptionVehicleModel;
import in.rg.rgvtrack.data.model.tripreport.TripReportModel;
import in.rg.rgvtrack.data.model.userdevice.UserDeviceModel;
import in.rg.rgvtrack.data.model.vehiclestatus.VehicleStatusModel;
import in.rg.rgvtrack.data.model.version.VersionModel;
import in.rg.rgvtrack.data.model.viewall.ViewAllModel;
import in.rg.rgvtrack.data.pref.PreferenceHelper;
import in.rg.rgvtrack.data.remote.ApiHelper;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * Adds no logic of its own; to change where data comes from, swap the helper passed to getInstance
 * rather than editing these methods.
 */
public class DataRepository implements DataManager {

    /**
     * Created lazily on the first getInstance call and never replaced afterwards.
     */
    private static DataRepository ourInstance;

    private PreferenceHelper preferencesHelper;
    private DbHelper dbHelper;
    private ApiHelper apiHelper;

    /**
     * Synchronized so two threads racing on the first call still create only one instance;
     * arguments on any later call are ignored, so a different ApiHelper passed later has no
     * effect.
     */
    public static synchronized DataRepository getInstance(ApiHelper apiHelper,
                                                          DbHelper dbHelper,
                                                          PreferenceHelper preferencesHelper) {
        if (ourInstance == null) {
            ourInstance = new DataRepository(apiHelper, dbHelper, preferencesHelper);
        }
        return ourInstance;
    }

    /**
     * Private, so getInstance is the only way to build one; the helpers are stored as given with
     * no null check, so a null helper fails only when a method delegating to it is first called.
     */
    private DataRepository(ApiHelper apiHelper,
                           DbHelper dbHelper,
                           PreferenceHelper preferencesHelper) {


        this.preferencesHelper = preferencesHelper;
        this.dbHelper = dbHelper;
        this.apiHelper = apiHelper;

    }

    /**
     * Login state is read from the preference helper on each call; nothing is cached in this
     * object.
     */
    @Override
    public boolean isLoggedIn() {
        return this.preferencesHelper.isLoggedIn();
    }

    @Override
    public void setLoggedIn(boolean loggedIn) {
        this.preferencesHelper.setLoggedIn(loggedIn);

    }

    /**
     * Ends the local session through preferences only; the server logout is the separate
     * logout(RequestPattern, ...) method, and callers wanting both must call each.
     */
    @Override
    public void logOut() {
        this.preferencesHelper.logOut();

    }

    /**
     * This and the following setters each forward one profile field to the preference helper
     * unchanged.
     */
    @Override
    public void setEmail(String email) {
        this.preferencesHelper.setEmail(email);
    }

    @Override
    public void setImageThumbUrl(String imageThumbUrl) {
        this.preferencesHelper.setImageThumbUrl(imageThumbUrl);
    }

    @Override
    public void setImagelargeUrl(String imagelargeUrl) {
        this.preferencesHelper.setImagelargeUrl(imagelargeUrl);
    }

    @Override
    public void setName(String name) {
        this.preferencesHelper.setName(name);
    }

    @Override
    public void setUserId(String userId) {
        this.preferencesHelper.setUserId(userId);
    }

    @Override
    public void setPhone(String phone) {
        this.preferencesHelper.setPhone(phone);
    }

    @Override
    public void setToken(String token) {
        this.preferencesHelper.setToken(token);
    }

    @Override
    public void setUuid(String uuid) {
        this.preferencesHelper.setUuid(uuid);
    }

    @Override
    public String getToken() {
        return this.preferencesHelper.getToken();
    }

    @Override
    public String getUserId() {
        return this.preferencesHelper.getUserId();
    }

    @Override
    public String getUuid() {
        return this.preferencesHelper.getUuid();
    }

    /**
     * Kept distinct from logOut; what each one removes is decided by the preference helper, not
     * here.
     */
    @Override
    public void clearPref() {
        this.preferencesHelper.clearPref();
    }

    @Override
    public void setCompany(String company) {
this.preferencesHelper.setCompany(company);
    }

    /**
     * Despite the is prefix this is a setter: it passes the remember-user flag to preferences and
     * returns nothing.
     */
    @Override
    public void isRememberUser(boolean isRememberUser) {

        this.preferencesHelper.isRememberUser(isRememberUser);
    }

    /**
     * Network calls from here down pass the pattern and callback through untouched, and the
     * outcome arrives only through the callback.
     */
    @Override
    public void login(RequestPattern pattern, ResponseCallback<LoginModel> callback) {
this.apiHelper.login(pattern,callback);
    }

    @Override
    public void getVersion(RequestPattern pattern, ResponseCallback<VersionModel> callback) {
this.apiHelper.getVersion(pattern,callback);
    }

    @Override
    public void getUserDevice(RequestPattern pattern, ResponseCallback<UserDeviceModel> callback) {
        this.apiHelper.getUserDevice(pattern,callback);
    }

    @Override
    public void getvehicle(RequestPattern pattern, ResponseCallback<GetVehicleModel> callback) {
        this.apiHelper.getvehicle(pattern,callback);
    }

    /**
     * forceLogout, logout, forgot and renameVehicle all report through ErrorStatusModel rather
     * than a dedicated response type.
     */
    @Override
    public void forceLogout(RequestPattern pattern, ResponseCallback<ErrorStatusModel> callback) {
        this.apiHelper.forceLogout(pattern,callback);
    }

    @Override
    public void dashboardVehicles(RequestPattern pattern, ResponseCallback<DashboardModel> callback) {
        this.apiHelper.dashboardVehicles(pattern,callback);
    }

    @Override
    public void tripReports(RequestPattern pattern, ResponseCallback<TripReportModel> callback) {
        this.apiHelper.tripReports(pattern,callback);

    }

    @Override
    public void alertvehicle(RequestPattern pattern, ResponseCallback<AlertVehicleModel> callback) {
        this.apiHelper.alertvehicle(pattern,callback);
    }

    @Override
    public void alertDetails(RequestPattern pattern, ResponseCallback<AlertDetailsModel> callback) {
        this.apiHelper.alertDetails(pattern,callback);
    }

    @Override
    public void alertType(RequestPattern pattern, ResponseCallback<AlertTypeModel> callback) {
        this.apiHelper.alertType(pattern,callback);

    }

    @Override
    public void jobReports(RequestPattern pattern, ResponseCallback<JobReportModel> callback) {
        this.apiHelper.jobReports(pattern,callback);

    }

    @Override
    public void vehicleStatus(RequestPattern pattern, ResponseCallback<VehicleStatusModel> callback) {
        this.apiHelper.vehicleStatus(pattern,callback);
    }

    /**
     * Unlike its neighbours, takes a prepared RequestBody instead of a RequestPattern and hands
     * back the ApiHelper's Observable, so subscribing and threading are left to the caller.
     */
    @Override
    public Observable<LocateModel> spotVehicle(RequestBody requestBody) {
        return this.apiHelper.spotVehicle(requestBody) ;
    }

    @Override
    public void vehicleHistory(RequestPattern pattern, ResponseCallback<HistoryModel> callback) {
        this.apiHelper.vehicleHistory(pattern,callback);
    }

    @Override
    public void viewAll(RequestPattern pattern, ResponseCallback<ViewAllModel> callback) {
        this.apiHelper.viewAll(pattern,callback);
    }

    @Override
    public void vehicleRoute(RequestPattern pattern, ResponseCallback<RouteModel> callback) {
        this.apiHelper.vehicleRoute(pattern,callback);
    }

    /**
     * Server-side logout; it does not touch preferences, so pair it with logOut or clearPref to
     * end the local session too.
     */
    @Override
    public void logout(RequestPattern pattern, ResponseCallback<ErrorStatusModel> callback) {
 this.apiHelper.logout(pattern,callback);
    }

    @Override
    public void forgot(RequestPattern pattern, ResponseCallback<ErrorStatusModel> callback) {
        this.apiHelper.forgot(pattern,callback);
    }

    @Override
    public void renameVehicle(RequestPattern pattern, ResponseCallback<ErrorStatusModel> callback) {
        this.apiHelper.renameVehicle(pattern,callback);
    }

    /**
     * The two subscription calls return different model types and are forwarded independently;
     * neither needs the other to have run first.
     */
    @Override
    public void subscriptionVehicle(RequestPattern pattern, ResponseCallback<SuscriptionVehicleModel> callback) {
        this.apiHelper.subscriptionVehicle(pattern,callback);

    }

    @Override
    public void subscriptionVehicledate(RequestPattern pattern, ResponseCallback<SuscriptionVehicleDateModel> callback) {
        this.apiHelper.subscriptionVehicledate(pattern,callback);

    }

}
