/*
 * Gson target for the all-vehicles reply: "status" plus one ViewAllData object under "data".
 * Reaching the vehicles takes two steps, and either one can be null.
 */
package in.rg.rgvtrack.data.model.viewall;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ViewAllModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private ViewAllData data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ViewAllData getData() {
        return data;
    }

    public void setData(ViewAllData data) {
        this.data = data;
    }
}
