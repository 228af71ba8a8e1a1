/*
 * Exercises six DataRepository calls against TestServer. One test checks that each call reaches
 * its own path and that the JSON is parsed into its model. The other checks that each kind of
 * outcome reaches a distinct callback method: success, HTTP error, unparsable body, dropped
 * connection, 204 and empty body. Reply records which method ran and what it got, and
 * TestServer.waitFor runs the main looper until all six are filled.
 */
package in.rg.rgvtrack.data;

import in.rg.rgvtrack.TestServer;
import in.rg.rgvtrack.data.local.DbManager;
import in.rg.rgvtrack.data.model.alertdetails.AlertDetailsModel;
import in.rg.rgvtrack.data.model.alertvehicle.AlertVehicleModel;
import in.rg.rgvtrack.data.model.history.HistoryModel;
import in.rg.rgvtrack.data.model.jobreport.JobReportModel;
import in.rg.rgvtrack.data.model.tripreport.TripReportModel;
import in.rg.rgvtrack.data.model.userdevice.UserDeviceModel;
import in.rg.rgvtrack.data.pref.PreferenceManager;
import in.rg.rgvtrack.data.remote.APIError;
import in.rg.rgvtrack.data.remote.ApiManger;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DataRepositoryTest {
    private DataRepository repository;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // getInstance runs after TestServer.start() has nulled the singleton, so it builds a fresh
        // repository instead of returning the previous test's.
        repository = DataRepository.getInstance(ApiManger.getInstance(),
                DbManager.getInstance(RuntimeEnvironment.getApplication()), PreferenceManager.getInstance());
    }

    /**
     * Every call sends the same small JSON body; only the path decides which reply TestServer
     * sends, and the body is not checked here.
     */
    private static RequestPattern request() {
        return new RequestPattern.RequestBuilder()
                .setRequestBody(RequestBody.create(MediaType.parse("application/json"), "{\"userId\":\"1\"}")).build();
    }

    /** Which callback method a reply reached, and what it carried. */
    private static class Reply<T> extends ResponseCallback<T> {
        String route;
        T model;
        RequestInfo info;
        APIError error;

        Reply() {
            // The superclass gets null; none of the overrides below call through to it.
            super(null);
        }

        @Override
        public void onSuccess(RequestInfo requestInfo, T t) {
            route = "success";
            info = requestInfo;
            model = t;
        }

        @Override
        public void onError(RequestInfo requestInfo, APIError errorResponse) {
            route = "error";
            info = requestInfo;
            error = errorResponse;
        }

        @Override
        public void onNetworkNotAvailable(RequestInfo requestInfo) {
            route = "network";
        }

        @Override
        public void onDataNotAvailable(RequestInfo requestInfo) {
            route = "noData";
        }
    }

    @Test
    public void callsTheScreensDoNotMakeReachTheirPathsAndHandBackTheirModels() {
        // The paths do not all share a prefix: getUserDevice goes to apGWTTi, the rest to proApi.
        // A mistyped path gets TestServer's 404, and the wait then fails after 10 s instead of
        // filling the model.
        TestServer.reply("/proApi/v1/alertVehicles/",
                "{\"status\":\"1\",\"data\":[{\"id\":4,\"vehicleNumber\":\"KA04\"}]}");
        TestServer.reply("/proApi/v1/alertDetails/",
                "{\"status\":\"1\",\"data\":[{\"id\":\"8\",\"info\":\"Overspeed\"}]}");
        TestServer.reply("/proApi/v1/vehicleHistory/",
                "{\"status\":\"1\",\"data\":[{\"latitude\":\"12.9\",\"longitude\":\"77.6\"}]}");
        TestServer.reply("/apGWTTi/v1/parent_vehicles/", "{\"status\":\"1\",\"data\":[{\"vehicleNumber\":\"KA05\"}]}");
        // totalPages is a JSON number and comes back as Integer 3, while currentPage is the string
        // "2" and stays a String.
        TestServer.reply("/proApi/v1/tripReport/",
                "{\"status\":\"1\",\"data\":[{\"endLocation\":\"Depot\"}],\"totalPages\":3}");
        TestServer.reply("/proApi/v1/jobReport/",
                "{\"status\":\"1\",\"data\":[{\"location\":\"Yard\"}],\"currentPage\":\"2\"}");
        Reply<AlertVehicleModel> alertVehicles = new Reply<>();
        Reply<AlertDetailsModel> alertDetails = new Reply<>();
        Reply<HistoryModel> history = new Reply<>();
        Reply<UserDeviceModel> devices = new Reply<>();
        Reply<TripReportModel> trips = new Reply<>();
        Reply<JobReportModel> jobs = new Reply<>();
        repository.alertvehicle(request(), alertVehicles);
        repository.alertDetails(request(), alertDetails);
        repository.vehicleHistory(request(), history);
        repository.getUserDevice(request(), devices);
        repository.tripReports(request(), trips);
        repository.jobReports(request(), jobs);
        // The wait is on model, not route, so a call that ends in an error callback leaves this
        // wait to fail.
        TestServer.waitFor(() -> jobs.model != null && trips.model != null && devices.model != null
                && history.model != null && alertDetails.model != null && alertVehicles.model != null);

        assertEquals("KA04", alertVehicles.model.getData().get(0).getVehicleNumber());
        assertEquals("Overspeed", alertDetails.model.getData().get(0).getInfo());
        assertEquals("77.6", history.model.getData().get(0).getLongitude());
        assertEquals("KA05", devices.model.getData().get(0).getVehicleNumber());
        assertEquals("Depot", trips.model.getData().get(0).getEndLocation());
        assertEquals(Integer.valueOf(3), trips.model.getTotalPages());
        assertEquals("Yard", jobs.model.getData().get(0).getLocation());
        assertEquals("2", jobs.model.getCurrentPage());
    }

    @Test
    public void eachOutcomeReachesItsOwnCallbackMethod() {
        // An empty data array with status "1" still parses into a model and counts as success.
        TestServer.reply("/proApi/v1/alertVehicles/", "{\"status\":\"1\",\"data\":[]}");
        TestServer.reply("/proApi/v1/alertDetails/", new MockResponse().setResponseCode(500));
        // A 200 reply with an HTML body cannot be parsed as JSON; the test expects this to be
        // reported through onError, not onDataNotAvailable.
        TestServer.reply("/proApi/v1/vehicleHistory/", "<html>Bad gateway</html>");
        // The server closes the connection after reading the request, so no response arrives at
        // all; this is expected to reach onNetworkNotAvailable.
        TestServer.reply("/apGWTTi/v1/parent_vehicles/",
                new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST));
        // A 204, and a 200 with an empty body on the next line, both leave nothing to parse, and
        // both are expected at onDataNotAvailable.
        TestServer.reply("/proApi/v1/tripReport/", new MockResponse().setResponseCode(204));
        TestServer.reply("/proApi/v1/jobReport/", "");
        Reply<AlertVehicleModel> success = new Reply<>();
        Reply<AlertDetailsModel> serverError = new Reply<>();
        Reply<HistoryModel> unreadable = new Reply<>();
        Reply<UserDeviceModel> dropped = new Reply<>();
        Reply<TripReportModel> noContent = new Reply<>();
        Reply<JobReportModel> emptyBody = new Reply<>();
        repository.alertvehicle(request(), success);
        repository.alertDetails(request(), serverError);
        repository.vehicleHistory(request(), unreadable);
        repository.getUserDevice(request(), dropped);
        repository.tripReports(request(), noContent);
        repository.jobReports(request(), emptyBody);
        // The wait is on route, which every callback sets, so the outcomes that carry no model
        // also end it.
        TestServer.waitFor(() -> success.route != null && serverError.route != null && unreadable.route != null
                && dropped.route != null && noContent.route != null && emptyBody.route != null);

        assertEquals("success", success.route);
        assertEquals("1", success.model.getStatus());
        assertTrue(success.info.getUrl().endsWith("/proApi/v1/alertVehicles/"));
        // RequestInfo carries the URL and HTTP status of the reply. For the 500 reply, the same
        // code is expected in both the APIError and the RequestInfo.
        assertEquals(200, success.info.getResponseCode());
        assertEquals("error", serverError.route);
        assertEquals(500, serverError.error.getCode());
        assertEquals(500, serverError.info.getResponseCode());
        assertEquals("error", unreadable.route);
        assertEquals("network", dropped.route);
        assertEquals("noData", noContent.route);
        assertEquals("noData", emptyBody.route);
    }
}
