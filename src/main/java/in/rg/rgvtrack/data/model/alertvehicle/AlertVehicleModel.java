/*
 * Gson target for the vehicles having alerts of one type. It reuses GetVehicleData, so each entry
 * carries only an id and a vehicle number, the same shape as the plain vehicle list.
 */
package in.rg.rgvtrack.data.model.alertvehicle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.rg.rgvtrack.data.model.getvehicle.GetVehicleData;

import java.util.List;

/**
 * The vehicles that have alerts of one type.
 */
public class AlertVehicleModel {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Null, not empty, when the reply leaves out "data".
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
