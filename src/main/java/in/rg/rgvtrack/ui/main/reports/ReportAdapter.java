/*
 * Displays report rows for one report kind, fixed for the adapter's whole life by the view_type
 * given at construction. Layout, binding and item count all delegate on that value: 1 uses the
 * trip layout, presenter.onBindViewHolder and getItemCount; 2 uses the job layout,
 * onJobBindViewHolder and getJobItemCount. ReportFragment builds a fresh adapter whenever it
 * switches report kind, so the rows always match what it requested.
 */
package in.rg.rgvtrack.ui.main.reports;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.rg.rgvtrack.R;
import in.rg.rgvtrack.utils.AppLogger;

public class ReportAdapter extends RecyclerView.Adapter<ReportViewHolder> {

    /**
     * Allowed values for view_type: ReportFragment passes its own viewType, which is 1 for trip
     * reports and 2 for job reports.
     */
    private static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPE_ITEMS = 2;
    private ReportPresenter presenter;
    private Context context;
    private final LayoutInflater inflater;

    /**
     * view_type cannot change after construction, so showing the other report kind needs a new
     * adapter.
     */
    public ReportAdapter(ReportPresenter presenter, Context context, int view_type) {
        this.presenter = presenter;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.view_type = view_type;
    }

    private int view_type;

    @NonNull
    @Override
    public ReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        // The layout comes from the adapter-wide view_type rather than the per-position viewType
        // argument, so every row in one adapter shares a layout. Any value other than 1 or 2
        // inflates the loading layout.
        if (view_type == VIEW_TYPE_ITEM) {
            itemView = inflater.inflate(R.layout.inflate_report, parent, false);
        } else if (view_type == VIEW_TYPE_ITEMS) {
            itemView = inflater.inflate(R.layout.inflate_jobreport, parent, false);
        } else {
            itemView = inflater.inflate(R.layout.inflate_loading, parent, false);
        }
        return new ReportViewHolder(itemView, view_type);
    }

    @Override
    public void onBindViewHolder(@NonNull ReportViewHolder holder, int position) {
        AppLogger.d("working  " + view_type);
        // For a view_type other than 1 or 2 nothing is bound, and the inflated layout stays as it
        // is.
        if (view_type == VIEW_TYPE_ITEM) {
            presenter.onBindViewHolder(holder, position);
        } else if (view_type == VIEW_TYPE_ITEMS) {
            AppLogger.d("working  " + view_type);
            presenter.onJobBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // Any value other than 1 takes the job count.
        if (view_type == VIEW_TYPE_ITEM) {
            return presenter.getItemCount();
        } else {
            return presenter.getJobItemCount();
        }
    }
}
