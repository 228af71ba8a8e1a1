/*
 * Describes one outgoing request for the data layer: URL, method, parameter and header maps,
 * token, body or multipart parts, a single param string and caching flags. Values are collected on
 * the nested RequestBuilder and copied into the pattern by build(), which also stamps the moment
 * of construction. The class has no setters, so the ApiHelper it is passed to reads it only
 * through getters.
 */
package in.rg.rgvtrack.data;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RequestPattern {
    /**
     * Method codes meant for RequestBuilder.method(); no other values are defined here.
     */
    public static final int METHOD_POST = 1;
    public static final int METHOD_GET = 2;
    private Map<String, String> paramsMap;
    private Map<String, String> headerMap;
    private int cachingTime;
    private boolean saveToDb;
    private String token;
    private String url;
    private int method = METHOD_GET;
    private RequestBody requestBody;
    /**
     * Set when build() runs, not when the request is sent; reusing a pattern keeps its original
     * time.
     */
    private Date startingTime;
    private String param;
    private final List<MultipartBody.Part> multiPart;


    /**
     * Copies references, not contents: maps, the multipart list and the body are shared with
     * whoever passed them in, so changing a passed map after build() changes this pattern too.
     */
    private RequestPattern(RequestBuilder builder) {
        this.paramsMap = builder.paramsMap;
        this.cachingTime = builder.cachingTime;
        this.headerMap = builder.headerMap;
        this.cachingTime = builder.cachingTime;
        this.saveToDb = builder.saveToDb;
        this.token = builder.token;
        this.url = builder.url;
        this.method = builder.method;
        this.requestBody = builder.requestBody;
        this.startingTime = currentTime();
        this.param = builder.param;
        this.multiPart = builder.multiPart;

    }

    public Map<String, String> getParamsMap() {
        return paramsMap;
    }

    public Map<String, String> getHeaderMap() {
        return headerMap;
    }

    public boolean isSaveToDb() {
        return saveToDb;
    }

    public int getCachingTime() {
        return cachingTime;
    }

    public String getToken() {
        return token;
    }

    public String getUrl() {
        return url;
    }

    public int getMethod() {
        return method;
    }

    public RequestBody getRequestBody() {
        return requestBody;
    }

    public Date getStartingTime() {
        return startingTime;
    }

    public String getParam() {
        return param;
    }

    public List<MultipartBody.Part> getMultiPart() {
        return multiPart;
    }

    public static class RequestBuilder {
        private Map<String, String> paramsMap;
        private Map<String, String> headerMap;
        private int cachingTime;
        private boolean saveToDb;
        private String token;
        private String url;
        private int method;
        private RequestBody requestBody;
        private String param;
        private List<MultipartBody.Part> multiPart;

        /**
         * Leaves cachingTime untouched, so it stays 0 unless the two-argument overload set it
         * earlier on this builder.
         */
        public RequestBuilder setCachingData(boolean saveToDb) {
            this.saveToDb = saveToDb;
            return this;
        }

        /**
         * Sets both caching values at once; for example setCachingData(true, 30) gives
         * isSaveToDb() true and getCachingTime() 30.
         */
        public RequestBuilder setCachingData(boolean saveToDb, int cachingTime) {
            this.saveToDb = saveToDb;
            this.cachingTime = cachingTime;
            return this;
        }

        public RequestBuilder setParamsMap(Map<String, String> paramsMap) {
            this.paramsMap = paramsMap;
            return this;
        }

        public RequestBuilder setHeaderMap(Map<String, String> headerMap) {
            this.headerMap = headerMap;
            return this;
        }

        public RequestBuilder setToken(String token) {
            this.token = token;
            return this;
        }

        public RequestBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * Expected to be METHOD_POST or METHOD_GET; the value is copied as given.
         */
        public RequestBuilder method(int method) {
            this.method = method;
            return this;
        }

        public RequestBuilder setRequestBody(RequestBody requestBody) {
            this.requestBody = requestBody;
            return this;
        }

        public RequestBuilder setParam(String param) {
            this.param = param;
            return this;
        }

        public RequestBuilder setMultiPart(List<MultipartBody.Part> multiPart) {
            this.multiPart = multiPart;
            return this;
        }

        /**
         * Every call makes a new pattern with a fresh startingTime, so one builder can be reused
         * for repeated requests.
         */
        public RequestPattern build() {
            return new RequestPattern(this);
        }
    }

    /**
     * Calendar.getInstance() uses the device's default time zone and locale, but getTime() yields
     * the same instant either way.
     */
    private Date currentTime() {
        return Calendar.getInstance().getTime();
    }

}
