/*
 * A list row view that inflates its own layout into this FrameLayout and binds the icon, title,
 * subtitle and default label through ButterKnife. Callers set the text fields directly and set the
 * icon from a tender type.
 */
package com.landano.ui.payment_methods_list;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landano.R;

import landano.api.model.Tender;

public class TenderListItemView extends FrameLayout {

    @BindView(R.id.icon)
    ImageView icon;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.subtitle)
    TextView subtitle;

    @BindView(R.id.is_default)
    TextView isDefault;

    public TenderListItemView(@NonNull Context context) {
        // Delegates, so both constructors inflate and bind the same way.
        this(context, null);
    }

    public TenderListItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the layout's views here, so ButterKnife.bind
        // can find them by id right after.
        LayoutInflater.from(context).inflate(R.layout.tender_list_item_view, this);
        ButterKnife.bind(this);
    }

    public void bindIcon(final String tenderType) {
        // Credit cards and student cards get their own icons, and any other type clears the icon
        // so a reused view shows none. A null type throws NullPointerException, as any Java string
        // switch does.
        switch (tenderType) {
            case Tender.TYPE_CREDIT_CARD:
                icon.setImageResource(R.drawable.credit_card_list_icon);
                break;
            case Tender.TYPE_STUDENT_CARD:
                icon.setImageResource(R.drawable.campus_card_list_icon);
                break;
            default:
                icon.setImageDrawable(null);
        }
    }
}
