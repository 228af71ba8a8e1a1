/*
 * Polls the server every second for the location of one chosen vehicle and loads the user's
 * vehicle list for a chooser. spotVehicle stores the vehicle id, shows loading and starts a timer
 * after ending any earlier polling. Each tick posts the user id and the stored id to the locate
 * service, and only STATUS1 replies with data reach the view. The timer and all locate requests in
 * flight are ended together by disposeRefresh, which onDestroy also calls. getvehicle goes through
 * DataRepository instead and fills the spinner.
 */
package in.rg.rgvtrack.ui.main.locate;

import android.annotation.SuppressLint;

import in.rg.rgvtrack.R;
import in.rg.rgvtrack.Urls;
import in.rg.rgvtrack.app.AppConstants;
import in.rg.rgvtrack.data.DataRepository;
import in.rg.rgvtrack.data.RequestInfo;
import in.rg.rgvtrack.data.RequestPattern;
import in.rg.rgvtrack.data.ResponseCallback;
import in.rg.rgvtrack.data.model.getvehicle.GetVehicleModel;
import in.rg.rgvtrack.data.model.locate.LocateModel;
import in.rg.rgvtrack.data.remote.APIError;
import in.rg.rgvtrack.data.remote.ApiService;
import in.rg.rgvtrack.data.remote.ServiceGenerator;
import in.rg.rgvtrack.ui.base.BasePresenterImpl;
import in.rg.rgvtrack.utils.AppLogger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LocatePresenter extends BasePresenterImpl implements LocateContract.Presenter {

    private final LocateContract.View view;
    private final DataRepository dataRepository;
    private Disposable disposable;
    /**
     * The locate requests on their way, ended with the polling.
     */
    private final CompositeDisposable requests = new CompositeDisposable();
    /**
     * Set by spotVehicle before the timer starts and read on every tick, so each request carries
     * the latest vehicle asked for.
     */
    private String vehicleIdRefresh = "";

    public LocatePresenter(DataRepository dataRepository, LocateContract.View view) {
        super(dataRepository);
        this.dataRepository = dataRepository;
        this.view = view;
    }

    @Override
    public void spotVehicle(String vehicleId) {
        AppLogger.d("spot " + vehicleId);
        vehicleIdRefresh = vehicleId;
        view.showLoadingIndicator();
        // Disposing previous Subscription if any
        disposeRefresh();

        // The first tick comes 500 ms after the call, then one every 1000 ms (0.5 s, 1.5 s, 2.5 s,
        // ...). observeOn runs refreshVehicle on the main thread.
        disposable = Observable.interval(500, 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::refreshVehicle, this::onError);
        AppLogger.d("after " + vehicleId);
    }

    @Override
    public void disposeRefresh() {
        // The null check covers calls from onDestroy before any spotVehicle.
        if (disposable != null)
            disposable.dispose();
        // clear disposes the held requests but, unlike dispose, leaves the composite open for the
        // requests of a later spotVehicle.
        requests.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposeRefresh();
    }

    @SuppressLint("CheckResult")
    private void refreshVehicle(Long aLong) {
        AppLogger.d("getUserId" + getUserId());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(AppConstants.TAG_USERID, getUserId());
            jsonObject.put("vehicleId", vehicleIdRefresh);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLogger.d(jsonObject.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());

        ApiService service = ServiceGenerator.createService(ApiService.class);

        requests.add(service.locateVehicle(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleResults, this::onError));

    }

    private void handleResults(LocateModel locateModel) {
        AppLogger.d(locateModel.getStatus());
        if (locateModel.getStatus() != null && locateModel.getStatus().equals(AppConstants.STATUS1)) {
            if (locateModel.getData() != null)
                view.setLocateDatas(locateModel.getData());
        }
        // Runs on every reply whatever its status, so the indicator from spotVehicle ends with the
        // first reply.
        view.hideLoadingIndicator();
    }

    private String getIntegerString(String data) {
        // Truncates toward zero: "12.7" gives "12" and "-3.9" gives "-3". A non-numeric string
        // throws NumberFormatException.
        return String.valueOf(Double.valueOf(data).intValue());
    }


    @Override
    public void getvehicle() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(AppConstants.TAG_USERID, dataRepository.getUserId());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        RequestPattern requestPattern = new RequestPattern.RequestBuilder()
                .setUrl(Urls.GETVEHICLE_URL)
                .setRequestBody(body)
                .build();

        dataRepository.getvehicle(requestPattern, new ResponseCallback<GetVehicleModel>(view) {
            @Override
            public void onSuccess(RequestInfo requestInfo, GetVehicleModel model) {
                // The whole model goes to the spinner, and only when the status is STATUS1.
                if (model.getStatus().equals(AppConstants.STATUS1)) {
                    view.setSpinnerdata(model);
                }
            }

            @Override
            public void onError(RequestInfo requestInfo, APIError error) {

            }
        });

    }

    /**
     * Errors from the timer and from locate requests end the loading and are told to the user.
     */
    private void onError(Throwable throwable) {
        // A failed locate request ends only that request. The timer keeps ticking, so a lasting
        // failure shows this error again each second.
        view.hideLoadingIndicator();
        view.showError(R.string.some_error);
    }
}
