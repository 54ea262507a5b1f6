/*
 * Shows the selected campus' locations in a RecyclerView. The presenter passes each filtered list
 * to setLocations, which copies it and redraws every row. Each bound row sends its location into
 * one shared subject when tapped, and the presenter reads those taps through itemClicks to pick
 * the location.
 */
package com.landano.ui.add_on_campus_address;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landano.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

import landano.api.model.CampusLocation;

/**
 * Lists the locations (buildings) of the selected campus and reports the tapped one through
 * itemClicks.
 */
public class CampusLocationsAdapter extends RecyclerView.Adapter<CampusLocationsAdapter.ViewHolder> {

    /**
     * Owned by the adapter, so changing the caller's list later changes nothing here until
     * setLocations is called again.
     */
    private final List<CampusLocation> locations = new ArrayList<>();
    /**
     * A PublishSubject replays nothing, so a tap made while nobody is subscribed is lost.
     */
    private final PublishSubject<CampusLocation> itemClicks = PublishSubject.create();

    @Inject
    public CampusLocationsAdapter() {
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.add_on_campus_address_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CampusLocation location = locations.get(position);

        holder.title.setText(location.name());
        // The listener captures the location bound to this row, so a tap reports the name the row
        // shows.
        holder.itemView.setOnClickListener(v -> itemClicks.onNext(location));
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        holder.title.setText(null);
        // Removing the listener keeps a recycled row from reporting the location it showed before.
        holder.itemView.setOnClickListener(null);
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    /**
     * Replaces the whole list, and null leaves it empty. Items are copied into the adapter's own
     * list.
     */
    public void setLocations(List<CampusLocation> locations) {
        this.locations.clear();

        if (locations != null)
            this.locations.addAll(locations);

        // No diff is computed, so every row is rebound.
        notifyDataSetChanged();
    }

    public Observable<CampusLocation> itemClicks() {
        // Callers only get an Observable and cannot push items into the subject.
        return itemClicks.asObservable();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
