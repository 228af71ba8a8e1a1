package in.rg.rgvtrack.data.remote;

/**
 * Why a request got no usable reply: the HTTP status code and message, or code 0 with the reason
 * when the reply could not be read.
 */
public class APIError {

    private final int code;
    private final String message;

    public APIError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
