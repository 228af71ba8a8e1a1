package in.rg.rgvtrack.data.remote;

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
 * Retrofit endpoint definitions. Every call is a POST whose body the caller builds in full,
 * including its media type.
 */
@SuppressWarnings("ALL")
public interface ApiService {
    /**
     * The paths start with "/", so Retrofit resolves them from the host root and drops any path in
     * the base URL. Removing the leading slash would make them relative to that path instead.
     */
    @POST("/proApi/v1/login/")
    Call<LoginModel> login(@Body RequestBody body);

    @POST("/proApi/v1/getAppVersion/")
    Call<VersionModel> getVersion(@Body RequestBody body);

    /**
     * This endpoint uses a different path prefix from the rest, so it stays a separate root if the
     * other paths move.
     */
    @POST("/apGWTTi/v1/parent_vehicles/")
    Call<UserDeviceModel> getUserDevice(@Body RequestBody body);

    @POST("/proApi/v1/getVehicles/")
    Call<GetVehicleModel> getVehicle(@Body RequestBody body);

    @POST("/proApi/v1/forceLogout/")
    Call<ErrorStatusModel> forceLogout(@Body RequestBody body);

    @POST("/proApi/v1/allVehicleDatas/")
    Call<DashboardModel> getDashboardVehicles(@Body RequestBody body);

    @POST("/proApi/v1/tripReport/")
    Call<TripReportModel> getTripReport(@Body RequestBody body);

    @POST("/proApi/v1/alertVehicles/")
    Call<AlertVehicleModel> alertvehicle(@Body RequestBody body);

    @POST("/proApi/v1/alertDetails/")
    Call<AlertDetailsModel> alertdetails(@Body RequestBody body);

    @POST("/proApi/v1/alertTypes/")
    Call<AlertTypeModel> getAlertType(@Body RequestBody body);

    @POST("/proApi/v1/jobReport/")
    Call<JobReportModel> getJObReport(@Body RequestBody body);

    @POST("/proApi/v1/getVehicleStatus/")
    Call<VehicleStatusModel> vehicleStatus(@Body RequestBody body);

    /**
     * This returns an Observable instead of a Call. That works only if the Retrofit instance has
     * an RxJava 2 call adapter registered.
     */
    @POST("/proApi/v1/spotVehicle/")
    Observable<LocateModel> locateVehicle(@Body RequestBody body);

    @POST("/proApi/v1/vehicleHistory/")
    Call<HistoryModel> vehicleHistory(@Body RequestBody body);

    @POST("/proApi/v1/viewAll/")
    Call<ViewAllModel> viewAll(@Body RequestBody body);

    @POST("/proApi/v1/getRoutes/")
    Call<RouteModel> vehicleRoute(@Body RequestBody body);

    @POST("/proApi/v1/appLogout/")
    Call<ErrorStatusModel> logout(@Body RequestBody body);

    /**
     * The server path is "forget", while the method is named forgot.
     */
    @POST("/proApi/v1/forget/")
    Call<ErrorStatusModel> forgot(@Body RequestBody body);

    /**
     * The client calls this rename, but it posts to changeVehicleNumber.
     */
    @POST("/proApi/v1/changeVehicleNumber/")
    Call<ErrorStatusModel> renameVehicle(@Body RequestBody body);

    @POST("/proApi/v1/subscriptionVehicle/")
    Call<SuscriptionVehicleModel> subscriptionVehicle(@Body RequestBody body);

    /**
     * The method name says subscription date, but it posts to the reminder endpoint.
     */
    @POST("/proApi/v1/reminder/")
    Call<SuscriptionVehicleDateModel> subscriptionVehicledate(@Body RequestBody body);




}
