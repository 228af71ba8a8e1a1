/*
 * Shared constants for request parameter names and their fixed values, vehicle status labels and
 * codes, and date formatters that convert between the server's layouts and the screen's layouts.
 */
package in.rg.rgvtrack.app;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class AppConstants {

    public static final String APP_TYPE = "normal";
    public static final String TAG_APP_TYPE = "appType";
    public static final String TAG_USERID = "userId";
    public static final String TAG_UUID = "uuid";
    public static final String TAG_DEVICE_TYPE = "deviceType";
    public static final String DEVICE_TYPE = "a";

    public static final String ALL = "All";
    public static final String DISCONNECTED = "Disconnected";
    public static final String RUNNING = "Running";
    public static final String IDLE = "Idle";
    public static final String HALTED = "Halted";
        public static final String STATUS1 = "1";
    public static final String STATUS2 = "2";
    public static final String STATUS3 = "3";
    public static final String STATUS4 = "4";
    // sdf
    public static final SimpleDateFormat sdfViewDateTime = new SimpleDateFormat("dd-MM-yyyy  hh:mm:ss aa", Locale.US);
    public static final SimpleDateFormat sdfServerDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    public static final SimpleDateFormat sdfViewDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
    public static final SimpleDateFormat sdfServerDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /**
     * Time only, with the same 12-hour pattern as the time part of sdfViewDateTime.
     */
    public static final SimpleDateFormat sdfViewTime = new SimpleDateFormat("hh:mm:ss aa", Locale.US);


    public static String TAG_HISTORY = "tag_history";

    public static final String DATE = "date";
    public static final String TIME = "time";

    public static final String IMAGE_DIR = "TransightCompassPro";

}
