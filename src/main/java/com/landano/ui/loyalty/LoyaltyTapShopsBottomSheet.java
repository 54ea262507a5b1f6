/*
 * Shows a tap's participating shops in a three-column grid inside a bottom-sheet dialog, under a
 * fixed title and subtitle and the tap's description. withBottomSheet creates the dialog first,
 * then this view, whose controller can dismiss that same dialog. The caller still has to show the
 * dialog.
 */
package com.landano.ui.loyalty;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.landano.R;
import com.landano.LandanoApp;
import com.landano.data.api.taps.Tap;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.functions.Action2;

import landano.api.model.ServiceType;
import landano.api.model.Shop;

public class LoyaltyTapShopsBottomSheet extends FrameLayout {

    public static final int COLUMNS_COUNT = 3;

    @BindView(R.id.loyalty_view_shops_recycler) RecyclerView recycler;

    @BindView(R.id.loyalty_view_shops_title) TextView title;
    @BindView(R.id.loyalty_view_shops_subtitle) TextView subTitle;
    @BindView(R.id.loyalty_view_shops_description) TextView description;

    @Inject Picasso picasso;
    @Inject @Named("service_type_ui_names_mapping") Map<ServiceType, String> serviceTypeNamesMapping;

    private final LoyaltyTapShopController controller;

    /**
     * The order matters. Injection must fill picasso before the controller is built with it, and
     * the views must be inflated and bound before initRecycler and setItems use them.
     */
    public LoyaltyTapShopsBottomSheet(Context context, Tap tap, Action2<Shop, Tap> onShopClick, BottomSheetDialog dialog) {
        super(context);
        LandanoApp.from(context).appComponent().inject(this);
        LayoutInflater.from(context).inflate(R.layout.loyalty_tap_shops_bottom_sheet, this, true);
        ButterKnife.bind(this);

        initRecycler(context);

        controller = new LoyaltyTapShopController(picasso, onShopClick, dialog);
        setItems(tap);
    }

    private void setItems(Tap tap) {

        title.setText(R.string.loyalty_shops_bottom_sheet_title);
        subTitle.setText(R.string.loyalty_shops_bottom_sheet_subtitle);
        description.setText(tap.ux().displayDescription(getContext()));

        // setData makes the controller build its models from the tap, and attaching its adapter
        // afterwards displays them.
        controller.setData(tap);

        recycler.setAdapter(controller.getAdapter());
    }

    private void initRecycler(Context context) {
        // The fixed-size flag tells the RecyclerView that changes to its items do not alter its
        // own size.
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new GridLayoutManager(context, COLUMNS_COUNT));
    }

    public static BottomSheetDialog withBottomSheet(Context context, Tap tap, Action2<Shop, Tap> onLandanoItemClick) {

        // The dialog exists before the sheet, so the sheet's controller can dismiss it after a
        // shop is clicked.
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(new LoyaltyTapShopsBottomSheet(context, tap, onLandanoItemClick, dialog));


        return dialog;
    }

}
