package in.rg.rgvtrack.data.local;

import android.content.Context;

/**
 * The single DbHelper of the app. DbHelper declares no methods yet, so the context callers pass is
 * not needed.
 */
public class DbManager implements DbHelper {

    private static DbManager ourInstance;

    public static synchronized DbManager getInstance(Context context) {
        if (ourInstance == null) {
            ourInstance = new DbManager();
        }
        return ourInstance;
    }

    private DbManager() {
    }
}
