/*
 * Gson fills this alert-details reply from its top-level "status" and "data" keys. Each entry
 * reuses SubscriptionVehicleDateData, the same row type as the reminder pages.
 */
package in.rg.rgvtrack.data.model.alertdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.rg.rgvtrack.data.model.subscriptionvehicledate.SubscriptionVehicleDateData;

import java.util.List;

/**
 * One vehicle's alerts of one type; each entry has the shape of a reminder.
 */
public class AlertDetailsModel {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Null when the reply has no "data" key, while an empty JSON array gives an empty list, so
     * callers need both checks.
     */
    @SerializedName("data")
    @Expose
    private List<SubscriptionVehicleDateData> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<SubscriptionVehicleDateData> getData() {
        return data;
    }

    public void setData(List<SubscriptionVehicleDateData> data) {
        this.data = data;
    }
}
