/*
 * Gson-mapped vehicle status data with four string fields named running, disconnected, idle and
 * halted, each read from the JSON key of the same name and exposed by a getter and setter.
 */
package in.rg.rgvtrack.data.model.vehiclestatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleStatusData {

    /**
     * Values are kept as the strings received, so any arithmetic use needs parsing and a fallback
     * for null when a key is missing.
     */
    @SerializedName("running")
    @Expose
    private String running;
    @SerializedName("disconnected")
    @Expose
    private String disconnected;
    @SerializedName("idle")
    @Expose
    private String idle;
    @SerializedName("halted")
    @Expose
    private String halted;

    public String getRunning() {
        return running;
    }

    public void setRunning(String running) {
        this.running = running;
    }

    public String getDisconnected() {
        return disconnected;
    }

    public void setDisconnected(String disconnected) {
        this.disconnected = disconnected;
    }

    public String getIdle() {
        return idle;
    }

    public void setIdle(String idle) {
        this.idle = idle;
    }

    public String getHalted() {
        return halted;
    }

    public void setHalted(String halted) {
        this.halted = halted;
    }
}
