/*
 * One row of the job report page, read by Gson from "jobName", "jobTime" and "location". All three
 * are plain strings passed through unchanged, and a key the reply omits leaves its field null.
 */
package in.rg.rgvtrack.data.model.jobreport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JobReportData {

    @SerializedName("jobName")
    @Expose
    private String jobName;
    /**
     * jobTime stays as the server's text; nothing here parses it or checks its format.
     */
    @SerializedName("jobTime")
    @Expose
    private String jobTime;
    @SerializedName("location")
    @Expose
    private String location;

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getJobTime() {
        return jobTime;
    }

    public void setJobTime(String jobTime) {
        this.jobTime = jobTime;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
