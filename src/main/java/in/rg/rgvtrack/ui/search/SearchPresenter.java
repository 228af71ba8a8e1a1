/*
 * Searches the user's vehicles by number on the device. getSearchResult sends one vehicle request
 * and subscribes to the search view's query stream. Each emitted query, and the arrival of the
 * vehicles, runs filter, which rebuilds shownVehicles from vehicles and refreshes the adapter. The
 * adapter reads shownVehicles through getSearchCount, bindView and setSelectedData, so positions
 * refer to the last filter result. onDestroy disposes the query subscription.
 */
package in.rg.rgvtrack.ui.search;

import android.support.v7.widget.SearchView;

import in.rg.rgvtrack.R;
import in.rg.rgvtrack.app.AppConstants;
import in.rg.rgvtrack.data.DataRepository;
import in.rg.rgvtrack.data.RequestInfo;
import in.rg.rgvtrack.data.RequestPattern;
import in.rg.rgvtrack.data.ResponseCallback;
import in.rg.rgvtrack.data.model.getvehicle.GetVehicleData;
import in.rg.rgvtrack.data.model.getvehicle.GetVehicleModel;
import in.rg.rgvtrack.data.model.search.SearchData;
import in.rg.rgvtrack.data.remote.APIError;
import in.rg.rgvtrack.ui.base.BasePresenterImpl;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the user's vehicles once and shows those whose number contains the typed text.
 */
public class SearchPresenter extends BasePresenterImpl implements SearchContract.Presenter {
    private final DataRepository dataRepository;
    private final SearchContract.View view;
    /**
     * Every vehicle received, added by loadVehicles and never filtered in place.
     */
    private final List<GetVehicleData> vehicles = new ArrayList<>();
    /**
     * The subset now on screen; adapter positions index this list.
     */
    private final List<GetVehicleData> shownVehicles = new ArrayList<>();
    /**
     * The last text typed. It is applied again when the vehicles arrive.
     */
    private String query = "";
    /**
     * Subscription to the query stream; onDestroy disposes it.
     */
    private Disposable disposable;

    public SearchPresenter(DataRepository dataRepository, SearchContract.View view) {
        super(dataRepository);
        this.dataRepository = dataRepository;
        this.view = view;
    }

    @Override
    public int getSearchCount() {
        return shownVehicles.size();
    }

    /**
     * from and quoteId are not needed to search vehicles.
     */
    @Override
    public void getSearchResult(SearchView searchView, String from, String quoteId) {
        // Vehicles are requested before the subscription starts. Text typed before they arrive is
        // kept in query and applied when they come.
        loadVehicles();
        // RxSearchObservable turns the search view's text into a stream of query strings and
        // reports loading through the callback; any delay or timing of emissions is set inside it.
        disposable = RxSearchObservable.fromView(searchView, PublishSubject.create(), new RxSearchObservable.Callback() {
            @Override
            public void showLoader() {
                view.showLoader();
            }

            @Override
            public void hideLoader() {
                view.hideLoader();
            }
        }).subscribe(this::filter);
    }

    private void loadVehicles() {
        JSONObject object = new JSONObject();
        try {
            object.put(AppConstants.TAG_USERID, getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        RequestPattern pattern = new RequestPattern.RequestBuilder().setRequestBody(body).build();
        dataRepository.getvehicle(pattern, new ResponseCallback<GetVehicleModel>(view) {
            @Override
            public void onSuccess(RequestInfo requestInfo, GetVehicleModel model) {
                if (AppConstants.STATUS1.equals(model.getStatus()) && model.getData() != null) {
                    vehicles.addAll(model.getData());
                }
                // Runs even when the status is not 1 or data is missing, so the loader hides and
                // the list shows the vehicles already held.
                filter(query);
            }

            @Override
            public void onError(RequestInfo requestInfo, APIError error) {
                // After a failed request the vehicle list stays empty, so every query shows no
                // rows.
                view.hideLoader();
                view.showError(R.string.some_error);
            }
        });
    }

    /**
     * Shows the vehicles whose number contains text, ignoring case; empty text shows them all.
     */
    private void filter(String text) {
        query = text;
        shownVehicles.clear();
        for (GetVehicleData vehicle : vehicles) {
            // Both sides are lower-cased before contains. Example: text "ab" matches vehicle
            // number "xAB12".
            if (vehicle.getVehicleNumber().toLowerCase().contains(text.toLowerCase())) {
                shownVehicles.add(vehicle);
            }
        }
        view.hideLoader();
        view.notifyAdapter();
    }

    @Override
    public void bindView(ViewholderSearch holder, int position) {
        holder.vehicleNumberTv.setText(shownVehicles.get(position).getVehicleNumber());
    }

    @Override
    public void setSelectedData(int position) {
        GetVehicleData vehicle = shownVehicles.get(position);
        SearchData searchData = new SearchData();
        // The selection is passed on as SearchData holding the vehicle id as text and the vehicle
        // number.
        searchData.setId(String.valueOf(vehicle.getId()));
        searchData.setVehicleNumber(vehicle.getVehicleNumber());
        view.setSelectedLocation(searchData);
    }

    @Override
    public void onDestroy() {
        // Null when getSearchResult has not been called.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
