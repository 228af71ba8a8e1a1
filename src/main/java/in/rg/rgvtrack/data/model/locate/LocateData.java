/*
 * Gson reads one vehicle's last position from three keys into three strings, with no logic of its
 * own.
 */
package in.rg.rgvtrack.data.model.locate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Latest position of one vehicle; latitude and longitude are decimal strings.
 */
public class LocateData {

    @SerializedName("vehicleNumber")
    @Expose
    private String vehicleNumber;
    /**
     * Kept as text. Double.parseDouble turns it into a number and throws NumberFormatException on
     * a malformed value, and a missing key leaves it null.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    /**
     * Same rules as latitude; Gson fills each of the two separately, so one can be null while the
     * other is set.
     */
    @SerializedName("longitude")
    @Expose
    private String longitude;

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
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
}
