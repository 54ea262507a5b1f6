/*
 * Holds one row of the payment methods list. It binds a tender's name, default marker and icon
 * onto a TenderListItemView, plus a balance for student cards, and reset returns a recycled row to
 * its plain state.
 */
package com.landano.ui.payment_methods_list;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landano.R;

import landano.api.model.Tender;

class TenderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.view)
    TenderListItemView view;

    TenderViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.payment_methods_list_item, parent, false));
        ButterKnife.bind(this, itemView);
    }

    void bind(Tender tender, boolean isDefault, String balance) {
        view.title.setText(tender.name());
        // The subtitle is hidden first, so only bindBalance can reveal it.
        view.subtitle.setVisibility(View.GONE);
        view.isDefault.setVisibility(isDefault ? View.VISIBLE : View.GONE);
        view.bindIcon(tender.tenderType());
        bindBalance(tender, balance);
    }

    private void bindBalance(Tender tender, String balance) {
        // Only student cards show a balance. For example, a student card with balance "12.50"
        // shows that text, while an empty or null balance leaves the subtitle hidden.
        if (!Tender.TYPE_STUDENT_CARD.equals(tender.tenderType())) {
            return;
        }
        if (!TextUtils.isEmpty(balance)) {
            view.subtitle.setVisibility(View.VISIBLE);
            view.subtitle.setText(balance);
        }
    }

    /**
     * Also restores alpha, enabled state and the click listener, which bind itself never sets, so
     * a recycled row carries nothing over from its earlier tender.
     */
    void reset() {
        view.title.setText(null);
        view.subtitle.setText(null);
        view.subtitle.setVisibility(View.GONE);
        view.icon.setImageDrawable(null);
        view.isDefault.setVisibility(View.GONE);
        itemView.setAlpha(1.0f);
        itemView.setEnabled(true);
        itemView.setOnClickListener(null);
    }
}
