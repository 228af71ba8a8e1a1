/*
 * Shows one vehicle's travelled route for a chosen day on a map, with a spinner to pick the
 * vehicle and a date picker to pick the day. Once the map is ready it asks the presenter for the
 * route and for the vehicle list; the vehicle-list reply fills the spinner and asks for the route
 * again. Route replies return through setRouteData, which draws the track, halts and start and end
 * markers and fills the time, distance and halt count, or through clearDatas. The chosen vehicle
 * lives in vehicleId and the chosen day in calendar, and route requests read both.
 */
package in.rg.rgvtrack.ui.main.route;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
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
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.jaredrummler.materialspinner.MaterialSpinner;

import in.rg.rgvtrack.R;
import in.rg.rgvtrack.app.AppConstants;
import in.rg.rgvtrack.data.DataRepository;
import in.rg.rgvtrack.data.local.DbManager;
import in.rg.rgvtrack.data.model.getvehicle.GetVehicleData;
import in.rg.rgvtrack.data.model.getvehicle.GetVehicleModel;
import in.rg.rgvtrack.data.model.route.Halt;
import in.rg.rgvtrack.data.model.route.Latlong;
import in.rg.rgvtrack.data.model.route.RouteData;
import in.rg.rgvtrack.data.pref.PreferenceManager;
import in.rg.rgvtrack.data.remote.ApiManger;
import in.rg.rgvtrack.ui.base.BaseFragment;
import in.rg.rgvtrack.utils.AppLogger;
import in.rg.rgvtrack.utils.DatePickerFragment;
import in.rg.rgvtrack.utils.MarkerInfoSEWindowAdapter;
import in.rg.rgvtrack.utils.TTextViewSfUiText;

