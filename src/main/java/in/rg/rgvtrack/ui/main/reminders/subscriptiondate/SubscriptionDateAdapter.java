/*
 * RecyclerView adapter for the subscription-date list that keeps no rows of its own: the presenter
 * owns the list, so binding and the item count are forwarded to it, and the adapter only inflates
 * row views and wraps them in SubscriptionViewHolder.
 */
package in.rg.rgvtrack.ui.main.reminders.subscriptiondate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.rg.rgvtrack.R;

public class SubscriptionDateAdapter extends RecyclerView.Adapter<SubscriptionViewHolder> {
    private static final int VIEW_TYPE_ITEM = 0;
    private final LayoutInflater inflater;
    private SubscriptionDatePresenter presenter;
    private Context context;

    public SubscriptionDateAdapter(SubscriptionDatePresenter presenter, Context context, LayoutInflater from) {
        this.inflater = from;
        this.presenter=presenter;
        this.context=context;
    }

    @NonNull
    @Override
    public SubscriptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Type 0 gets the reminder row layout, and any other type gets the loading layout.
        if (viewType == VIEW_TYPE_ITEM) {
            view = inflater.inflate(R.layout.inflate_reminder, parent, false);
        } else {
            view = inflater.inflate(R.layout.inflate_loading, parent, false);
        }
        return new SubscriptionViewHolder(view);
    }


    @Override
    public void onBindViewHolder(SubscriptionViewHolder holder, int position) {
        presenter.onBindViewHolder(holder,position);
    }

    @Override
    public int getItemCount() {
        // The RecyclerView reads this after each notify that the fragment sends.
        return presenter.getItemCount();
    }


}
