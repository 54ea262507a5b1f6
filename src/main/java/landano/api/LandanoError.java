/*
 * Immutable pair of the server's error code and text. Either may be null, as when a response has
 * "failed" but no "error" key.
 */
package landano.api;

import android.support.annotation.Nullable;

public class LandanoError {
    private @Nullable final Integer code;
    private @Nullable final String message;

    public LandanoError(@Nullable Integer code, @Nullable String message) {
        this.code = code;
        this.message = message;
    }

    public @Nullable Integer code() {
        return code;
    }

    public @Nullable String message() {
        return message;
    }
}
