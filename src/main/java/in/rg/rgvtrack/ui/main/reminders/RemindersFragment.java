/*
 * Turns a tap on either of two entries of the reminders screen into a type string and passes it to
 * the host activity through OnFragmentInteractionListener. onAttach requires the host to implement
 * that listener. onCreate builds the presenter from the shared repository singletons. The
 * ButterKnife binding made in onCreateView is released in onDestroyView. A click goes from
 * onViewClicked through the contract method onVehicleSubscriptionClickListener to the listener.
 */
package in.rg.rgvtrack.ui.main.reminders;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import in.rg.rgvtrack.R;
import in.rg.rgvtrack.data.DataRepository;
import in.rg.rgvtrack.data.local.DbManager;
import in.rg.rgvtrack.data.pref.PreferenceManager;
import in.rg.rgvtrack.data.remote.ApiManger;
import in.rg.rgvtrack.ui.base.BaseFragment;
import in.rg.rgvtrack.utils.TTextViewSfUiText;

/**
 * Offers the two kinds of reminders, vehicle subscriptions and vehicle documents. The host
 * activity opens the vehicle list of the chosen kind.
 */
public class RemindersFragment extends BaseFragment implements ReminderContract.View {
    @BindView(R.id.vehiclesubscription)
    TTextViewSfUiText vehiclesubscription;
    @BindView(R.id.vehiclesub)
    LinearLayout vehiclesub;
    @BindView(R.id.vehicledocuments)
    TTextViewSfUiText vehicledocuments;
    @BindView(R.id.outerlayout)
    LinearLayout outerlayout;
    /**
     * Holds the bindings made in onCreateView, so the bound view fields are valid only between
     * onCreateView and onDestroyView.
     */
    Unbinder unbinder;
    private ReminderPresenter presenter;
    private OnFragmentInteractionListener mListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The repository is assembled from the API, database and preference singletons.
        // getContext() is available here because onCreate runs after onAttach.
        presenter = new ReminderPresenter(DataRepository.getInstance(ApiManger.getInstance(), DbManager.getInstance(getContext()), PreferenceManager.getInstance()), this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reminders, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails here on attach, not later on the first
        // tap.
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
        // Cleared so the fragment keeps no reference to an activity it has left.
        mListener = null;
    }

    @OnClick({R.id.vehiclesubscription, R.id.vehicledocuments})
    public void onViewClicked(View view) {
        // These are the type names the server knows.
        switch (view.getId()) {
            case R.id.vehiclesubscription:
                onVehicleSubscriptionClickListener("subscription");
                break;
            case R.id.vehicledocuments:
                onVehicleSubscriptionClickListener("document");
                break;
        }
    }

    @Override
    public void onVehicleSubscriptionClickListener(String type) {
        // Works only between onAttach and onDetach, while mListener is set; the type string is
        // passed on unchanged.
        mListener.onVehicleSubscriptionClickListener(type);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the bindings are dropped together with the view
        // and made again by the next onCreateView.
        unbinder.unbind();
    }

    /**
     * Implemented by the host activity, which opens the vehicle list of the given type.
     */
    public interface OnFragmentInteractionListener {
        void onVehicleSubscriptionClickListener(String type);
    }
}
