/*
 * Shows autocomplete results as rows in a RecyclerView and turns row taps into a stream of the
 * tapped items. setResults replaces the whole list and redraws every row, and the presenter
 * subscribes to itemClicks to act on a choice.
 */
package com.landano.ui.explore;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landano.R;
import com.landano.ui.explore.data.ExploreListItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

public class ExploreResultsAdapter extends RecyclerView.Adapter<ExploreResultsAdapter.ExploreViewHolder> {
    private List<ExploreListItem> searchResults = new ArrayList<>();
    /**
     * A PublishSubject, so subscribers only receive taps made after they subscribe.
     */
    private final PublishSubject<ExploreListItem> clicksSubject = PublishSubject.create();

    @Inject
    public ExploreResultsAdapter() {
    }

    public boolean noResults() {
        return searchResults.isEmpty();
    }

    public void setResults(List<ExploreListItem> searchResults) {
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // do not show until setResults is called again.
        this.searchResults.clear();
        this.searchResults.addAll(searchResults);

        notifyDataSetChanged();
    }

    public Observable<ExploreListItem> itemClicks() {
        // Wrapping hides the subject so callers can listen but cannot push items.
        return clicksSubject.asObservable();
    }

    @Override
    public ExploreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.explore_list_item, parent, false);
        return new ExploreViewHolder(v);

    }

    @Override
    public void onBindViewHolder(ExploreViewHolder holder, int position) {
        final ExploreListItem result = searchResults.get(position);
        final boolean hasSubTitle = !TextUtils.isEmpty(result.displayNameSecondary());

        holder.title.setText(result.displayName());
        // The listener captures this row's item, so a tap emits the item bound at that moment.
        holder.itemView.setOnClickListener(v -> clicksSubject.onNext(result));

        // The subtitle is only made visible here; onViewRecycled hides it again, so a recycled row
        // without a secondary name starts hidden.
        if (hasSubTitle) {
            holder.subtitle.setVisibility(View.VISIBLE);
            holder.subtitle.setText(result.displayNameSecondary());
        }
    }

    @Override
    public void onViewRecycled(final ExploreViewHolder holder) {
        holder.title.setOnClickListener(null);
        holder.subtitle.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return searchResults.size();
    }

    static class ExploreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.subtitle)
        TextView subtitle;

        ExploreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
