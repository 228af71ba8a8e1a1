/*
 * Gson target for the vehicle list reply: "status" plus a "data" array of GetVehicleData, kept in
 * reply order.
 */
package in.rg.rgvtrack.data.model.getvehicle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetVehicleModel {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Null when the reply has no "data" key, so check it before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<GetVehicleData> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<GetVehicleData> getData() {
        return data;
    }

    public void setData(List<GetVehicleData> data) {
        this.data = data;
    }
}
