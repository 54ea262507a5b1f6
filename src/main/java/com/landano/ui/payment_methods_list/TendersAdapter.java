/*
 * Shows Tender items in a RecyclerView and reports taps and long presses as Rx streams. Callers
 * fill the list with setTenders, may drop entries by paytool id, and may merge balance strings
 * keyed by tender id. Every change triggers notifyDataSetChanged, so rows are rebound from the
 * shared list, balance map and selection flag.
 */
package com.landano.ui.payment_methods_list;

import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

import landano.api.model.Tender;

public class TendersAdapter extends RecyclerView.Adapter<TenderViewHolder> {

    /**
     * Hot subjects: taps made before anyone subscribes to itemClicks() or itemLongClicks() are
     * lost, not replayed.
     */
    private final PublishSubject<Tender> itemClicks = PublishSubject.create();
    private final PublishSubject<Tender> itemLongClicks = PublishSubject.create();
    private final List<Tender> tenders = new ArrayList<>();
    /**
     * Entries are only ever added or overwritten, never removed; a tender with no entry is bound
     * with a null balance.
     */
    private final Map<Long, String> tenderBalance = new ArrayMap<>();
    private boolean selectionMode = false;

    @Inject public TendersAdapter() {
        // Exposing a constructor
    }

    @Override
    public TenderViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new TenderViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final TenderViewHolder viewHolder, final int position) {
        bindTenderViewHolder(viewHolder, position);
    }

    @Override
    public void onViewRecycled(final TenderViewHolder tenderViewHolder) {
        tenderViewHolder.reset();
    }

    @Override
    public int getItemCount() {
        return this.tenders.size();
    }

    private void bindTenderViewHolder(final TenderViewHolder viewHolder, final int position) {
        final Tender tender = tenders.get(position);
        // The flag is true only for position 0, which marks the first tender.
        viewHolder.bind(tender, position == 0, tenderBalance.get(tender.id()));

        // A tap listener is attached only when selection mode is on and the tender is allowed; a
        // disallowed tender is instead dimmed to half opacity and disabled.
        if (selectionMode) {
            if (tender.isAllowed()) {
                viewHolder.itemView.setOnClickListener(v -> itemClicks.onNext(tender));
            } else {
                viewHolder.itemView.setAlpha(0.5f);
                viewHolder.itemView.setEnabled(false);
            }
        }
        // Long presses are forwarded whatever the selection mode.
        RxView.longClicks(viewHolder.itemView).map(v -> tender).subscribe(itemLongClicks);
    }

    public void populateTenderBalance(final Map<Long, String> tenderBalance) {
        this.tenderBalance.putAll(tenderBalance);
        // With no rows there is nothing to redraw, and the stored balances are used when
        // setTenders later refreshes.
        if (getItemCount() != 0) {
            notifyDataSetChanged();
        }
    }

    public void removeTendersByPaytool(final long paytoolId) {
        // Blocks until the filtered copy is built; for example, paytool ids 1, 2, 1 with paytoolId
        // 1 leave only the tender with id 2.
        final List<Tender> tenders = Observable.from(this.tenders)
                .filter(tender -> paytoolId != tender.paytoolId()).toList().toBlocking().first();
        this.tenders.clear();
        this.tenders.addAll(tenders);
        notifyDataSetChanged();
    }

    public void setTenders(final List<Tender> tenders) {
        this.tenders.clear();
        if (tenders != null) {
            this.tenders.addAll(tenders);
        }
        notifyDataSetChanged();
    }

    public void setSelectionMode(final boolean selectionMode) {
        if (this.selectionMode == selectionMode) {
            return;
        }
        this.selectionMode = selectionMode;
        notifyDataSetChanged();
    }

    public Observable<Tender> itemClicks() {
        return itemClicks.asObservable();
    }

    public Observable<Tender> itemLongClicks() {
        return itemLongClicks.asObservable();
    }
}
