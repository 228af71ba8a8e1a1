/*
 * Gathers the server root address and the relative endpoint paths the app's requests use; every
 * member is a compile-time String constant with no logic. Most paths share one versioned prefix,
 * while the user-limit and parent-vehicle paths use two other prefixes.
 */
package in.rg.rgvtrack;

public final class Urls {
    /**
     * Root address kept apart from the paths below, so changing it here moves every endpoint that
     * is resolved against it.
     */
    public static final String BASE_URL = "https://tracking.example/";
    public static final String VERSION_URL = "/proApi/v1/getAppVersion/";
    /**
     * These two paths use prefixes unlike the rest, so editing the shared prefix does not reach
     * them.
     */
    public static final String ISUSERLIMIT_URL = "/apT4WETi/v1/is_userlimit_exceed/";
    public static final String USERDEVICE_URL = "/apGWTTi/v1/parent_vehicles/";
    public static final String LOGIN_URL = "/proApi/v1/login/";
    public static final String GETVEHICLE_URL = "/proApi/v1/getVehicles/";
    public static final String FORCELOGOUT = "/proApi/v1/forceLogout/";
    public static final String DASHBOARDVEHICLES_URL = "/proApi/v1/allVehicleDatas/";
    public static final String TRIPREPORT_URL = "/proApi/v1/tripReport/";
    public static final String ALERTVEHICLE = "/proApi/v1/alertVehicles/";
    public static final String ALERTTYPE = "/proApi/v1/alertTypes/";
    public static final String ALERTDETAILS = "/proApi/v1/alertDetails/";
    public static final String JOBREPORT_URL = "/proApi/v1/jobReport/";
    public static final String VEHICLESTATUS_URL = "/proApi/v1/getVehicleStatus/";
    public static final String LOCATEVEHICLE_URL = "/proApi/v1/spotVehicle/";
    public static final String VEHICLEHISTORY_URL = "/proApi/v1/vehicleHistory/";
    public static final String VIEWALL_URL = "/proApi/v1/viewAll/";
    public static final String ROUTE_URL = "/proApi/v1/getRoutes/";
    public static final String LOGOUT_URL = "/proApi/v1/appLogout/";
    public static final String FORGOT = "/proApi/v1/forget/";
    public static final String RENAMEVEHICLE = "/proApi/v1/changeVehicleNumber/";
    public static final String SUBSCRIPTIONVEHICLE = "/proApi/v1/subscriptionVehicle/";
    public static final String SUBSCRIPTIONVEHICLEDATE = "/proApi/v1/reminder/";


}
