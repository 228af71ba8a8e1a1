/*
 * One trip row of the trip report page. Gson copies five keys into string fields unchanged and
 * leaves each null when its key is missing; the class holds no logic of its own.
 */
package in.rg.rgvtrack.data.model.tripreport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripReportData {

    /**
     * Times stay as text; nothing here parses them or checks that startTime comes before endTime.
     */
    @SerializedName("startTime")
    @Expose
    private String startTime;
    @SerializedName("endTime")
    @Expose
    private String endTime;
    /**
     * distance is a String even when the reply sends a number, since Gson reads a JSON number into
     * a String field as its decimal text.
     */
    @SerializedName("distance")
    @Expose
    private String distance;
    /**
     * The two location fields are text only, with no coordinates, so this row alone gives no point
     * to place on a map.
     */
    @SerializedName("startLocation")
    @Expose
    private String startLocation;
    @SerializedName("endLocation")
    @Expose
    private String endLocation;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getStartLocation() {
        return startLocation;
    }

    public void setStartLocation(String startLocation) {
        this.startLocation = startLocation;
    }

    public String getEndLocation() {
        return endLocation;
    }

    public void setEndLocation(String endLocation) {
        this.endLocation = endLocation;
    }
}
