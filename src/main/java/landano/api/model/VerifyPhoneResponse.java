/*
 * Immutable AutoValue result holding a success flag, which build() requires, plus optional message
 * and error strings that stay null when unset.
 */
package landano.api.model;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class VerifyPhoneResponse {

    public abstract boolean success();

    public abstract @Nullable String message();

    /**
     * Kept apart from message, so one response can carry both texts.
     */
    public abstract @Nullable String error();

    public static Builder builder() {
        return new AutoValue_VerifyPhoneResponse.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder success(boolean success);

        public abstract Builder message(String message);

        public abstract Builder error(String error);

        public abstract VerifyPhoneResponse build();

    }

}
