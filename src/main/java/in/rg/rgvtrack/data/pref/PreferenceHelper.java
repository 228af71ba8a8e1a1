/*
 * Contract for the session and profile values kept on the device, implemented over
 * SharedPreferences by PreferenceManager in the same package.
 */
package in.rg.rgvtrack.data.pref;

public interface PreferenceHelper {
     boolean isLoggedIn();

     void setLoggedIn(boolean sessionStatus);

     void logOut();

     void setEmail(String email);

     void setImageThumbUrl(String imageurl);

     void setImagelargeUrl(String imageurl);

     void setName(String name);

     void setUserId(String userId);

    void setPhone(String s);

    void setToken(String s);

    void setUuid(String s);

    String getToken();

    String getUserId();

    String getUuid();

    void clearPref();

    void setCompany(String s);

    /**
     * In PreferenceManager this writes the flag rather than reading it, and it returns nothing.
     */
    void isRememberUser(boolean userCheck);
}
