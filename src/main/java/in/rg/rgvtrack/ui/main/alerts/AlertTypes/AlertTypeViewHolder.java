/*
 * Holds one alert-type row: in the constructor, ButterKnife fills in the row layout, the type
 * label and the count label from the item view, and the presenter later sets their text and click
 * listener.
 */
package in.rg.rgvtrack.ui.main.alerts.AlertTypes;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.rg.rgvtrack.R;
import in.rg.rgvtrack.utils.TTextViewSfUiText;

public class AlertTypeViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.alertvehiclelayout)
    LinearLayout alertvehiclelayout;
    @BindView(R.id.emergencyalert)
    TTextViewSfUiText emergencyalert;
    @BindView(R.id.emergencycount)
    TTextViewSfUiText emergencycount;

    public AlertTypeViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
