/*
 * Gson maps each key named in @SerializedName onto its field. The ends, times and distance stay as
 * the server's text, and the two arrays become lists in reply order. Every field is a reference
 * type and stays null when its key is missing.
 */
package in.rg.rgvtrack.data.model.route;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A day's route of one vehicle: its ends, the track points in order and the halts on the way.
 * Coordinates are decimal strings.
 */
public class RouteData {

    /**
     * The start point needs both startLatitude and startLongitude. Gson fills each on its own, so
     * one can be present while the other is null.
     */
    @SerializedName("startLatitude")
    @Expose
    private String startLatitude;
    @SerializedName("startLongitude")
    @Expose
    private String startLongitude;
    /**
     * startTime and endTime are passed through as text; nothing here checks that the start comes
     * before the end.
     */
    @SerializedName("startTime")
    @Expose
    private String startTime;
    @SerializedName("endTime")
    @Expose
    private String endTime;
    @SerializedName("endLatitude")
    @Expose
    private String endLatitude;
    @SerializedName("endLongitude")
    @Expose
    private String endLongitude;
    /**
     * distance is a String; a JSON number here is read in as its decimal text, and this class
     * fixes no unit for it.
     */
    @SerializedName("distance")
    @Expose
    private String distance;
    /**
     * The track points in reply order. Null means the "latlongs" key was absent, while an empty
     * array gives an empty list.
     */
    @SerializedName("latlongs")
    @Expose
    private List<Latlong> latlongs;
    /**
     * Null when the reply has no "halts" key, independently of latlongs.
     */
    @SerializedName("halts")
    @Expose
    private List<Halt> halts;

    public String getStartLatitude() {
        return startLatitude;
    }

    public void setStartLatitude(String startLatitude) {
        this.startLatitude = startLatitude;
    }

    public String getStartLongitude() {
        return startLongitude;
    }

    public void setStartLongitude(String startLongitude) {
        this.startLongitude = startLongitude;
    }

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

    public String getEndLatitude() {
        return endLatitude;
    }

    public void setEndLatitude(String endLatitude) {
        this.endLatitude = endLatitude;
    }

    public String getEndLongitude() {
        return endLongitude;
    }

    public void setEndLongitude(String endLongitude) {
        this.endLongitude = endLongitude;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public List<Latlong> getLatlongs() {
        return latlongs;
    }

    public void setLatlongs(List<Latlong> latlongs) {
        this.latlongs = latlongs;
    }

    public List<Halt> getHalts() {
        return halts;
    }

    public void setHalts(List<Halt> halts) {
        this.halts = halts;
    }
}
