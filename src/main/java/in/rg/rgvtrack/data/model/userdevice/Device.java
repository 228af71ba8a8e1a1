/*
 * Gson-mapped device entry from the user device response, carrying a vehicle number, an id string
 * and a vehicle image string, each with a getter and setter.
 */
package in.rg.rgvtrack.data.model.userdevice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Device {

    @SerializedName("vehicleNumber")
    @Expose
    private String vehicleNumber;

    @SerializedName("transightId")
    @Expose
    private String transightId;


    public String getVehicleImage() {
        return vehicleImage;
    }

    public void setVehicleImage(String vehicleImage) {
        this.vehicleImage = vehicleImage;
    }

    /**
     * Declared after its accessors; Gson binds by field through reflection, so the order of fields
     * in the class has no effect on parsing.
     */
    @SerializedName("vehicleImage")
    @Expose
    private String vehicleImage;


    public String getTransightId() {
        return transightId;
    }

    public void setTransightId(String transightId) {
        this.transightId = transightId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

}
