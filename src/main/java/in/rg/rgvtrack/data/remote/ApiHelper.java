/*
 * Declares the app's remote operations on top of BaseDataService, and ApiManger implements them.
 * Apart from spotVehicle, each method takes a RequestPattern whose request body is posted, plus a
 * ResponseCallback typed with the model the response is parsed into. These methods return nothing,
 * so results arrive only through the callback. spotVehicle instead takes a raw RequestBody and
 * returns an RxJava Observable that the caller must subscribe to.
 */
package in.rg.rgvtrack.data.remote;

import in.rg.rgvtrack.data.BaseDataService;
import in.rg.rgvtrack.data.RequestPattern;
import in.rg.rgvtrack.data.ResponseCallback;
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

import retrofit2.http.Body;

public interface ApiHelper extends BaseDataService {

     void login(RequestPattern info, ResponseCallback<LoginModel> callback);

     void getVersion(RequestPattern info, ResponseCallback<VersionModel> callback);

     void getUserDevice(RequestPattern info, ResponseCallback<UserDeviceModel> callback);

     /**
      * The final modifier on some callback parameters is not part of the method signature, so
      * implementers such as ApiManger may override without it.
      */
     void getvehicle(RequestPattern info, final ResponseCallback<GetVehicleModel> callback);

     /**
      * forceLogout, logout, forgot and renameVehicle all answer with ErrorStatusModel, so callers
      * read the outcome from that shared status shape.
      */
     void forceLogout(RequestPattern info, final ResponseCallback<ErrorStatusModel> callback);

     void dashboardVehicles(RequestPattern info, final ResponseCallback<DashboardModel> callback);

     void tripReports(RequestPattern info, final ResponseCallback<TripReportModel> callback);

     void alertvehicle(RequestPattern info, ResponseCallback<AlertVehicleModel> callback);

     void alertDetails(RequestPattern info, ResponseCallback<AlertDetailsModel> callback);

     void alertType(RequestPattern info, final ResponseCallback<AlertTypeModel> callback);

     void jobReports(RequestPattern info, final ResponseCallback<JobReportModel> callback);

     void vehicleStatus(RequestPattern info, final ResponseCallback<VehicleStatusModel> callback);

    Observable<LocateModel> spotVehicle(@Body RequestBody requestBody);

     void vehicleHistory(RequestPattern info, ResponseCallback<HistoryModel> callback);

     void viewAll(RequestPattern info, ResponseCallback<ViewAllModel> callback);

     void vehicleRoute(RequestPattern info, ResponseCallback<RouteModel> callback);

     void logout(RequestPattern info, ResponseCallback<ErrorStatusModel> callback);

     void forgot(RequestPattern info, ResponseCallback<ErrorStatusModel> callback);

     void renameVehicle(RequestPattern info, ResponseCallback<ErrorStatusModel> callback);

     void subscriptionVehicle(RequestPattern info, ResponseCallback<SuscriptionVehicleModel> callback);

     void subscriptionVehicledate(RequestPattern info, ResponseCallback<SuscriptionVehicleDateModel> callback);
}
