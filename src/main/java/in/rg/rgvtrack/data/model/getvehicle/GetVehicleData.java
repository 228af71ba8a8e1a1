/*
 * One vehicle of the vehicle list as Gson reads it: a numeric "id" and its "vehicleNumber". The
 * alert-vehicle list uses the same shape.
 */
package in.rg.rgvtrack.data.model.getvehicle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetVehicleData {

    /**
     * Boxed Integer, so an absent "id" stays null and unboxing it then throws.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("vehicleNumber")
    @Expose
    private String vehicleNumber;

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
}
