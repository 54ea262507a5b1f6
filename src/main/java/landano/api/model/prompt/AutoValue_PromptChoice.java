/*
 * Lets a PromptChoice cross an Android Parcel as id, title and free-text flag, with the flag
 * stored as an int where 1 means true. CREATOR must read the fields in the order writeToParcel
 * writes them.
 */
package landano.api.model.prompt;

import android.os.Parcel;

final class AutoValue_PromptChoice extends $AutoValue_PromptChoice {

    public static final Creator<AutoValue_PromptChoice> CREATOR = new Creator<AutoValue_PromptChoice>() {
        @Override
        public AutoValue_PromptChoice createFromParcel(Parcel in) {
            return new AutoValue_PromptChoice(
                    in.readLong(),
                    in.readString(),
                    in.readInt() == 1
            );
        }

        @Override
        public AutoValue_PromptChoice[] newArray(int size) {
            return new AutoValue_PromptChoice[size];
        }
    };

    AutoValue_PromptChoice(long id, String title, boolean hasFreeText) {
        super(id, title, hasFreeText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id());
        dest.writeString(title());
        dest.writeInt(hasFreeText() ? 1 : 0);
    }
}
