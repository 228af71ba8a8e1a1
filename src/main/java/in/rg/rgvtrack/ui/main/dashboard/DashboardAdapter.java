/*
 * Renders the dashboard vehicle list by handing both the row count and the row content to
 * DashboardPresenter, so the adapter keeps no list of its own. onCreateViewHolder inflates a row
 * layout for the view type. onBindViewHolder asks the presenter to fill the holder, then wires the
 * route, history and locate controls back to the presenter with that holder and position. Because
 * getItemCount reads the presenter's count, the presenter's list must change before the fragment
 * calls notifyDataSetChanged.
 */
package in.rg.rgvtrack.ui.main.dashboard;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.rg.rgvtrack.R;

public class DashboardAdapter extends RecyclerView.Adapter<DashboardViewHolder> {

    /**
     * Built once from the constructor's context and reused for every row inflation.
     */
    private final LayoutInflater inflater;
    private DashboardPresenter presenter;
    private Context context;
    private static final int VIEW_TYPE_ITEM = 0;

    public DashboardAdapter(@NonNull DashboardPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public DashboardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view;
        // View type 0 selects the vehicle row layout; any other value inflates the loading row
        // instead.
        if (viewType == VIEW_TYPE_ITEM) {
            view = inflater.inflate(R.layout.inflate_dashboard, parent,
                    false);
        } else {
            view = inflater.inflate(R.layout.inflate_loading, parent,
                    false);
        }
        return new DashboardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final DashboardViewHolder holder, final int position) {
        // The presenter fills the row before the listeners are set. Listeners are set again on
        // every bind because a recycled holder still carries the previous row's listeners, and
        // each setOnClickListener call replaces them.
        presenter.onBindViewHolder(holder, position);
        holder.routeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onRouteClickListener(holder, position);
            }
        });
        holder.historyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onHistoryClickListener(holder, position);
            }
        });
        holder.locateFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onLocateClickListener(holder, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return presenter.getItemCount();
    }

    /**
     * Changes only the name text shown in the given holder; neither the presenter nor its data is
     * involved here.
     */
    public void changename(DashboardViewHolder holder, int position, String newname) {
        holder.vehicleNameTv.setText(newname);
    }

}
