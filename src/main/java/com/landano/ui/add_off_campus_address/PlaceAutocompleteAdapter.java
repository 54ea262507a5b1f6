/*
 * RecyclerView adapter that lists place autocomplete predictions. The presenter replaces the whole
 * list through setPredictions. Each row shows the prediction's primary and secondary text, with
 * matched parts in bold. Tapping a row emits the prediction's place id and full text on one
 * subject shared by all rows.
 */
package com.landano.ui.add_off_campus_address;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.location.places.AutocompletePrediction;
import com.landano.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.javatuples.Pair;

import rx.Observable;
import rx.subjects.PublishSubject;

public class PlaceAutocompleteAdapter extends RecyclerView.Adapter<PlaceAutocompleteAdapter.ViewHolder> {

    /**
     * One shared bold span is passed to the prediction text getters to style the matched parts of
     * each row.
     */
    private static final CharacterStyle STYLE_BOLD = new StyleSpan(Typeface.BOLD);

    /**
     * Adapter-owned list; setPredictions copies elements into it instead of keeping the caller's
     * list.
     */
    private final List<AutocompletePrediction> predictions = new ArrayList<>();
    private final PublishSubject<Pair<String, String>> itemClicks = PublishSubject.create();

    @Inject
    public PlaceAutocompleteAdapter() {
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.add_address_autocomplete_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AutocompletePrediction p = predictions.get(position);

        holder.title.setText(p.getPrimaryText(STYLE_BOLD));
        holder.subtitle.setText(p.getSecondaryText(STYLE_BOLD));

        // The listener captures this bind's prediction, and rebinding replaces it, so a click
        // reports whatever the row currently shows. The full text is taken without styling, as a
        // plain string.
        holder.itemView.setOnClickListener(v ->
                itemClicks.onNext(Pair.with(p.getPlaceId(),
                        p.getFullText(null).toString())));
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        holder.title.setText(null);
        holder.subtitle.setText(null);
        // Removing the listener keeps a pooled holder from emitting its old prediction.
        holder.itemView.setOnClickListener(null);
    }

    @Override
    public int getItemCount() {
        return predictions.size();
    }

    public void setPredictions(List<AutocompletePrediction> predictions) {
        // A null argument leaves the list empty; all rows are then redrawn, since no per-item
        // changes are reported.
        this.predictions.clear();

        if (predictions != null)
            this.predictions.addAll(predictions);

        notifyDataSetChanged();
    }

    public Observable<Pair<String, String>> itemClicks() {
        // Exposed as a plain Observable, so callers can listen but cannot push items into the
        // subject.
        return itemClicks.asObservable();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.subtitle)
        TextView subtitle;

        ViewHolder(View view) {
            super(view);
            // Fills title and subtitle through the generated ViewBinding class.
            ButterKnife.bind(this, view);
        }
    }
}
