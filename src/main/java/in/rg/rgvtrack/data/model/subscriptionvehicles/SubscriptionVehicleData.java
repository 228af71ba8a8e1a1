/*
 * One row of the reminder vehicle list, read by Gson from "id", "vehicleNumber", "notifyDate" and
 * "count"; a key the reply omits leaves its field null.
 */
package in.rg.rgvtrack.data.model.subscriptionvehicles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriptionVehicleData {

    /**
     * Boxed Integer: null when the key is absent, so unboxing it without a check throws
     * NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("vehicleNumber")
    @Expose
    private String vehicleNumber;
    /**
     * notifyDate is the server's text; this class never parses it.
     */
    @SerializedName("notifyDate")
    @Expose
    private String notifyDate;
    /**
     * A JSON number with a fractional part, such as 1.5, under "count" makes Gson fail the whole
     * parse, because Integer takes only whole values.
     */
    @SerializedName("count")
    @Expose
    private Integer count;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getNotifyDate() {
        return notifyDate;
    }

    public void setNotifyDate(String notifyDate) {
        this.notifyDate = notifyDate;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
