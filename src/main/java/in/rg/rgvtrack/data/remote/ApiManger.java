/*
 * Implements ApiHelper by turning each call into a Retrofit request on the shared ApiService
 * proxy. Every callback-style method follows the same steps: it checks that the RequestPattern
 * carries a request body, builds the Call from the matching ApiService method, and hands the
 * pattern, the Call and the callback to Executer.execute. spotVehicle is the exception and returns
 * the ApiService Observable directly. One instance is created on the first getInstance call and
 * then reused.
 */
package in.rg.rgvtrack.data.remote;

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

public class ApiManger implements ApiHelper {

    /**
     * Holds the single instance returned by getInstance; it stays null until the first call.
     */
    private static ApiManger ourInstance;
    /**
     * Built once, when ApiManger is constructed, by ServiceGenerator.createService from the
     * ApiService interface; every method below uses this proxy.
     */
    private ApiService apiService = ServiceGenerator.createService(ApiService.class);

    public static ApiManger getInstance() {
        if (ourInstance == null) {
            ourInstance = new ApiManger();
        }
        return ourInstance;
    }

    /**
     * Private, so getInstance is the only way to get an ApiManger, which keeps apiService to one
     * proxy.
     */
    private ApiManger() {
    }

    @Override
    public void login(final RequestPattern info, final ResponseCallback<LoginModel> callback) {
        // A null info throws NullPointerException here; a null body skips the request entirely and
        // the callback is never called, so the caller sees neither success nor failure.
        if (info.getRequestBody() != null) {
            // Creating the Call through Retrofit sends nothing; the request goes out only when the
            // Call is executed or enqueued, which is left to Executer along with info and the
            // callback.
            Executer.execute(info, apiService.login(info.getRequestBody()), callback);
        }
    }

    @Override
    public void getVersion(RequestPattern info, ResponseCallback<VersionModel> callback) {
        if (info.getRequestBody() != null) {
            Executer.execute(info, apiService.getVersion(info.getRequestBody()), callback);
        }
    }

    @Override
    public void getUserDevice(RequestPattern info, ResponseCallback<UserDeviceModel> callback) {
        if (info.getRequestBody() != null) {
            Executer.execute(info, apiService.getUserDevice(info.getRequestBody()), callback);
        }
    }

    /**
     * The ApiHelper name is getvehicle while the ApiService method is getVehicle; several wrappers
     * below likewise map to differently named service methods.
     */
    @Override
    public void getvehicle(RequestPattern info, ResponseCallback<GetVehicleModel> callback) {
        if (info.getRequestBody() != null) {
            Executer.execute(info, apiService.getVehicle(info.getRequestBody()), callback);
        }
    }

    @Override
    public void forceLogout(RequestPattern info, ResponseCallback<ErrorStatusModel> callback) {
        if (info.getRequestBody() != null) {
            Executer.execute(info, apiService.forceLogout(info.getRequestBody()), callback);
        }
    }

    @Override
    public void dashboardVehicles(RequestPattern info, ResponseCallback<DashboardModel> callback) {
        if (info.getRequestBody() != null) {
            Executer.execute(info, apiService.getDashboardVehicles(info.getRequestBody()), callback);
        }
    }

    /**
     * Forwards to ApiService.getTripReport; the wrapper and service names differ, which matters
     * when tracing which endpoint a screen hits.
     */
    @Override
    public void tripReports(RequestPattern info, ResponseCallback<TripReportModel> callback) {
        if (info.getRequestBody() != null) {
            Executer.execute(info, apiService.getTripReport(info.getRequestBody()), callback);
        }
    }

    @Override
    public void alertvehicle(RequestPattern info, ResponseCallback<AlertVehicleModel> callback) {
        if (info.getRequestBody() != null) {
            Executer.execute(info, apiService.alertvehicle(info.getRequestBody()), callback);
        }
    }

    @Override
    public void alertDetails(RequestPattern info, ResponseCallback<AlertDetailsModel> callback) {
        if (info.getRequestBody() != null) {
            Executer.execute(info, apiService.alertdetails(info.getRequestBody()), callback);
        }
    }

    @Override
    public void alertType(RequestPattern info, ResponseCallback<AlertTypeModel> callback) {
        if (info.getRequestBody() != null) {
            Executer.execute(info, apiService.getAlertType(info.getRequestBody()), callback);
        }
    }

    /**
     * Forwards to ApiService.getJObReport, whose exact spelling must be kept when searching for
     * the endpoint.
     */
    @Override
    public void jobReports(RequestPattern info, ResponseCallback<JobReportModel> callback) {
        if (info.getRequestBody() != null) {
            Executer.execute(info, apiService.getJObReport(info.getRequestBody()), callback);
        }
    }

    @Override
    public void vehicleStatus(RequestPattern info, ResponseCallback<VehicleStatusModel> callback) {
        if (info.getRequestBody() != null) {
            Executer.execute(info, apiService.vehicleStatus(info.getRequestBody()), callback);
        }
    }

    /**
     * Unlike the other methods, the body is passed in directly and no Executer or callback is
     * involved; the caller subscribes to the result.
     */
    @Override
    public Observable<LocateModel> spotVehicle(RequestBody requestBody) {
        if (requestBody != null) {
            return apiService.locateVehicle(requestBody);
        }
        // Returned when the body is null, so callers must null-check before subscribing or a
        // NullPointerException follows.
        return null;
    }

    @Override
    public void vehicleHistory(RequestPattern info, ResponseCallback<HistoryModel> callback) {
        if (info.getRequestBody() != null) {
            Executer.execute(info, apiService.vehicleHistory(info.getRequestBody()), callback);
        }
    }

    @Override
    public void viewAll(RequestPattern info, ResponseCallback<ViewAllModel> callback) {
        if (info.getRequestBody() != null) {
            Executer.execute(info, apiService.viewAll(info.getRequestBody()), callback);
        }
    }

    @Override
    public void vehicleRoute(RequestPattern info, ResponseCallback<RouteModel> callback) {
        if (info.getRequestBody() != null) {
            Executer.execute(info, apiService.vehicleRoute(info.getRequestBody()), callback);
        }
    }

    /**
     * Only sends the logout request; the local logged-in flag in PreferenceManager is not changed
     * here.
     */
    @Override
    public void logout(RequestPattern info, ResponseCallback<ErrorStatusModel> callback) {
        if (info.getRequestBody() != null) {
            Executer.execute(info, apiService.logout(info.getRequestBody()), callback);
        }
    }

    @Override
    public void forgot(RequestPattern info, final ResponseCallback<ErrorStatusModel> callback) {
        if (info.getRequestBody() != null) {
            Executer.execute(info, apiService.forgot(info.getRequestBody()), callback);
        }
    }

    @Override
    public void renameVehicle(RequestPattern info, final ResponseCallback<ErrorStatusModel> callback) {
        if (info.getRequestBody() != null) {
            Executer.execute(info, apiService.renameVehicle(info.getRequestBody()), callback);
        }
    }

    @Override
    public void subscriptionVehicle(RequestPattern info, ResponseCallback<SuscriptionVehicleModel> callback) {
        if (info.getRequestBody() != null) {
            Executer.execute(info, apiService.subscriptionVehicle(info.getRequestBody()), callback);
        }
    }

    @Override
    public void subscriptionVehicledate(RequestPattern info, ResponseCallback<SuscriptionVehicleDateModel> callback) {
        // Same guard as the other methods: with a null body nothing is sent and the callback stays
        // silent.
        if (info.getRequestBody() != null) {
            Executer.execute(info, apiService.subscriptionVehicledate(info.getRequestBody()), callback);
        }

    }
}
