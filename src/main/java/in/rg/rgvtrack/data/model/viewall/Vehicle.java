/*
 * Gson maps one entry of the all-vehicles list onto seven string fields, one per key named in
 * @SerializedName, and leaves a field null when its key is missing.
 */
package in.rg.rgvtrack.data.model.viewall;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A vehicle on the all-vehicles map; latitude and longitude are decimal strings.
 */
public class Vehicle {

    @SerializedName("vehicleNumber")
    @Expose
    private String vehicleNumber;
    /**
     * vehicleStatus is free text here; this class limits it to no set of values.
     */
    @SerializedName("vehicleStatus")
    @Expose
    private String vehicleStatus;
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    /**
     * ignition is a String, not a Boolean, so a JSON true or false arrives as the text "true" or
     * "false", and comparisons must be made on strings.
     */
    @SerializedName("ignition")
    @Expose
    private String ignition;
    /**
     * speed is text too; a JSON number under "speed" is read into it as its decimal form.
     */
    @SerializedName("speed")
    @Expose
    private String speed;
    /**
     * time is passed through unparsed; this class fixes no format for it.
     */
    @SerializedName("time")
    @Expose
    private String time;

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getVehicleStatus() {
        return vehicleStatus;
    }

    public void setVehicleStatus(String vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getIgnition() {
        return ignition;
    }

    public void setIgnition(String ignition) {
        this.ignition = ignition;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
