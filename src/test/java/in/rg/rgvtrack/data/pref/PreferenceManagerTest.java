/*
 * Checks that PreferenceManager keeps its values across a new instance. Values written through one
 * instance are read back after the singleton is dropped and rebuilt, as in a new process. After
 * clearPref(), the SharedPreferences file named after the package holds no entries.
 */
package in.rg.rgvtrack.data.pref;

import android.content.Context;

import in.rg.rgvtrack.app.RgvtrackApp;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PreferenceManagerTest {

    /** A new process: the store is opened again. */
    private static PreferenceManager restart() throws Exception {
        // Nulling the private static field through reflection forces getInstance() to build a new
        // manager that reads the stored values again.
        Field instance = PreferenceManager.class.getDeclaredField("preferenceManager");
        instance.setAccessible(true);
        instance.set(null, null);
        return PreferenceManager.getInstance();
    }

    @Test
    public void valuesOutliveARestartAndClearPrefWipesThem() throws Exception {
        PreferenceManager preferences = restart();
        preferences.setLoggedIn(true);
        preferences.setToken("t-1");
        preferences.setUserId("7");
        preferences.setUuid("u-1");
        // isRememberUser(true) is used here as a setter. Its value is not read back, but clearPref
        // must remove it too for getAll() to come out empty.
        preferences.isRememberUser(true);

        preferences = restart();
        assertTrue(preferences.isLoggedIn());
        assertEquals("t-1", preferences.getToken());
        assertEquals("7", preferences.getUserId());
        assertEquals("u-1", preferences.getUuid());

        preferences.clearPref();
        assertTrue(RgvtrackApp.getContext().getSharedPreferences(RgvtrackApp.getContext().getPackageName(),
                Context.MODE_PRIVATE).getAll().isEmpty());
    }
}
