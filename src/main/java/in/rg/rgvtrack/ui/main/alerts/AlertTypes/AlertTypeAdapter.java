package in.rg.rgvtrack.ui.main.alerts.AlertTypes;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.rg.rgvtrack.R;

/**
 * RecyclerView adapter that keeps no data itself. Binding and item count are delegated to the
 * presenter, which owns the list.
 */
public class AlertTypeAdapter extends RecyclerView.Adapter<AlertTypeViewHolder> {
    // Two view types: the plain item view and the loading view.
    private static final int VIEW_TYPE_ITEM = 0;
    private AlertTypePresenter presenter;
    private Context context;
    private final LayoutInflater inflater;

    public AlertTypeAdapter(@NonNull AlertTypePresenter presenter, Context context, LayoutInflater inflater) {
        this.presenter = presenter;
        this.context = context;
        this.inflater = inflater;

    }

    @Override
    @NonNull
    public AlertTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Create a new View.
        View itemView=null;
        // Any viewType other than 0 gets the loading layout. This adapter does not override
        // getItemViewType, so every row currently gets VIEW_TYPE_ITEM.
        if (viewType == VIEW_TYPE_ITEM) {
            // Item view is for holding alert types. Use a normal view.
            itemView = inflater.inflate(R.layout.inflate_alert_type, parent, false);
        } else {
            // Loading view is for loading spinner. Use the loading view.
            itemView = inflater.inflate(R.layout.inflate_loading, parent, false);
        }
        // Use a custom ViewHolder to cache findViewById calls.
        return new AlertTypeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AlertTypeViewHolder holder, int position) {
        presenter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return presenter.getItemCount();
    }


}
