/*
 * Gson maps one JSON object onto these fields, one per key named in @SerializedName; @Expose takes
 * effect only on a Gson built with excludeFieldsWithoutExposeAnnotation. Every field is a
 * reference type, so a key the reply omits leaves its field null, and a Device made with the
 * no-argument constructor has every field null.
 */
package in.rg.rgvtrack.data.model.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One dashboard row. vehicleStatus is "Running", "Idle", "Halted" or "Disconnected"; updatedTime is
 * "yyyy-MM-dd HH:mm:ss". An instance with every field null is the list's loading placeholder.
 */
public class Device {

    /**
     * vehicleId is a String, while GetVehicleData holds its id as an Integer, so matching the two
     * needs a conversion.
     */
    @SerializedName("vehicleId")
    @Expose
    private String vehicleId;
    @SerializedName("vehNo")
    @Expose
    private String vehNo;
    @SerializedName("vehicleStatus")
    @Expose
    private String vehicleStatus;
    /**
     * speed is text, not a number; a JSON number under "speed" is still read into it as its
     * decimal form.
     */
    @SerializedName("speed")
    @Expose
    private String speed;
    /**
     * Boxed Boolean: null means the reply had no "fuelStatus" key, which is not the same as false,
     * and unboxing it unchecked throws NullPointerException.
     */
    @SerializedName("fuelStatus")
    @Expose
    private Boolean fuelStatus;
    @SerializedName("fuel")
    @Expose
    private String fuel;
    @SerializedName("updatedTime")
    @Expose
    private String updatedTime;
    @SerializedName("address")
    @Expose
    private String address;

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehNo() {
        return vehNo;
    }

    public void setVehNo(String vehNo) {
        this.vehNo = vehNo;
    }

    public String getVehicleStatus() {
        return vehicleStatus;
    }

    public void setVehicleStatus(String vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public Boolean getFuelStatus() {
        return fuelStatus;
    }

    public void setFuelStatus(Boolean fuelStatus) {
        this.fuelStatus = fuelStatus;
    }

    public String getFuel() {
        return fuel;
    }

    public void setFuel(String fuel) {
        this.fuel = fuel;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
