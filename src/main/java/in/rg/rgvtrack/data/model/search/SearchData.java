package in.rg.rgvtrack.data.model.search;

import java.io.Serializable;

/**
 * The vehicle chosen on the search screen, handed back to its caller inside an Intent.
 */
public class SearchData implements Serializable {

    private String id;
    private String vehicleNumber;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }
}
