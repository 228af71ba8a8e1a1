/*
 * Fields of a successful login reply, read by Gson from "uuid", "token" and "userId".
 */
package in.rg.rgvtrack.data.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginData {

    @SerializedName("uuid")
    @Expose
    private String uuid;
    /**
     * token is only carried here; nothing in this class stores or sends it.
     */
    @SerializedName("token")
    @Expose
    private String token;
    /**
     * Boxed Integer, so a reply without "userId" leaves null, and unboxing it then throws.
     */
    @SerializedName("userId")
    @Expose
    private Integer userId;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
