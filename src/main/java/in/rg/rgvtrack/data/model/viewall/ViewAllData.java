/*
 * Wraps the "vehicles" array inside the all-vehicles reply's "data" object. Each element becomes a
 * Vehicle, and the list is null when the key is absent.
 */
package in.rg.rgvtrack.data.model.viewall;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ViewAllData {

    @SerializedName("vehicles")
    @Expose
    private List<Vehicle> vehicles;

    public List<Vehicle> getVehicles() {
        return vehicles;
    }

    public void setVehicles(List<Vehicle> vehicles) {
        this.vehicles = vehicles;
    }
}
