/*
 * Supplies rows of saved addresses to a RecyclerView and republishes row clicks and long clicks as
 * streams of the Address behind each row. setAddresses keeps the caller's list by reference and
 * redraws everything, while remove changes that same list and animates a single row out. Clicks
 * are logged through TrackingHelper before they are forwarded; long clicks are forwarded without
 * logging.
 */
package com.landano.ui.addresses_list;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.landano.R;
import com.landano.data.analytics.TrackingHelper;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

import landano.api.model.Address;

public class AddressesAdapter extends RecyclerView.Adapter<AddressesAdapter.AddressesViewHolder> {

    /**
     * Null until setAddresses runs; getItemCount treats null as zero rows.
     */
    private List<Address> addresses;

    private final TrackingHelper trackingHelper;

    /**
     * One subject for the whole adapter: every bound row pushes into it, so a subscriber sees
     * clicks from all rows.
     */
    private final PublishSubject<Address> itemClicks = PublishSubject.create();

    private final PublishSubject<Address> itemLongClicks = PublishSubject.create();


    @Inject
    public AddressesAdapter(TrackingHelper trackingHelper) {
        this.trackingHelper = trackingHelper;
    }
    @Override
    public AddressesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddressesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.address_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(AddressesViewHolder holder, int position) {
        Address address = addresses.get(position);
        // A null or empty label gives a single line with the formatted address, and the subtitle
        // is hidden. With the label "Home", the title is "Home" and the formatted address moves to
        // the visible subtitle.
        if (TextUtils.isEmpty(address.label())) {
            holder.title.setText(address.formattedAddress());
            holder.subtitle.setVisibility(View.GONE);
        } else {
            holder.title.setText(address.label());
            holder.subtitle.setText(address.formattedAddress());
            holder.subtitle.setVisibility(View.VISIBLE);
        }

        // Subscribed again on every bind; map captures the address of this position, so the click
        // reports the row's current item.
        RxView.clicks(holder.itemView)
                .map(v -> address)
                .doOnNext(trackingHelper::addressClicked)
                .subscribe(itemClicks::onNext);
        
        RxView.longClicks(holder.itemView)
                .map(v -> address)
                .subscribe(itemLongClicks::onNext);
    }

    @Override
    public int getItemCount() {
        return addresses == null ? 0 : addresses.size();
    }

    public void setAddresses(List<Address> addresses) {
        this.addresses = addresses;
        notifyDataSetChanged();
    }

    /**
     * The index is taken before removal, so notifyItemRemoved gets the row's old position; the
     * lookup uses Address.equals.
     */
    public void remove(Address address) {
        int index = addresses.indexOf(address);
        addresses.remove(address);
        notifyItemRemoved(index);
    }


    /**
     * asObservable hides the subject, so callers can only listen and cannot push events.
     */
    public Observable<Address> itemClicks() {
        return itemClicks.asObservable();
    }

    public Observable<Address> itemLongClicks() {
        return itemLongClicks.asObservable();
    }

    public static class AddressesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title) TextView title;
        @BindView(R.id.subtitle) TextView subtitle;


        public AddressesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
