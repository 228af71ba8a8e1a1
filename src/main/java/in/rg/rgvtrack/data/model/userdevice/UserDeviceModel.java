/*
 * Gson target for the user's device list: "status" plus a "data" array whose entries become this
 * package's Device type, in reply order.
 */
package in.rg.rgvtrack.data.model.userdevice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserDeviceModel {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Null when "data" is absent.
     */
    @SerializedName("data")
    @Expose
    private List<Device> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<Device> getData() {
        return data;
    }

    public void setData(List<Device> data) {
        this.data = data;
    }
}
