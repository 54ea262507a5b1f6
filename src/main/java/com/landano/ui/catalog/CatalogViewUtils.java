/*
 * Static helpers for catalog screens: they turn modifier quantity limits into hint and error
 * strings, test item lists for photos, show short snackbars, fill discount and loyalty labels, and
 * build the missing-item label and a support email intent. All input comes from the arguments, and
 * the private constructor prevents instances.
 */
package com.landano.ui.catalog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landano.R;
import com.landano.ui.catalog.segment.ItemWrapper;

import java.util.List;
import java.util.Map;

import landano.api.model.Discount;
import landano.api.model.ServiceType;
import landano.api.model.catalog.Item;
import landano.api.model.catalog.Restrictions;

public class CatalogViewUtils {

    /**
     * Picks a hint from the min and max pair; the order of the branches matters, since each later
     * test assumes the earlier ones failed.
     */
    public static String selectionHint(Context context, Restrictions restrictions) {
        int min = restrictions.minQuantity();
        int max = restrictions.maxQuantity();
        // Both bounds at 0 select the optional hint.
        if (min == 0 && max == 0) {
            return context.getString(R.string.modifier_selection_hint_optional);
        } else if (min == 1 && max == 1) {
            return context.getString(R.string.modifier_selection_hint_single);
        } else if (min == max) {
            return context.getString(R.string.modifier_selection_hint_exactly, min);
        } else if (min > 0 && max > 0) {
            return context.getString(R.string.modifier_selection_hint_between, min, max);
        } else if (min == 0 && max > 0) {
            return context.getString(R.string.modifier_selection_hint_up_to, max, quantitySuffix(max));
        } else {
            return context.getString(R.string.modifier_selection_hint_minimum, min, quantitySuffix(min));
        }
    }

    /**
     * Returns true at the first item with a photo URL; an empty list gives false.
     */
    public static boolean containsPhotos(List<Item> items) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i)
                    .photoUrl() != null)
                return true;
        }

        return false;
    }

    /**
     * Non-header rows have item() dereferenced, so each of them needs an item.
     */
    public static boolean containsPictures(List<ItemWrapper> items) {
        for (int i = 0; i < items.size(); i++) {
            // header wrappers are skipped when looking for photos
            if (items.get(i)
                            .type() != ItemWrapper.TYPE_HEADER &&
                    items.get(i)
                            .item()
                            .photoUrl() != null)
                return true;
        }

        return false;
    }

    public static void showItemAddedSnack(View view, String name) {
        Snackbar.make(view,
                view.getContext()
                        .getString(R.string.catalog_item_added, name), Snackbar.LENGTH_SHORT)
                .show();
    }

    public static void showRecoAddedSnack(View view) {
        Snackbar.make(view,
                view.getContext()
                        .getString(R.string.catalog_reco_added), Snackbar.LENGTH_SHORT)
                .show();
    }

    /**
     * Uses the long duration, unlike the two added notices above.
     */
    public static void showModifierSelectionError(View view, int min, int max) {
        Snackbar.make(view, modifierSelectionError(view.getContext(), min, max), Snackbar.LENGTH_LONG)
                .show();
    }


    /**
     * Equal bounds give the exact form, so 2 and 2 reads with suffix s. Max 0 with another min
     * gives the at-least form, and anything else, for example 1 and 3, the between form.
     */
    public static String modifierSelectionError(Context context, int min, int max) {
        if (min == max) {
            return context.getString(R.string.modifier_selection_error_exactly, min, quantitySuffix(min));
        } else if (max == 0) {
            return context.getString(R.string.modifier_selection_error_at_least, min, quantitySuffix(min));
        }
        return context.getString(R.string.modifier_selection_error_between, min, max);
    }

    /**
     * Shows at most one regular discount label and one loyalty label for the given service type,
     * taking the first of each in id order. It returns early for no ids and leaves every view
     * untouched.
     */
    public static void bindDiscountsAndLoyalties(ServiceType serviceType,
                                                 List<Long> discountIds,
                                                 Map<Long, Discount> discounts,
                                                 TextView discount,
                                                 TextView loyalty,
                                                 View vSeparator,
                                                 @Nullable ViewGroup loyaltiesLayout) {
        if (discountIds.isEmpty()) {
            return;
        }
        // Views are only ever made visible here, never hidden, so a reused row has to reset them
        // beforehand.
        boolean hasNormal = false;
        boolean hasLoyalty = false;
        for (int j = 0; j < discountIds.size(); j++) {
            // Ids with no entry in the map, and discounts not offered for this service type, are
            // skipped.
            Discount discount1 = discounts.get(discountIds.get(j));
            if (discount1 == null || !discount1.serviceTypes()
                    .contains(serviceType)) {
                continue;
            }

            if (discount1.isLoyalty()) {
                // there is already a loyalty set
                if (hasLoyalty)
                    continue;

                loyalty.setText(discount1.progress());
                loyalty.setVisibility(View.VISIBLE);
                hasLoyalty = true;
            } else {
                // there is already a discount set
                if (hasNormal)
                    continue;

                discount.setText(discount1.shortDescription());
                discount.setVisibility(View.VISIBLE);
                hasNormal = true;
            }

            // Once both kinds are shown the separator appears and the rest of the ids are ignored.
            if (hasLoyalty && hasNormal) {
                vSeparator.setVisibility(View.VISIBLE);
                break;
            }
        }
        if (loyaltiesLayout != null && (hasLoyalty || hasNormal)) {
            // we have at least one visible view inside
            loyaltiesLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 2 or more gives s; 1, and also 0, give an empty suffix.
     */
    private static String quantitySuffix(int number) {
        return number > 1 ? "s" : "";
    }

    private CatalogViewUtils() {
    }

    /**
     * Joins the two phrases with a space and styles the second one bold.
     */
    public static Spannable missingItemsLabel(Context context) {
        String missingText = context.getString(R.string.catalog_looking_for_item);
        String missingUnderlined = context.getString(R.string.catalog_let_us_know);
        Spannable missingItems = new SpannableString(missingText + " " + missingUnderlined);
        // The span starts at the first phrase's length, which is the index of the joining space,
        // so the space is bold too.
        missingItems.setSpan(new StyleSpan(Typeface.BOLD), missingText.length(), missingItems.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return missingItems;
    }

    /**
     * The address comes from a string resource, and the subject embeds the catalog group and item
     * ids.
     */
    public static Intent missingItemIntent(Context context, long catalogGroupId, long itemId) {
        Uri uri = Uri.parse("mailto:" + context.getString(R.string.landano_menu_feedback_email));
        String content = context.getString(R.string.catalog_email_support_subject, catalogGroupId, itemId);
        // ACTION_SENDTO with a mailto URI limits the handlers to email apps.
        return new Intent(Intent.ACTION_SENDTO)
                .setData(uri)
                .putExtra(Intent.EXTRA_SUBJECT, content);
    }
}