import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class RouteFragment extends BaseFragment implements RouteContract.View, OnMapReadyCallback, DatePickerFragment.DatePickerListener {
    /**
     * Bundle keys for the vehicle number and vehicle id that newInstance stores and onCreate reads
     * back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Unbinder unbinder;
    @BindView(R.id.selectVehicleSpinner)
    MaterialSpinner selectVehicleSpinner;
    @BindView(R.id.calendarIv)
    ImageView calendarIv;
    @BindView(R.id.selectVehicleLayout)
    CardView selectVehicleLayout;
    @BindView(R.id.timeTv)
    TTextViewSfUiText timeTv;
    @BindView(R.id.distanceTv)
    TTextViewSfUiText distanceTv;
    @BindView(R.id.haltTv)
    TTextViewSfUiText haltTv;
    @BindView(R.id.detailLayout)
    CardView detailLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private String vehicleNo;
    private String vehicleId;
    private GetVehicleModel vehiclemodel;
    /**
     * The day whose route is shown. It starts at the current time and is moved by onDateSet, so
     * later vehicle changes keep the same day.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Spinner position of the selected vehicle. It is set from the vehicle whose id matches
     * vehicleId, or by the user's choice, and stays 0 when nothing matches.
     */
    private int index = 0;

    private RoutePresenter presenter;
    private Toolbar toolbar;
    private TextView toolbarTextView;
    private LinearLayout reportlinearLayout;
    /**
     * Holds only the last segment added, because each pair of neighbouring points is drawn as its
     * own polyline.
     */
    private Polyline polyline = null;
    private GoogleMap mMap;
    private Marker marker;
    /**
     * One marker per halt, in halt-list order, so a tapped marker's array index is also its halt's
     * index.
     */
    private Marker[] haltmarker;
    /**
     * Written by the geocoding task on an io thread and read on the main thread when a marker is
     * tapped; volatile so the tap sees the latest write. Both stay empty when a lookup finds
     * nothing or fails.
     */
    private volatile String startloc = "";
    private volatile String endloc = "";
    public RouteFragment() {
    }


    /**
     * Puts the vehicle number and id into the arguments, so they survive the system recreating the
     * fragment.
     */
    public static RouteFragment newInstance(String vehicleNo, String vehicleId) {
        RouteFragment fragment = new RouteFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, vehicleNo);
        args.putString(ARG_PARAM2, vehicleId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both vehicle fields stay null until setSpinnerdata picks the first
        // listed vehicle.
        if (getArguments() != null) {
            vehicleNo = getArguments().getString(ARG_PARAM1);
            vehicleId = getArguments().getString(ARG_PARAM2);
        }
        // The presenter gets this fragment as its view, so request replies call back into the view
        // methods below.
        presenter = new RoutePresenter(DataRepository.getInstance(ApiManger.getInstance(), DbManager.getInstance(getContext()), PreferenceManager.getInstance()), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_route, container, false);
        // Binding comes first: the map may be handed over at once, and onMapReady's request shows
        // the bound progress bar.
        unbinder = ButterKnife.bind(this, view);
        initUi();
        return view;

    }

    /**
     * The toolbar and report layout belong to the host activity, not this fragment's layout; the
     * map comes from the child map fragment, and its arrival in onMapReady starts the requests.
     */
    private void initUi() {
        toolbar = getActivity().findViewById(R.id.toolbar);
        reportlinearLayout = getActivity().findViewById(R.id.reportlayout);
        toolbarTextView = getActivity().findViewById(R.id.toolbarhead);
        ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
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
        // Bound view fields are null from here on. The methods a reply reaches check for this
        // because replies can arrive later.
        unbinder.unbind();
    }



    /**
     * Removes every marker and polyline. Before the map is ready it does nothing.
     */
    private void clearMap() {
        if (mMap != null){
            mMap.clear();

        }
    }

    @Override
    public void setRouteData(RouteData data, String time) {
        // A reply can arrive after onDestroyView has unbound the views.
        if (timeTv == null) {
            return;
        }
        // The previous drawing is removed first, so only one day's track is on the map.
        clearMap();
        timeTv.setText(time);
        distanceTv.setText("0 Kms");
        haltTv.setText("0 Halts");
        String startlat = data.getStartLatitude();
        String startlong = data.getStartLongitude();
        String startt = data.getStartTime();
        String endt = data.getEndTime();
        String endlat = data.getEndLatitude();
        String endlong = data.getEndLongitude();
        String dist = data.getDistance();
        // The distance text is the server's value with the kms string appended, replacing the zero
        // set above.
        distanceTv.setText(String.format("%s%s", dist, getString(R.string.kms)));

        // Both lookups wait on the network, so they run off the main thread; the info windows read
        // startloc and endloc when a marker is tapped. On IOException the address is empty.
        Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
        Schedulers.io().scheduleDirect(() -> {
            List<Address> addresses = null;

            try {
                // Only one result is asked for, and only its first address line is kept.
                addresses = geocoder.getFromLocation(Double.valueOf(startlat), Double.valueOf(startlong), 1);

                if (addresses != null && addresses.size() > 0) {
                    startloc = addresses.get(0).getAddressLine(0);
                } else {
                    startloc = "";
                }
            } catch (IOException e) {
                e.printStackTrace();
                startloc = "";
            }
            try {
                List<Address> addresses2 = geocoder.getFromLocation(Double.valueOf(endlat), Double.valueOf(endlong), 1);

                if (addresses2 != null && addresses2.size() > 0) {
                    endloc = addresses2.get(0).getAddressLine(0);
                } else {
                    endloc = "";
                }
            } catch (IOException e) {
                e.printStackTrace();
                endloc = "";
            }
        });
        if (data.getLatlongs().size() > 0) {
            List<Latlong> latlongPolyline = data.getLatlongs();
            // The loop stops one short of the end because each pass draws the segment from point i
            // to point i+1. For example, 4 points give 3 segments, and a single point draws none,
            // though it still sets the camera below.
            for (int i = 0; i < latlongPolyline.size() - 1; i++) {
                Latlong latlong = latlongPolyline.get(i);
                LatLng source = new LatLng(Double.valueOf(latlong.getLatitude()), Double.valueOf(latlong.getLongitude()));
                Latlong latlong1 = latlongPolyline.get(i + 1);
                final LatLng destination = new LatLng(Double.valueOf(latlong1.getLatitude()), Double.valueOf(latlong1.getLongitude()));
                // Each segment is geodesic and 7 pixels wide, in the primary colour.
                polyline = mMap.addPolyline(new PolylineOptions().add(source, destination).color(getResources().getColor(R.color.colorPrimary)).width(7).geodesic(true));

            }
            // Every point of the track shapes the camera bounds, so the whole track is in view.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (Latlong point : latlongPolyline) {
                builder.include(new LatLng(Double.valueOf(point.getLatitude()), Double.valueOf(point.getLongitude())));
            }

            int padding = 200; // offset from edges of the map in pixels
            // The bounds are fitted into the whole map, 200 pixels in from its edges.
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), padding);

            mMap.moveCamera(cu);
            mMap.animateCamera(cu);
        }
        final List<Halt> haltList = data.getHalts();
        // With no halts no halt markers are made, and the listener's halt loop runs zero times, so
        // it never reads haltmarker.
        if (haltList.size() > 0) {
            haltTv.setText(haltList.size() + " Halts");
            haltmarker = new Marker[haltList.size()];
            for (int i=0; i<haltList.size(); i++){
                Halt halt = haltList.get(i);
                String hlat = halt.getHaltLatitude();
                String hlong = halt.getHaltlongitude();
                // The anchor puts the icon's centre on the halt point; the start and end markers
                // below use the same anchor.
                haltmarker[i] = mMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_black))
                        .position(new LatLng(Double.valueOf(hlat), Double.valueOf(hlong))));
            }
        }
        // Green marks the start and red marks the end. The listener below matches taps against
        // these two with equals.
        final Marker startmaker = mMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_green))
                .position(new LatLng(Double.valueOf(startlat), Double.valueOf(startlong))));

        final Marker endmaker = mMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_red))
                .position(new LatLng(Double.valueOf(endlat), Double.valueOf(endlong))));
        // A new listener is set for each route, so taps are matched against the latest markers and
        // halt list. Returning true stops the map's default marker-click handling, so the window
        // is shown here.
        mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if(marker.equals(startmaker) ) {
                    mMap.setInfoWindowAdapter(new MarkerInfoSEWindowAdapter("Start location","Time : ", startt,"Location :",startloc, getActivity()));
                }else if (marker.equals(endmaker)){
                    mMap.setInfoWindowAdapter(new MarkerInfoSEWindowAdapter("End location","Time : ", endt,"Location :",endloc, getActivity()));
                }
                for (int i=0; i<haltList.size(); i++){
                    if(marker.equals(haltmarker[i])){
                        // Halts are numbered from one in the title; for example, the third halt's
                        // title is "Halt3".
                        mMap.setInfoWindowAdapter(new MarkerInfoSEWindowAdapter("Halt"+(i+1),"Start time : ", haltList.get(i).getHaltStart(),"End time :",haltList.get(i).getHet(), getActivity()));
                    }
                }

                // A marker that matches none of the cases keeps whichever info window adapter was
                // set last.
                marker.showInfoWindow();
                return true;
            }
        });
        // The detail card becomes visible only after a route is drawn; clearDatas hides it again.
        showDetailView();
    }

    private void showDetailView() {
        detailLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSpinnerdata(final GetVehicleModel vehicleModel) {
        // A reply can arrive after onDestroyView has unbound the views.
        if (selectVehicleSpinner == null) {
            return;
        }
        // The list holds vehicle numbers in the server's order, so a spinner position is also an
        // index into vehicleModel.getData().
        AppLogger.d("index :"+index);
        this.vehiclemodel = vehicleModel;
        List<String> list = new ArrayList<>();
        int i;
        if (vehicleModel.getData() != null && vehicleModel.getData().size() > 0) {
            int sizelist = vehicleModel.getData().size();
            for (i = 0; i < sizelist; i++) {
                list.add(vehicleModel.getData().get(i).getVehicleNumber());
                AppLogger.d("value   "+ vehicleModel.getData().get(i).getId()+"    "+vehicleId);
                // Ids are compared as strings because vehicleId arrives as a string. If several
                // vehicles match, the last one wins; if none does, index keeps its earlier value.
                if (String.valueOf(vehicleModel.getData().get(i).getId()).equals(vehicleId)){
                    index = i;
                    AppLogger.d("success   "+ vehicleModel.getData().get(i).getId()+"    "+vehicleId);
                    AppLogger.d("index :"+index);
                }
            }
        }

        // Without a vehicle given, the spinner shows the first one, so that is the one asked for.
        if (vehicleId == null && !list.isEmpty()) {
            vehicleId = String.valueOf(vehicleModel.getData().get(0).getId());
        }
        // The route is asked for again with the calendar's day, so a screen opened without a
        // vehicle now shows the first vehicle's route.
        presenter.routeApi(vehicleId, AppConstants.sdfServerDate.format(calendar.getTime()));
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, list);
        selectVehicleSpinner.setAdapter(dataAdapter);
        // Shows the matched vehicle. The selection listener is attached only after this.
        selectVehicleSpinner.setSelectedIndex(index);
        selectVehicleSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                // Choosing a vehicle updates vehicleId and vehicleNo and reloads the route for the
                // calendar's date, the day last picked.
                index = position;
                if (vehiclemodel != null) {
                    vehicleId = String.valueOf(vehicleModel.getData().get(position).getId());
                    vehicleNo = vehicleModel.getData().get(position).getVehicleNumber();
                    presenter.routeApi(vehicleId, getServerDate(calendar.getTime()));
                }
            }
        });
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        MapStyleOptions mapStyleOptions = MapStyleOptions.loadRawResourceStyle(getActivity(), R.raw.mapstyle_uber);
        mMap.setMapStyle(mapStyleOptions);
        // The route is requested for the creation-time date only once the map can draw it, and the
        // vehicle list is requested too. The list reply requests the route again.
        presenter.routeApi(vehicleId, getServerDate(calendar.getTime()));
        presenter.getvehicle();
    }

    @OnClick(R.id.calendarIv)
    public void onViewClicked() {
        // Opens the date picker, whose choice returns through onDateSet.
        showPickerDialog(AppConstants.DATE);
    }

    @Override
    public void onDateSet(String date) {
        try {
            // Kept, so a vehicle chosen next is shown for this day too.
            calendar.setTime(AppConstants.sdfServerDate.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        presenter.routeApi(vehicleId, date);
    }

    /**
     * The picker runs as a child fragment and reports to this fragment as its listener.
     */
    private void showPickerDialog(String tag) {
        DatePickerFragment datePicker = DatePickerFragment.newDatePickerInstance(AppConstants.TAG_HISTORY,tag, "", true);
        datePicker.setListener(this);
        datePicker.show(getChildFragmentManager(), "datePicker");
    }

    @Override
    public void showLoadingIndicator() {
        // The presenter calls this at the start of each route request.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingIndicator() {
        // A reply that arrives after the views are unbound finds progressBar null, so the check
        // skips it.
        if (progressBar!=null)
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void clearDatas() {
        if (mMap != null){
            mMap.clear();
        }
        if (detailLayout != null) {
            detailLayout.setVisibility(View.GONE);
        }
    }
}
