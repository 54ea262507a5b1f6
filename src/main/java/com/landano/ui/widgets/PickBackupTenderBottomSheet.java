/*
 * Builds a vertical list from a message and a list of tenders: one title row, then one inflated
 * row per tender showing its name. A click on a row passes that row's tender to the callback most
 * recently set through itemClicks.
 */
package com.landano.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landano.R;

import java.util.List;

import rx.functions.Action1;

import landano.api.model.Tender;

public class PickBackupTenderBottomSheet extends LinearLayout {

    private Action1<Tender> callback;

    public PickBackupTenderBottomSheet(Context context) {
        this(context, null);
    }

    public PickBackupTenderBottomSheet(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickBackupTenderBottomSheet(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(VERTICAL);
    }

    /**
     * Views are appended after any existing children and none are removed, so each call adds
     * another title and another set of rows.
     */
    public void setItems(String message, List<Tender> tenders) {
        LayoutInflater inflater = LayoutInflater.from(getContext());

        // Inflating with attachToRoot false gives the row layout params from this view before it
        // is added explicitly.
        TextView title = (TextView) inflater.inflate(R.layout.payment_methods_pick_backup_title, this, false);
        title.setText(message);
        addView(title);

        for (Tender tender : tenders) {
            View itemView = inflater.inflate(R.layout.payment_methods_pick_backup_item, this, false);
            addView(itemView);

            TextView tenderTextView = ButterKnife.findById(itemView, R.id.title);
            tenderTextView.setText(tender.name());

            // The callback field is read at click time, so itemClicks may be called before or
            // after setItems; with no callback set, clicks do nothing.
            itemView.setOnClickListener(c -> {
                if (callback != null) callback.call(tender);
            });
        }
    }

    public void itemClicks(Action1<Tender> callback) {
        this.callback = callback;
    }
}
