package in.rg.rgvtrack.data.remote;

import android.os.Handler;
import android.os.Looper;

import in.rg.rgvtrack.Urls;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the Retrofit service proxies, all from one Retrofit built on first use. The server is
 * Urls.BASE_URL unless the system property "rgvtrack.baseUrl" names another one.
 */
public final class ServiceGenerator {

    /**
     * Replies to enqueued calls are delivered on the main thread, since their callbacks update
     * views. Observables (locateVehicle) choose their own threads.
     */
    private static final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(System.getProperty("rgvtrack.baseUrl", Urls.BASE_URL))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .callbackExecutor(new Handler(Looper.getMainLooper())::post)
            .build();

    private ServiceGenerator() {
    }

    public static <S> S createService(Class<S> serviceClass) {
        return retrofit.create(serviceClass);
    }
}
