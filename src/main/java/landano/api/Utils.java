/*
 * Null check that throws NullPointerException with the given message, and otherwise returns its
 * argument so it can be used inline.
 */
package landano.api;

import android.support.annotation.Nullable;

public final class Utils {
    private Utils() {
    }

    public static <T> T checkNotNull(@Nullable final T object, final String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
