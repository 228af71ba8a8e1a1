package in.rg.rgvtrack.ui.main.locate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.jaredrummler.materialspinner.MaterialSpinner;

import in.rg.rgvtrack.R;
import in.rg.rgvtrack.data.DataRepository;
import in.rg.rgvtrack.data.local.DbManager;
import in.rg.rgvtrack.data.model.getvehicle.GetVehicleData;
import in.rg.rgvtrack.data.model.getvehicle.GetVehicleModel;
import in.rg.rgvtrack.data.model.locate.LocateData;
import in.rg.rgvtrack.data.pref.PreferenceManager;
import in.rg.rgvtrack.data.remote.ApiManger;
import in.rg.rgvtrack.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows where one vehicle is now. The presenter polls its position while the screen is shown and
 * the marker follows it; the spinner picks another vehicle.
 */
public class LocateFragment extends BaseFragment implements LocateContract.View, OnMapReadyCallback {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Unbinder unbinder;
    @BindView(R.id.selectVehicleSpinner)
    MaterialSpinner selectVehicleSpinner;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private String vehicleId;
    private LocatePresenter presenter;
    private GoogleMap mMap;
    private Marker marker;

    public LocateFragment() {
    }

    /**
     * The id picks the vehicle; the number is only kept in the arguments. Without an id the
     * screen locates the first of the user's vehicles.
     */
    public static LocateFragment newInstance(String vehicleNo, String vehicleId) {
        LocateFragment fragment = new LocateFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, vehicleNo);
        args.putString(ARG_PARAM2, vehicleId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            vehicleId = getArguments().getString(ARG_PARAM2);
        }
        presenter = new LocatePresenter(DataRepository.getInstance(ApiManger.getInstance(), DbManager.getInstance(getContext()), PreferenceManager.getInstance()), this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_locate, container, false);
        unbinder = ButterKnife.bind(this, view);
        ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.getvehicle();
        if (vehicleId != null) {
            presenter.spotVehicle(vehicleId);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getActivity(), R.raw.mapstyle_uber));
    }

    @Override
    public void setSpinnerdata(GetVehicleModel vehicleModel) {
        final List<GetVehicleData> vehicles = vehicleModel.getData();
        List<String> numbers = new ArrayList<>();
        int index = 0;
        for (int i = 0; i < vehicles.size(); i++) {
            numbers.add(vehicles.get(i).getVehicleNumber());
            if (String.valueOf(vehicles.get(i).getId()).equals(vehicleId)) {
                index = i;
            }
        }
        selectVehicleSpinner.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, numbers));
        selectVehicleSpinner.setSelectedIndex(index);
        selectVehicleSpinner.setOnItemSelectedListener((spinner, position, id, item) -> {
            vehicleId = String.valueOf(vehicles.get(position).getId());
            presenter.spotVehicle(vehicleId);
        });
        // With no vehicle given the spinner shows the first one, which its drop-down leaves out,
        // so that vehicle could never be picked: it is located at once.
        if (vehicleId == null && !vehicles.isEmpty()) {
            vehicleId = String.valueOf(vehicles.get(0).getId());
            presenter.spotVehicle(vehicleId);
        }
    }

    /**
     * Positions that come before the map is ready are skipped; the next poll brings a new one.
     */
    @Override
    public void setLocateDatas(LocateData locateData) {
        if (mMap == null) return;
        LatLng position = new LatLng(Double.valueOf(locateData.getLatitude()), Double.valueOf(locateData.getLongitude()));
        if (marker == null) {
            marker = mMap.addMarker(new MarkerOptions().position(position));
        } else {
            marker.setPosition(position);
        }
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15f));
    }

    @Override
    public void showLoadingIndicator() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingIndicator() {
        // A reply already on its way can arrive after onDestroyView has unbound the views.
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.disposeRefresh();
        // A view made again gets a new map, where the marker must be added anew.
        mMap = null;
        marker = null;
        unbinder.unbind();
    }
}
