/*
 * Gson target for a history reply. It reuses Latlong from the route model, so each point is a pair
 * of coordinate strings that callers must parse to get numbers.
 */
package in.rg.rgvtrack.data.model.history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.rg.rgvtrack.data.model.route.Latlong;

import java.util.List;

/**
 * A vehicle's track points, in the order it passed them.
 */
public class HistoryModel {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Null when "data" is absent; an empty array gives an empty list with no points.
     */
    @SerializedName("data")
    @Expose
    private List<Latlong> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<Latlong> getData() {
        return data;
    }

    public void setData(List<Latlong> data) {
        this.data = data;
    }
}
