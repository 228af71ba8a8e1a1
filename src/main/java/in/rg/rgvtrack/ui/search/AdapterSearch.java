/*
 * Connects the presenter's search results to a RecyclerView. The adapter keeps no list of its own:
 * it takes the count and each row's content from SearchPresenter and reports row taps back to it.
 */
package in.rg.rgvtrack.ui.search;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.rg.rgvtrack.R;
import in.rg.rgvtrack.ui.base.BaseRecyclerViewAdapter;

public class AdapterSearch extends BaseRecyclerViewAdapter<ViewholderSearch> {
    private SearchPresenter presenter;
    private LayoutInflater inflater;
    public AdapterSearch(SearchPresenter presenter, Context context) {
        this.presenter=presenter;
        inflater= LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewholderSearch onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= inflater.inflate(R.layout.inflate_search,parent,false);
        return new ViewholderSearch(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewholderSearch holder, int position) {
        presenter.bindView(holder,position);
        // A new listener replaces the old one on every bind. It captures the position it was bound
        // with, and setSelectedData receives that position on tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.setSelectedData(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return presenter.getSearchCount();
    }
}
