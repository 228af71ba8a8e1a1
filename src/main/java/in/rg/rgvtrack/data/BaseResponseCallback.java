/*
 * Four outcomes a request can report, each with its RequestInfo; errors also carry an APIError.
 */
package in.rg.rgvtrack.data;

import in.rg.rgvtrack.data.remote.APIError;

public interface BaseResponseCallback<T> {

    void onSuccess(RequestInfo requestInfo, T t);

    void onError(RequestInfo requestInfo, APIError errorResponse);

    void onNetworkNotAvailable(RequestInfo requestInfo);

    void onDataNotAvailable(RequestInfo requestInfo);

}
