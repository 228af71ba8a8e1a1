/*
 * Gson target for the locate reply. Unlike the list replies, its "data" is a single object, so
 * getData returns one LocateData or null.
 */
package in.rg.rgvtrack.data.model.locate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocateModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private LocateData data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public LocateData getData() {
        return data;
    }

    public void setData(LocateData data) {
        this.data = data;
    }
}
