package in.rg.rgvtrack.utils;

import android.util.Log;

/**
 * App-wide logger. Nothing is logged before init(), which the application calls on start.
 */
public final class AppLogger {
    private static final String TAG = "rgvtrack";
    private static boolean enabled;

    private AppLogger() {
    }

    public static void init() {
        enabled = true;
    }

    public static void d(String message) {
        // String.valueOf, because callers log values that may be null.
        if (enabled) Log.d(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        if (enabled) Log.e(TAG, String.valueOf(message));
    }
}
