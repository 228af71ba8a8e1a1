package in.rg.rgvtrack.data.remote;

import com.google.gson.stream.MalformedJsonException;

import in.rg.rgvtrack.data.RequestInfo;
import in.rg.rgvtrack.data.RequestPattern;
import in.rg.rgvtrack.data.ResponseCallback;

import java.io.EOFException;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs a Retrofit call in the background and reports its outcome to exactly one method of the
 * callback: onSuccess with the parsed body, onDataNotAvailable for a 2xx reply without a body,
 * onError for an HTTP error or an unreadable reply, onNetworkNotAvailable when the server could
 * not be reached.
 */
public final class Executer {

    private Executer() {
    }

    public static <T> void execute(final RequestPattern pattern, Call<T> call, final ResponseCallback<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                RequestInfo requestInfo = requestInfo(pattern, call, response.code());
                if (!response.isSuccessful()) {
                    callback.onError(requestInfo, new APIError(response.code(), response.message()));
                } else if (response.body() == null) {
                    callback.onDataNotAvailable(requestInfo);
                } else {
                    callback.onSuccess(requestInfo, response.body());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable throwable) {
                RequestInfo requestInfo = requestInfo(pattern, call, 0);
                // Gson meets an empty 2xx body as an EOFException; a reply that is not JSON at all
                // as a MalformedJsonException. Both are IOExceptions, but the server did answer.
                if (throwable instanceof EOFException) {
                    callback.onDataNotAvailable(requestInfo);
                } else if (throwable instanceof IOException && !(throwable instanceof MalformedJsonException)) {
                    callback.onNetworkNotAvailable(requestInfo);
                } else {
                    callback.onError(requestInfo, new APIError(0, throwable.toString()));
                }
            }
        });
    }

    private static RequestInfo requestInfo(RequestPattern pattern, Call<?> call, int responseCode) {
        long elapsed = System.currentTimeMillis() - pattern.getStartingTime().getTime();
        return new RequestInfo.RequestInfoBuilder()
                .url(call.request().url().toString())
                .responseCode(responseCode)
                .fetchinTime(String.valueOf(elapsed))
                .dataRepo("remote")
                .build();
    }
}
