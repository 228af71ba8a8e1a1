/*
 * Gson-mapped holder for one halt record in a route response; Gson fills each field from the JSON
 * key named in its @SerializedName, and the values are read back through plain getters and
 * setters.
 */
package in.rg.rgvtrack.data.model.route;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Halt {

    @SerializedName("haltStart")
    @Expose
    private String haltStart;
    /**
     * Coordinates arrive as JSON strings, so callers must parse them to numbers before plotting or
     * doing arithmetic.
     */
    @SerializedName("haltLatitude")
    @Expose
    private String haltLatitude;
    /**
     * The JSON key is spelled with a lower-case l, and the getter and setter keep that spelling.
     */
    @SerializedName("haltlongitude")
    @Expose
    private String haltlongitude;
    @SerializedName("het")
    @Expose
    private String het;


    public String getHaltStart() {
        return haltStart;
    }

    public void setHaltStart(String haltStart) {
        this.haltStart = haltStart;
    }

    public String getHaltLatitude() {
        return haltLatitude;
    }

    public void setHaltLatitude(String haltLatitude) {
        this.haltLatitude = haltLatitude;
    }

    public String getHaltlongitude() {
        return haltlongitude;
    }

    public void setHaltlongitude(String haltlongitude) {
        this.haltlongitude = haltlongitude;
    }

    public String getHet() {
        return het;
    }

    public void setHet(String het) {
        this.het = het;
    }
}
