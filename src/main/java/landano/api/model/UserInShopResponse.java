/*
 * Immutable AutoValue result holding a success flag, which build() requires, and an optional
 * message that stays null when left unset.
 */
package landano.api.model;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class UserInShopResponse {

    public abstract boolean success();

    public abstract @Nullable String message();

    public static Builder builder() {
        return new AutoValue_UserInShopResponse.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder success(boolean success);

        public abstract Builder message(String message);

        public abstract UserInShopResponse build();

    }
}
