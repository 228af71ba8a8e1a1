/*
 * Gson target for the alert-type list: "status" plus a "data" array whose entries become
 * AlertTypeData in reply order.
 */
package in.rg.rgvtrack.data.model.alerttype;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlertTypeModel {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Null when the reply leaves out "data", so check it before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<AlertTypeData> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<AlertTypeData> getData() {
        return data;
    }

    public void setData(List<AlertTypeData> data) {
        this.data = data;
    }
}
