/*
 * Gson-mapped item from the subscription vehicle date response, holding an id, an info text, an
 * alert time string and two flags, each exposed through a getter and setter pair.
 */
package in.rg.rgvtrack.data.model.subscriptionvehicledate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriptionVehicleDateData {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("info")
    @Expose
    private String info;
    @SerializedName("alertTime")
    @Expose
    private String alertTime;

    /**
     * The snake_case JSON key is mapped onto the camelCase field here; renaming the field is
     * harmless, but changing the annotation value stops the flag from being parsed.
     */
    @SerializedName("is_read")
    @Expose
    private Boolean isRead;

    /**
     * Both flags are boxed Boolean, so a key absent from the JSON leaves null, and unboxing that
     * directly throws NullPointerException; Boolean.TRUE.equals avoids this.
     */
    @SerializedName("isPayment")
    @Expose
    private Boolean isPayment;



    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getAlertTime() {
        return alertTime;
    }

    public void setAlertTime(String alertTime) {
        this.alertTime = alertTime;
    }

    public Boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(Boolean isRead) {
        this.isRead = isRead;
    }

    public Boolean getIsPayment() {
        return isPayment;
    }

    public void setIsPayment(Boolean isPayment) {
        this.isPayment = isPayment;
    }
}
