/*
 * Wraps the "devices" array inside the dashboard reply's "data" object. Each element becomes a
 * Device, and the list stays null when the key is missing.
 */
package in.rg.rgvtrack.data.model.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DashboardData {

    @SerializedName("devices")
    @Expose
    private List<Device> devices;

    public List<Device> getDevices() {
        return devices;
    }

    public void setDevices(List<Device> devices) {
        this.devices = devices;
    }
}
