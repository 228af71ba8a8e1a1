/*
 * Stores the login state, token, user id, uuid and profile strings in one private
 * SharedPreferences file named after the app package, reached through a lazily created shared
 * instance. Every setter writes a single key with apply(), which updates the in-memory map at once
 * and persists to disk in the background, so a get right after a set sees the new value. The
 * string getters return an empty string for a missing key, so callers test for empty rather than
 * null.
 */
package in.rg.rgvtrack.data.pref;

import android.content.Context;
import android.content.SharedPreferences;

import in.rg.rgvtrack.app.RgvtrackApp;

public class PreferenceManager implements PreferenceHelper {
    private static final String PREF_KEY_LOGGED_IN = "pref_key_logged_in";
    private static final String PREF_KEY_EMAIL = "pref_key_email";
    private static final String PREF_KEY_USERID = "pref_key_userid";
    private static final String PREF_KEY_NAME = "pref_key_name";
    private static final String PREF_KEY_TOKEN = "pref_key_token";
    private static final String PREF_KEY_UUID = "pref_key_uuid";
    private static final String PREF_KEY_PHONE = "pref_key_phone";
    private static final String PREF_KEY_THUMBURL = "pref_key_thumburl";
    private static final String PREF_KEY_LARGEURL = "pref_key_largeurl";
    private static final String PREF_KEY_COMPANY = "pref_key_company";
    private static final String PREF_KEY_REMEMBER_USER = "pref_key_rememberuser";
    /**
     * Both fields are static: the first getInstance call opens the file, and every later call
     * returns the same object sharing this handle.
     */
    private static SharedPreferences sharedPreferences;
    private static PreferenceManager preferenceManager;

    public static PreferenceManager getInstance() {
        if (preferenceManager == null) {
            preferenceManager = new PreferenceManager();
        }
        return preferenceManager;
    }

    /**
     * Requires RgvtrackApp.getContext() to be non-null when getInstance is first called, otherwise
     * calling getPackageName on it throws NullPointerException.
     */
    private PreferenceManager() {
        String prefFileName = RgvtrackApp.getContext().getPackageName();
        sharedPreferences = RgvtrackApp.getContext().getSharedPreferences(prefFileName,
                Context.MODE_PRIVATE);
    }

    @Override
    public boolean isLoggedIn() {
        return sharedPreferences.getBoolean(PREF_KEY_LOGGED_IN, false);
    }

    @Override
    public void setLoggedIn(boolean sessionStatus) {
        sharedPreferences.edit().putBoolean(PREF_KEY_LOGGED_IN, sessionStatus).apply();
    }

    /**
     * Only flips the logged-in flag to false; the token, user id and other keys stay stored until
     * clearPref runs.
     */
    @Override
    public void logOut() {
        sharedPreferences.edit().putBoolean(PREF_KEY_LOGGED_IN, false).apply();
    }

    @Override
    public void setEmail(String email) {
        sharedPreferences.edit().putString(PREF_KEY_EMAIL, email).apply();
    }

    @Override
    public void setImageThumbUrl(String url) {
        sharedPreferences.edit().putString(PREF_KEY_THUMBURL, url).apply();
    }

    @Override
    public void setImagelargeUrl(String url) {
        sharedPreferences.edit().putString(PREF_KEY_LARGEURL, url).apply();
    }

    @Override
    public void setName(String name) {
        sharedPreferences.edit().putString(PREF_KEY_NAME, name).apply();
    }

    @Override
    public void setUserId(String userId) {
        sharedPreferences.edit().putString(PREF_KEY_USERID, userId).apply();
    }

    @Override
    public void setPhone(String phone) {
        sharedPreferences.edit().putString(PREF_KEY_PHONE, phone).apply();
    }

    @Override
    public void setToken(String token) {
        sharedPreferences.edit().putString(PREF_KEY_TOKEN, token).apply();
    }

    @Override
    public void setUuid(String uuId) {
        sharedPreferences.edit().putString(PREF_KEY_UUID, uuId).apply();
    }

    @Override
    public String getToken() {
        return sharedPreferences.getString(PREF_KEY_TOKEN, "");
    }

    @Override
    public String getUserId() {
        return sharedPreferences.getString(PREF_KEY_USERID, "");
    }

    @Override
    public String getUuid() {
        return sharedPreferences.getString(PREF_KEY_UUID, "");
    }

    /**
     * Removes every key in this file, including the logged-in and remember-user flags, so
     * isLoggedIn returns false afterwards and the string getters return empty strings.
     */
    @Override
    public void clearPref() {
        sharedPreferences.edit().clear().apply();
    }

    @Override
    public void setCompany(String s) {
        sharedPreferences.edit().putString(PREF_KEY_COMPANY, s).apply();
    }

    /**
     * Writes the flag under PREF_KEY_REMEMBER_USER; despite the is prefix it returns nothing.
     */
    @Override
    public void isRememberUser(boolean userCheck) {
        sharedPreferences.edit().putBoolean(PREF_KEY_REMEMBER_USER, userCheck).apply();
    }

}
