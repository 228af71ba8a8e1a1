/*
 * Holds the single vehicle-number text view of a search row; ButterKnife finds it in the
 * constructor, so SearchPresenter.bindView can set its text directly.
 */
package in.rg.rgvtrack.ui.search;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.rg.rgvtrack.R;
import in.rg.rgvtrack.utils.TTextViewSfUiText;

/**
 * One row of the search result: a vehicle number.
 */
public class ViewholderSearch extends RecyclerView.ViewHolder {
    @BindView(R.id.vehicleNumberTv)
    TTextViewSfUiText vehicleNumberTv;

    public ViewholderSearch(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
