/*
 * Holds the views of one dashboard row so the presenter can fill them without repeated lookups;
 * its package-private fields are assigned through ButterKnife at construction and read directly by
 * DashboardPresenter in the same package.
 */
package in.rg.rgvtrack.ui.main.dashboard;

import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.rg.rgvtrack.R;
import in.rg.rgvtrack.utils.TTextViewSfUiText;

public class DashboardViewHolder extends RecyclerView.ViewHolder {

    /*
     * Using butterKnife library for view bindings
     */
    @BindView(R.id.vehicleNameTv)
    TTextViewSfUiText vehicleNameTv;
    @BindView(R.id.vehicleStatusTv)
    TTextViewSfUiText vehicleStatusTv;
    @BindView(R.id.speedTv)
    TTextViewSfUiText speedTv;
    @BindView(R.id.speedLayout)
    LinearLayout speedLayout;
    @BindView(R.id.speedDiivider)
    View speedDiivider;
    @BindView(R.id.fuelTv)
    TTextViewSfUiText fuelTv;
    @BindView(R.id.fuelLayout)
    LinearLayout fuelLayout;
    @BindView(R.id.topBar)
    LinearLayout topBar;
    @BindView(R.id.timeDivider)
    View timeDivider;
    @BindView(R.id.dateTv)
    TTextViewSfUiText dateTv;
    @BindView(R.id.timeTv)
    TTextViewSfUiText timeTv;
    @BindView(R.id.timeLayout)
    LinearLayout timeLayout;
    @BindView(R.id.addressTv)
    TTextViewSfUiText addressTv;
    @BindView(R.id.routeButton)
    Button routeButton;
    @BindView(R.id.historyButton)
    Button historyButton;
    /**
     * The locate button is bound to the ignitionIv id, so the field name and the layout id differ.
     */
    @BindView(R.id.ignitionIv)
    FloatingActionButton locateFab;
    @BindView(R.id.editname)
    ImageView editname;

    /**
     * Constructor used for binding the view by calling the {@link ButterKnife#bind(Object, View)} method
     *
     * @param view The android view used for viewholder.
     */
    public DashboardViewHolder(@NonNull View view) {
        super(view);
        // ButterKnife.bind runs DashboardViewHolder_ViewBinding, which fills every @BindView
        // field; it has to come after super(view) and before any field is read.
        ButterKnife.bind(this, view);
    }
}
