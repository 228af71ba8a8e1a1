/*
 * Gson target for the vehicle-status reply. Its "data" is one VehicleStatusData object rather than
 * a list, so getData returns that object, or null when the key is missing.
 */
package in.rg.rgvtrack.data.model.vehiclestatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleStatusModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private VehicleStatusData data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public VehicleStatusData getData() {
        return data;
    }

    public void setData(VehicleStatusData data) {
        this.data = data;
    }
}
