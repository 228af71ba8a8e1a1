/*
 * Retrofit interface listing every endpoint the app calls; each method is an HTTP POST whose path
 * is a constant from Urls and whose only argument is sent as the raw request body. Every method
 * except locateVehicle returns a Call, which ApiManger passes to Executer, and Retrofit converts
 * each response body into the model named in the return type. locateVehicle returns an RxJava
 * Observable instead, which works only if the Retrofit instance has an RxJava 2 call adapter.
 */
package in.rg.rgvtrack.data.remote;

import in.rg.rgvtrack.Urls;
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

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Suppresses every lint and IDE warning for the interface; it has no effect on how Retrofit reads
 * the annotations.
 */
@SuppressWarnings("ALL")
public interface ApiService {
    /**
     * Annotation values must be compile-time constants, so every Urls field used here has to stay
     * a static final String constant.
     */
    @POST(Urls.LOGIN_URL)
    Call<LoginModel> login(@Body RequestBody body);

    @POST(Urls.VERSION_URL)
    Call<VersionModel> getVersion(@Body RequestBody body);

    @POST(Urls.USERDEVICE_URL)
    Call<UserDeviceModel> getUserDevice(@Body RequestBody body);

    @POST(Urls.GETVEHICLE_URL)
    Call<GetVehicleModel> getVehicle(@Body RequestBody body);

    @POST(Urls.FORCELOGOUT)
    Call<ErrorStatusModel> forceLogout(@Body RequestBody body);

    @POST(Urls.DASHBOARDVEHICLES_URL)
    Call<DashboardModel> getDashboardVehicles(@Body RequestBody body);

    @POST(Urls.TRIPREPORT_URL)
    Call<TripReportModel> getTripReport(@Body RequestBody body);

    @POST(Urls.ALERTVEHICLE)
    Call<AlertVehicleModel> alertvehicle(@Body RequestBody body);

    @POST(Urls.ALERTDETAILS)
    Call<AlertDetailsModel> alertdetails(@Body RequestBody body);

    @POST(Urls.ALERTTYPE)
    Call<AlertTypeModel> getAlertType(@Body RequestBody body);

    @POST(Urls.JOBREPORT_URL)
    Call<JobReportModel> getJObReport(@Body RequestBody body);

    @POST(Urls.VEHICLESTATUS_URL)
    Call<VehicleStatusModel> vehicleStatus(@Body RequestBody body);

    /**
     * The only method returning Observable; the request is sent when a subscriber attaches, not
     * when this method is called.
     */
    @POST(Urls.LOCATEVEHICLE_URL)
    Observable<LocateModel> locateVehicle(@Body RequestBody body);

    @POST(Urls.VEHICLEHISTORY_URL)
    Call<HistoryModel> vehicleHistory(@Body RequestBody body);

    @POST(Urls.VIEWALL_URL)
    Call<ViewAllModel> viewAll(@Body RequestBody body);

    @POST(Urls.ROUTE_URL)
    Call<RouteModel> vehicleRoute(@Body RequestBody body);

    @POST(Urls.LOGOUT_URL)
    Call<ErrorStatusModel> logout(@Body RequestBody body);

    @POST(Urls.FORGOT)
    Call<ErrorStatusModel> forgot(@Body RequestBody body);

    @POST(Urls.RENAMEVEHICLE)
    Call<ErrorStatusModel> renameVehicle(@Body RequestBody body);

    @POST(Urls.SUBSCRIPTIONVEHICLE)
    Call<SuscriptionVehicleModel> subscriptionVehicle(@Body RequestBody body);

    /**
     * Adding an endpoint means adding a method here, a matching declaration in ApiHelper, and a
     * wrapper in ApiManger that builds the Call and passes it to Executer.
     */
    @POST(Urls.SUBSCRIPTIONVEHICLEDATE)
    Call<SuscriptionVehicleDateModel> subscriptionVehicledate(@Body RequestBody body);




}
