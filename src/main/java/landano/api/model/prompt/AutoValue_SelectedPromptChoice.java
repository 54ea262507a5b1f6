/*
 * Lets a SelectedPromptChoice, whose free text may be null, cross an Android Parcel. After the
 * choice id, an int marker records whether a string follows. CREATOR reads the string only when
 * the marker says one was written.
 */
package landano.api.model.prompt;

import android.os.Parcel;

final class AutoValue_SelectedPromptChoice extends $AutoValue_SelectedPromptChoice {

    public static final Creator<AutoValue_SelectedPromptChoice> CREATOR = new Creator<AutoValue_SelectedPromptChoice>() {
        @Override
        public AutoValue_SelectedPromptChoice createFromParcel(Parcel in) {
            long choiceId = in.readLong();
            // Marker 0 means a string follows. Marker 1 means the text was null and nothing more
            // was written, so the string read must be skipped to keep the stream aligned.
            String freeText = in.readInt() == 0 ? in.readString() : null;
            return new AutoValue_SelectedPromptChoice(
                    choiceId,
                    freeText
            );
        }

        @Override
        public AutoValue_SelectedPromptChoice[] newArray(int size) {
            return new AutoValue_SelectedPromptChoice[size];
        }
    };

    AutoValue_SelectedPromptChoice(long choiceId, String freeText) {
        super(choiceId, freeText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(choiceId());

        // The marker is inverted, with 1 meaning null. It must stay in step with the read in
        // createFromParcel.
        if (freeText() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(freeText());
        }
    }
}
