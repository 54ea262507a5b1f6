/*
 * Lets a Prompt cross an Android Parcel. writeToParcel writes the six properties in a fixed order,
 * and CREATOR reads them back in that same order to rebuild an instance. Both flags travel as
 * ints, and the choices go as a generic list whose elements are resolved with the PromptChoice
 * class loader.
 */
package landano.api.model.prompt;

import android.os.Parcel;

import java.util.List;

final class AutoValue_Prompt extends $AutoValue_Prompt {

    public static final Creator<AutoValue_Prompt> CREATOR = new Creator<AutoValue_Prompt>() {
        @Override
        public AutoValue_Prompt createFromParcel(Parcel in) {
            // Java evaluates the arguments left to right, so these reads must mirror the write
            // order in writeToParcel exactly. Swapping two of them would assign values to the
            // wrong properties or misread the stream.
            return new AutoValue_Prompt(
                    in.readLong(),
                    in.readString(),
                    in.readInt() == 1,
                    in.readString(),
                    in.readInt() == 1,
                    in.readArrayList(PromptChoice.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_Prompt[] newArray(int size) {
            return new AutoValue_Prompt[size];
        }
    };

    AutoValue_Prompt(long id, String caption, boolean isMandatory, String title,
                     boolean isSingleChoice, List<PromptChoice> promptChoices) {
        super(id, caption, isMandatory, title, isSingleChoice, promptChoices);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id());
        dest.writeString(caption());
        // Only 1 decodes back as true, so any other int read at this position becomes false.
        dest.writeInt(isMandatory() ? 1 : 0);
        dest.writeString(title());
        dest.writeInt(isSingleChoice() ? 1 : 0);
        dest.writeList(choices());
    }
}
