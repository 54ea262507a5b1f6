package com.landano.ui.shop_info;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import landano.api.model.Shop;

/**
 * Shows a shop's ShopInfoLayout (hours, discounts, address and map) in a dialog titled with the
 * shop's name. Callers show it under TAG so they can tell whether it is up.
 */
public class ShopInfoDialogFragment extends AppCompatDialogFragment {

    public static final String TAG = "ShopInfoDialogFragment";

    private static final String EXTRA_SHOP = "ShopInfoDialogFragment.shop";

    /**
     * Both callers pass true and false for the two flags; what the dialog shows does not depend
     * on them.
     */
    public static ShopInfoDialogFragment newInstance(Shop shop, boolean first, boolean second) {
        final Bundle args = new Bundle();
        args.putParcelable(EXTRA_SHOP, shop);

        final ShopInfoDialogFragment fragment = new ShopInfoDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setTitle(shop().name());
        return dialog;
    }

    /**
     * The map goes into the layout through the child fragment manager, so it lives and dies with
     * this dialog.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final ShopInfoLayout layout = new ShopInfoLayout(getContext(), getChildFragmentManager());
        layout.bind(shop());
        return layout;
    }

    private Shop shop() {
        return getArguments().getParcelable(EXTRA_SHOP);
    }
}
