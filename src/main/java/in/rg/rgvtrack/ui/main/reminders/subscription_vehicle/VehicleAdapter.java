/*
 * Adapts the presenter's vehicle list to a RecyclerView without holding rows itself. The count and
 * each row's binding come from VehiclePresenter, so its list is the only source of rows and the
 * view must call notifyAdapter after it changes.
 */
package in.rg.rgvtrack.ui.main.reminders.subscription_vehicle;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.rg.rgvtrack.R;

public class VehicleAdapter extends RecyclerView.Adapter<VehicleViewHolder> {

    private static final int VIEW_TYPE_ITEM = 0;
    private VehiclePresenter presenter;
    private Context context;
    private final LayoutInflater inflater;
    public VehicleAdapter(VehiclePresenter presenter, Context context, LayoutInflater inflater) {
        this.presenter = presenter;
        this.context = context;
        this.inflater = inflater;
    }

    @NonNull
    @Override
    public VehicleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        // View type 0 gets the vehicle row layout and any other type gets the loading layout; both
        // are wrapped in VehicleViewHolder.
        if (viewType == VIEW_TYPE_ITEM) {
            itemView = inflater.inflate(R.layout.inflate_vehicles, parent, false);
        } else {
            itemView = inflater.inflate(R.layout.inflate_loading, parent, false);
        }
        return new VehicleViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull VehicleViewHolder holder, int position) {
            // The position goes straight to the presenter, which reads its list at that index.
            presenter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return presenter.getItemCount();
    }


}
