package in.rg.rgvtrack.ui.main.reminders.subscriptiondate;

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
import in.rg.rgvtrack.utils.PaginationScrollListener;

/**
 * A {@link BaseFragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link SubscriptionDateFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link SubscriptionDateFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SubscriptionDateFragment extends BaseFragment implements SubscriptionDateContract.View{

  Unbinder unbinder;
  @BindView(R.id.reportListView)
  RecyclerView reportListView;
  /**
   * param1 carries the vehicle id and param2 the subscription type. Both are passed to every list
   * request.
   */
  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";

  private String vehicleid;
  private String subscriptiontype;

  private OnFragmentInteractionListener mListener;
  SubscriptionDateAdapter subscriptionDateAdapter;
  SubscriptionDatePresenter presenter;
  public SubscriptionDateFragment() {
    // Required empty public constructor
  }

  /**
   * Use this factory method to create a new instance of
   * this fragment using the provided parameters.
   *
   * @param param1 Parameter 1.
   * @param param2 Parameter 2.
   * @return A new instance of fragment SubscriptionDateFragment.
   */
  public static SubscriptionDateFragment newInstance(String param1, String param2) {
    SubscriptionDateFragment fragment = new SubscriptionDateFragment();
    Bundle args = new Bundle();
    args.putString(ARG_PARAM1, param1);
    args.putString(ARG_PARAM2, param2);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments both fields stay null and are sent as null in the request.
    if (getArguments() != null) {
      vehicleid = getArguments().getString(ARG_PARAM1);
      subscriptiontype = getArguments().getString(ARG_PARAM2);
    }
    // Created here, before onCreateView, because onCreateView calls the presenter straight away.
    presenter = new SubscriptionDatePresenter(DataRepository.getInstance(ApiManger.getInstance(), DbManager.getInstance(getContext()),
        PreferenceManager.getInstance()),this,getContext());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view= inflater.inflate(R.layout.fragment_subscription_date, container, false);
    // Binding must come first, because initUi and setAdapter both use reportListView.
    unbinder=ButterKnife.bind(this,view);
    initUi();
    // The adapter is set before the first request, so notifyAdapter has an adapter when the
    // response arrives. A view made again, back from the back stack, loads the list afresh.
    setAdapter();
    presenter.removeAll();
    presenter.vehicleLIstApi(vehicleid,subscriptiontype);
    return view;
  }
  private void initUi() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    reportListView.setLayoutManager(layoutManager);
    // Reaching the end of the list asks the presenter for the next page. The presenter's paging
    // flags decide whether that request is made.
    PaginationScrollListener scrollListener = new PaginationScrollListener(layoutManager) {

      @Override
      protected void loadMoreItems() {

        presenter.loadMore(vehicleid, subscriptiontype);
      }

      @Override
      public int getTotalPageCount() {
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
    };
    reportListView.addOnScrollListener(scrollListener);

  }
  public void onButtonPressed(Uri uri) {
    if (mListener != null) {
      mListener.onFragmentInteraction(uri);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host activity must implement OnFragmentInteractionListener. Attaching to any other
    // context throws.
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
    // Needs setAdapter to have run first. onCreateView calls it before any request is sent.
    subscriptionDateAdapter.notifyDataSetChanged();
  }

  @Override
  public void setAdapter() {
    subscriptionDateAdapter=new SubscriptionDateAdapter(presenter,getActivity(), LayoutInflater.from(getContext()));
    reportListView.setAdapter(subscriptionDateAdapter);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the bound views. The binding throws if it is unbound a second time.
    unbinder.unbind();
  }

  @Override
  public void onVehicleSubscriptionClickListener(String id) {

  }

  /**
   * This interface must be implemented by activities that contain this
   * fragment to allow an interaction in this fragment to be communicated
   * to the activity.
   */
  public interface OnFragmentInteractionListener {
    void onFragmentInteraction(Uri uri);
  }
}
