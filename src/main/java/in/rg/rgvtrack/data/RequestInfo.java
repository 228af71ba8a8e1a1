/*
 * Read-only description of a request, holding its URL, data source label, fetch time and response
 * code, built through the nested builder and passed to every BaseResponseCallback method.
 */
package in.rg.rgvtrack.data;

public final class RequestInfo {

    private String url;
    private String dataRepo;
    private String fetchingTime;
    /**
     * Stays 0 when the builder's responseCode() is never called.
     */
    private int responseCode;

    private RequestInfo(RequestInfoBuilder builder) {
        this.url = builder.url;
        this.dataRepo = builder.dataRepo;
        this.fetchingTime = builder.fetchingTime;
        this.responseCode = builder.responseCode;
    }

    public String getUrl() {
        return url;
    }

    public String getDataRepo() {
        return dataRepo;
    }

    public String getFetchingTime() {
        return fetchingTime;
    }

    public int getResponseCode() {
        return responseCode;
    }


    public static class RequestInfoBuilder {
        private String url;
        private String dataRepo;
        private String fetchingTime;
        private int responseCode;

        public RequestInfoBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestInfoBuilder dataRepo(String dataRepo) {
            this.dataRepo = dataRepo;
            return this;
        }

        /**
         * Stores the fetch time as free text; no format is checked.
         */
        public RequestInfoBuilder fetchinTime(String fetchingTime) {
            this.fetchingTime = fetchingTime;
            return this;
        }

        public RequestInfoBuilder responseCode(int responseCode) {
            this.responseCode = responseCode;
            return this;
        }

        /**
         * Each build copies the builder's current values, so one builder can produce several
         * records that later setter calls do not change.
         */
        public RequestInfo build() {
            return new RequestInfo(this);
        }

    }
}
