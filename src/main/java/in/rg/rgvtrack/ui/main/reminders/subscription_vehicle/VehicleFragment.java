/*
 * Shows the vehicles under one subscription type as a paged list. The type comes from the
 * fragment's arguments, and onCreate builds a presenter over the shared DataRepository.
 * onCreateView binds the views, adds a scroll listener that asks the presenter for further pages,
 * installs the adapter and requests page 1. A tapped row's id goes with the type to the host
 * activity, which must implement OnFragmentInteractionListener or onAttach throws.
 */
package in.rg.rgvtrack.ui.main.reminders.subscription_vehicle;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import in.rg.rgvtrack.R;
import in.rg.rgvtrack.data.DataRepository;
import in.rg.rgvtrack.data.local.DbManager;
import in.rg.rgvtrack.data.pref.PreferenceManager;
import in.rg.rgvtrack.data.remote.ApiManger;
import in.rg.rgvtrack.ui.base.BaseFragment;
import in.rg.rgvtrack.utils.AppLogger;
import in.rg.rgvtrack.utils.PaginationScrollListener;

public class VehicleFragment extends BaseFragment implements VehicleContract.View {

  /**
   * Keys written by newInstance and read back in onCreate, so both sides must use the same ones.
   */
  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";
  Unbinder unbinder;
  VehiclePresenter presenter;
  @BindView(R.id.reportListView)
  RecyclerView reportListView;
  /**
   * The first argument. It is sent with every page request and passed to the host when a row is
   * tapped.
   */
  private String subcriptiontype;
  private String mParam2;


  private OnFragmentInteractionListener mListener;
  private VehicleAdapter vehicleAdapter;

  public VehicleFragment() {
    // Required empty public constructor
  }

  /**
   * The arguments bundle is restored when the system recreates the fragment, which is why the
   * values go in there rather than through a constructor.
   */
  public static VehicleFragment newInstance(String param1, String param2) {
    VehicleFragment fragment = new VehicleFragment();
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
      subcriptiontype = getArguments().getString(ARG_PARAM1);
      mParam2 = getArguments().getString(ARG_PARAM2);
    }
    // Built once in onCreate, so the same presenter and its list outlive each view. onCreateView
    // empties the list with removeAll.
    presenter = new VehiclePresenter(DataRepository.getInstance(ApiManger.getInstance(),
        DbManager.getInstance(getActivity()), PreferenceManager.getInstance()), this);
    AppLogger.e(subcriptiontype + " abc");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_vehicle, container, false);
    // Must come before initUi, which needs reportListView set by the binding.
    unbinder = ButterKnife.bind(this, view);
    initUi();
    // The adapter has to exist before the first response calls notifyAdapter. A view made again,
    // back from a vehicle's reminders, loads the list afresh.
    setAdapter();
    // Also resets the page to 1, so the request that follows asks for the first page.
    presenter.removeAll();
    presenter.vehicleLIstApi(subcriptiontype);
    return view;

  }

  private void initUi() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    reportListView.setLayoutManager(layoutManager);

    // The listener decides when to call loadMoreItems. The three getters give it the presenter's
    // paging state, and while isLoading is true a further page is not asked for.
    reportListView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
      @Override
      protected void loadMoreItems() {
        presenter.loadMore(subcriptiontype);
      }

      @Override
      public int getTotalPageCount() {
        // The presenter answers with its page size, 6.
        return presenter.getTotalPageCount();
      }

      @Override
      public boolean isLastPage() {
        return presenter.isLastPage();
      }

      @Override
      public boolean isLoading() {
        return presenter.isLoading();
      }

      @Override
      public void hideView() {

      }

      @Override
      public void showShowView() {

      }

    });
  }

  public void onButtonPressed(Uri uri) {
    if (mListener != null) {
      mListener.onFragmentInteraction(uri);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Any host activity must implement the interface; the reference lives from here until
    // onDetach.
    if (context instanceof OnFragmentInteractionListener) {
      mListener = (OnFragmentInteractionListener) context;
    } else {
      throw new RuntimeException(context.toString()
          + " must implement OnFragmentInteractionListener");
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    mListener = null;
  }

  @Override
  public void notifyAdapter() {
    // A full refresh. The presenter calls it from removeAll and after each reply, so the adapter
    // has to exist first, which onCreateView ensures.
    vehicleAdapter.notifyDataSetChanged();
  }

  @Override
  public void setAdapter() {
    vehicleAdapter = new VehicleAdapter(presenter, getActivity(), LayoutInflater.from(getActivity()));
    reportListView.setAdapter(vehicleAdapter);
  }

  @Override
  public void onSubscriptionVehicleClickListener(String id) {
    // The type goes along so the host knows which subscription the id belongs to.
    mListener.onVehicleSubscriptionClickListener(id, subcriptiontype);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the bound view field; the next onCreateView binds it afresh.
    unbinder.unbind();
  }

  /**
   * This interface must be implemented by activities that contain this
   * fragment to allow an interaction in this fragment to be communicated
   * to the activity.
   */
  public interface OnFragmentInteractionListener {
    void onFragmentInteraction(Uri uri);

    void onVehicleSubscriptionClickListener(String id, String subscriptiontype);
  }
}
