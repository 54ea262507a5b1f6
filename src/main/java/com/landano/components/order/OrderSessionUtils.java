/*
 * Decides whether moving to another shop or service type would discard the current cart, and shows
 * a yes/no dialog for confirming that. Null callbacks are wrapped so that either button can be
 * pressed without a check at the call site.
 */
package com.landano.components.order;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;

import com.landano.R;

import rx.functions.Action0;

import landano.api.model.ServiceType;
import landano.api.model.Shop;

public class OrderSessionUtils {

    public static boolean actionRequiresClearingCart(Shop targetShop, ServiceType targetServiceType, OrderSession currentSession) {
        return actionRequiresClearingCart(targetShop.id(), targetServiceType, currentSession);
    }

    public static boolean actionRequiresClearingCart(long targetShopId, ServiceType targetServiceType, OrderSession currentSession) {
        // isInSession is tested first because cart is null whenever no shop is set, so itemsCount
        // would throw.
        if (!currentSession.isInSession() || currentSession.itemsCount() == 0) return false;

        Shop sessionShop = currentSession.shop();
        // Example: a session at shop 7 holding two items yields false for shop 7 with the same
        // service type, and true for shop 8.
        return targetShopId != sessionShop.id() || targetServiceType != currentSession.serviceType();
    }

    public static void showClearCartConfirmation(Context context, @Nullable Action0 onConfirm, @Nullable Action0 onCancel) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.clear_cart_confirm_title)
                .setMessage(R.string.clear_cart_confirm_message)
                .setPositiveButton(android.R.string.yes, new NullSafeDialogCallback(onConfirm))
                .setNegativeButton(android.R.string.no, new NullSafeDialogCallback(onCancel))
                .show();
    }

    private static class NullSafeDialogCallback implements DialogInterface.OnClickListener {

        private final Action0 callback;

        private NullSafeDialogCallback(@Nullable Action0 callback) {
            this.callback = callback;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (callback != null) {
                callback.call();
            }
        }
    }

    private OrderSessionUtils() {
    }
}
