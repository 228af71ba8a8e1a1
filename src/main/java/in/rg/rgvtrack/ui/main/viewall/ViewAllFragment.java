/*
 * Shows each vehicle returned for the user as a marker on a styled Google map. When a marker is
 * tapped, it looks up that vehicle's street address before opening its info window. The fragment
 * builds a ViewAllPresenter in onCreate and requests the map in onCreateView. Once onMapReady
 * delivers the map, it asks the presenter for data, and the presenter's success path calls
 * setViewAllData. That method adds markers, fits the camera to them and installs a click listener.
 * The listener, the marker array and the vehicle list share indices, and the geocoded address
 * passes through the location field from an io thread to the main thread.
 */
package in.rg.rgvtrack.ui.main.viewall;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import in.rg.rgvtrack.R;
import in.rg.rgvtrack.app.AppConstants;
import in.rg.rgvtrack.data.DataRepository;
import in.rg.rgvtrack.data.local.DbManager;
import in.rg.rgvtrack.data.model.viewall.Vehicle;
import in.rg.rgvtrack.data.model.viewall.ViewAllData;
import in.rg.rgvtrack.data.pref.PreferenceManager;
import in.rg.rgvtrack.data.remote.ApiManger;
import in.rg.rgvtrack.ui.base.BaseFragment;
import in.rg.rgvtrack.utils.MarkerInfoWindowAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class ViewAllFragment extends BaseFragment implements ViewAllContract.View, OnMapReadyCallback {
    /**
     * Argument keys: newInstance stores its first parameter under param1 and its second under
     * param2, and onCreate reads them back into vehicleNo and vehicleId.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private GoogleMap mMap;
    private Toolbar toolbar;
    private TextView toolbarTextView;
    private LinearLayout reportlinearLayout;
    Unbinder unbinder;
    private ViewAllPresenter presenter;
    private String vehicleNo;
    private String vehicleId;
    /**
     * Holds the address line from the latest lookup. It is written on an io thread and read on the
     * main thread when that click's info window adapter is built.
     */
    String location = "";

    /**
     * Both values go into the arguments Bundle, so they are still there if the system recreates
     * the fragment.
     */
    public static ViewAllFragment newInstance(String param1, String param2) {
        ViewAllFragment fragment = new ViewAllFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            vehicleNo = getArguments().getString(ARG_PARAM1);
            vehicleId = getArguments().getString(ARG_PARAM2);
        }
        // The presenter is built here, before onCreateView, so it exists by the time onMapReady
        // calls viewAllApi. Its repository is assembled from the shared API, database and
        // preference singletons.
        presenter=new ViewAllPresenter(DataRepository.getInstance(ApiManger.getInstance(), DbManager.getInstance(getContext()), PreferenceManager.getInstance()), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_viewall, container, false);
        // initUi looks up the toolbar, report layout and title in the host activity's view tree,
        // not in the inflated layout, so the activity must already hold those views.
        initUi();
        // The binding is kept so onDestroyView can release it.
        unbinder= ButterKnife.bind(this,view);
        return view;
    }

    private void initUi() {
        toolbar=getActivity().findViewById(R.id.toolbar);
        reportlinearLayout=getActivity().findViewById(R.id.reportlayout);
        toolbarTextView=getActivity().findViewById(R.id.toolbarhead);

        // The map is found by id among the child fragments, and getMapAsync later calls onMapReady
        // with the ready GoogleMap.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView, so the fragment keeps no references into a
        // destroyed view.
        unbinder.unbind();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap=googleMap;
        // The raw JSON style resource recolors the base map before any marker is added.
        MapStyleOptions mapStyleOptions=MapStyleOptions.loadRawResourceStyle(getActivity(),R.raw.mapstyle_uber);
        mMap.setMapStyle(mapStyleOptions);
        // setViewAllData draws on mMap, so the vehicles are asked for only once it is set.
        presenter.viewAllApi();
    }

    @Override
    public void setViewAllData(ViewAllData viewAllModel) {
        // For an empty vehicle list nothing happens: no markers, no camera move and no click
        // listener.
        final List<Vehicle> viewAllVehicles = viewAllModel.getVehicles();
        if (viewAllVehicles.size() > 0) {
            // allmarkers[i] holds the marker of viewAllVehicles.get(i), and the click listener
            // relies on this shared index to map a tapped marker back to its vehicle.
            final Marker allmarkers[] = new Marker[viewAllVehicles.size()];
            for (int i = 0; i < viewAllVehicles.size(); i++) {

                // The status picks the icon: HALTED, IDLE, DISCONNECTED and RUNNING each have
                // their own drawable, and any other status gets the plain marker in the last
                // branch. Every branch places the marker at the vehicle's latitude and longitude
                // and stores it at index i, so no array slot stays empty.
                if (viewAllModel.getVehicles().get(i).getVehicleStatus().equals(AppConstants.HALTED)) {
                    MarkerOptions markerOption = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_viewall_marker_halted)).position(new LatLng(Double.valueOf(viewAllVehicles.get(i).getLatitude()), Double.valueOf(viewAllVehicles.get(i).getLongitude())));
                    allmarkers[i] = mMap.addMarker(markerOption);
                }
                else if (viewAllModel.getVehicles().get(i).getVehicleStatus().equals(AppConstants.IDLE)) {
                    MarkerOptions markerOption = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_viewall_marker_idle)).position(new LatLng(Double.valueOf(viewAllVehicles.get(i).getLatitude()), Double.valueOf(viewAllVehicles.get(i).getLongitude())));
                    allmarkers[i] = mMap.addMarker(markerOption);
                }
                else if (viewAllModel.getVehicles().get(i).getVehicleStatus().equals(AppConstants.DISCONNECTED)) {
                    MarkerOptions markerOption = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_viewall_marker_disconnected)).position(new LatLng(Double.valueOf(viewAllVehicles.get(i).getLatitude()), Double.valueOf(viewAllVehicles.get(i).getLongitude())));
                    allmarkers[i] = mMap.addMarker(markerOption);
                }
                else if (viewAllModel.getVehicles().get(i).getVehicleStatus().equals(AppConstants.RUNNING)) {
                    MarkerOptions markerOption = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_viewall_marker_running)).position(new LatLng(Double.valueOf(viewAllVehicles.get(i).getLatitude()), Double.valueOf(viewAllVehicles.get(i).getLongitude())));
                    allmarkers[i] = mMap.addMarker(markerOption);
                } else {
                    MarkerOptions markerOption = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_viewall_marker)).position(new LatLng(Double.valueOf(viewAllVehicles.get(i).getLatitude()), Double.valueOf(viewAllVehicles.get(i).getLongitude())));
                    allmarkers[i] = mMap.addMarker(markerOption);

                }

            }
            //move map camera
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            // Every marker shapes the bounds, so all vehicles are in view.
            for (Marker vehicleMarker : allmarkers) {
                builder.include(vehicleMarker.getPosition());
            }
            LatLngBounds bounds = builder.build();
            // The padding is in screen pixels, so the same 200 takes a larger share of a small
            // map.
            int padding = 200;
            // The bounds are fitted into the whole map, 200 pixels in from its edges.
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);
            mMap.moveCamera(cu);
            mMap.animateCamera(cu);

            if (mMap != null) {
                // Returning true from onMarkerClick consumes the tap, so the map skips its default
                // centering and info window. The window is opened explicitly instead.
                mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                    String address = "No address found";

                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        // The tapped marker is compared with each stored marker, and the matching
                        // index selects the vehicle. For example, with three vehicles, a tap on
                        // allmarkers[2] uses viewAllVehicles.get(2).
                        for (int i = 0; i < viewAllVehicles.size(); i++) {

                            if (marker.equals(allmarkers[i])) {
                                // getFromLocation waits on the network, so it runs off the main
                                // thread, and the window opens when it is done. It asks for at
                                // most one result.
                                Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
                                // The vehicle is copied into a local because the lambdas below
                                // cannot capture the changing loop index i.
                                Vehicle vehicle = viewAllVehicles.get(i);
                                Schedulers.io().scheduleDirect(() -> {
                                    try {
                                        List<Address> addresses = geocoder.getFromLocation(Double.valueOf(vehicle.getLatitude()), Double.valueOf(vehicle.getLongitude()), 1);
                                        if (addresses != null && addresses.size() > 0) {
                                            // location is a fragment field. On IOException it is
                                            // empty, not the previous click's address.
                                            location = addresses.get(0).getAddressLine(0);
                                        } else {
                                            location = "";
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        location = "";
                                    }
                                    // Map and marker calls must run on the main thread, so the
                                    // result is posted back there.
                                    AndroidSchedulers.mainThread().scheduleDirect(() -> {
                                        // The info window adapter is swapped on every click, so
                                        // showInfoWindow renders this vehicle's details.
                                        mMap.setInfoWindowAdapter(new MarkerInfoWindowAdapter(vehicle.getVehicleNumber(), vehicle.getIgnition(), vehicle.getSpeed(), vehicle.getTime(), location, getContext()));
                                        marker.showInfoWindow();
                                    });
                                });
                                // The click returns at once, before the address lookup finishes,
                                // and the window opens later from the posted task.
                                return true;
                            }
                        }
                        // A marker not found in allmarkers opens its window with whichever adapter
                        // the latest matched click installed, or with the default window before
                        // any match.
                        marker.showInfoWindow();
                        return true;
                    }
                });
            }
        }
    }
}
