/*
 * Holds one alert type and how many alerts it has, which Gson reads from the "type" and "count"
 * keys.
 */
package in.rg.rgvtrack.data.model.alerttype;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlertTypeData {

    @SerializedName("type")
    @Expose
    private String type;
    /**
     * count is kept as text, and Gson also reads a JSON number into this String, so callers parse
     * it before any arithmetic.
     */
    @SerializedName("count")
    @Expose
    private String count;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
