package in.rg.rgvtrack.ui.main.reports;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.rg.rgvtrack.R;
import in.rg.rgvtrack.utils.TTextViewSfUiText;

/**
 * Views of one report row. A trip row (inflate_report) fills the trip fields and a job row
 * (inflate_jobreport) the job fields; the fields the row's layout lacks stay null.
 */
public class ReportViewHolder extends RecyclerView.ViewHolder {
    @Nullable
    @BindView(R.id.startTimeTv)
    TTextViewSfUiText startTimeTv;
    @Nullable
    @BindView(R.id.endTimeTv)
    TTextViewSfUiText endTimeTv;
    @Nullable
    @BindView(R.id.distanceTv)
    TTextViewSfUiText distanceTv;
    @Nullable
    @BindView(R.id.startLocationTv)
    TTextViewSfUiText startLocationTv;
    @Nullable
    @BindView(R.id.endLocationTv)
    TTextViewSfUiText endLocationTv;
    @Nullable
    @BindView(R.id.jobNameTv)
    TTextViewSfUiText jobNameTv;
    @Nullable
    @BindView(R.id.jobTimeTv)
    TTextViewSfUiText jobTimeTv;
    @Nullable
    @BindView(R.id.jobLocationTv)
    TTextViewSfUiText jobLocationTv;

    /**
     * viewType is the adapter's report type. The optional bindings find the row's views
     * whichever layout it is, so it needs no branching here.
     */
    public ReportViewHolder(@NonNull View itemView, int viewType) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
