/*
 * Stand-in for HtmlCompat (com.pixplicity.htmlcompat), which no registry here serves at a version
 * that works with support library 28. It hands the markup on to android.text.Html.
 */
package com.pixplicity.htmlcompat;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

public final class HtmlCompat {

    private HtmlCompat() {
    }

    /**
     * Renders the markup with the platform parser. The flags are Html.FROM_HTML_* values; before
     * API 24 the platform has no flags and uses its legacy mode.
     */
    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(Context context, String source, int flags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, flags);
        }
        return Html.fromHtml(source);
    }
}
