package com.landano.ui.explore;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.landano.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

import landano.api.model.Address;

/**
 * Lists the user's saved addresses in the same rows as the autocomplete results and publishes the
 * tapped address through itemClicks. A labeled address shows its label as title and the address as
 * subtitle; an unlabeled one shows only the address.
 */
public class ExploreAddressesAdapter extends RecyclerView.Adapter<ExploreResultsAdapter.ExploreViewHolder> {
    private final List<Address> addresses = new ArrayList<>();
    /**
     * A PublishSubject, so subscribers receive only clicks made after they subscribe.
     */
    private final PublishSubject<Address> clicksSubject = PublishSubject.create();

    @Inject
    public ExploreAddressesAdapter() {
    }

    public boolean noResults() {
        return addresses.isEmpty();
    }

    /**
     * The internal list is filled by copying, so later changes to the caller's list are not seen.
     * Null leaves the adapter empty.
     */
    public void setResults(List<Address> addresses) {
        this.addresses.clear();
        if (addresses != null) {
            this.addresses.addAll(addresses);
        }

        notifyDataSetChanged();
    }

    public Observable<Address> itemClicks() {
        return clicksSubject.asObservable();
    }

    @Override
    public ExploreResultsAdapter.ExploreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.explore_list_item, parent, false);
        return new ExploreResultsAdapter.ExploreViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ExploreResultsAdapter.ExploreViewHolder holder, int position) {
        final Address address = addresses.get(position);

        if (TextUtils.isEmpty(address.label())) {
            holder.title.setText(address.formattedAddress());
            holder.subtitle.setVisibility(View.GONE);
        } else {
            holder.title.setText(address.label());
            holder.subtitle.setText(address.formattedAddress());
            holder.subtitle.setVisibility(View.VISIBLE);
        }

        // The listener captures this position's address, and each bind replaces it.
        holder.itemView.setOnClickListener(v -> clicksSubject.onNext(address));
    }

    @Override
    public void onViewRecycled(final ExploreResultsAdapter.ExploreViewHolder holder) {
        holder.itemView.setOnClickListener(null);
        holder.subtitle.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }
}
