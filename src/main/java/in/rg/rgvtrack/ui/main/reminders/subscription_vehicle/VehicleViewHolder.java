/*
 * Holds one row's views, which ButterKnife finds in the item view at construction.
 * VehiclePresenter.onBindViewHolder fills the three text views and sets the tap listener on
 * alertvehiclelayout. The loading layout is wrapped by this holder too, so it needs these ids as
 * well.
 */
package in.rg.rgvtrack.ui.main.reminders.subscription_vehicle;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.rg.rgvtrack.R;
import in.rg.rgvtrack.utils.TTextViewSfUiText;

public class VehicleViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.vehiclenumber)
    TTextViewSfUiText vehiclenumber;
    @BindView(R.id.date)
    TTextViewSfUiText date;
    @BindView(R.id.count)
    TTextViewSfUiText count;
    @BindView(R.id.alertvehiclelayout)
    LinearLayout alertvehiclelayout;

    public VehicleViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
