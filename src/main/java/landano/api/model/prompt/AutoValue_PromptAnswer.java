/*
 * Lets a PromptAnswer cross an Android Parcel. The prompt id is written first as a long and the
 * selected choices after it as a list, and CREATOR reads them back in that same order.
 */
package landano.api.model.prompt;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

final class AutoValue_PromptAnswer extends $AutoValue_PromptAnswer {

    public static final Creator<AutoValue_PromptAnswer> CREATOR = new Creator<AutoValue_PromptAnswer>() {
        @Override
        public AutoValue_PromptAnswer createFromParcel(Parcel in) {
            long promptId = in.readLong();
            // The read stays after readLong to match the write order. The SelectedPromptChoice
            // class loader lets the list reader find each element's Parcelable class.
            ArrayList<SelectedPromptChoice> selectedChoices = in.readArrayList(SelectedPromptChoice.class.getClassLoader());

            return new AutoValue_PromptAnswer(
                    promptId,
                    selectedChoices
            );
        }

        @Override
        public AutoValue_PromptAnswer[] newArray(int size) {
            return new AutoValue_PromptAnswer[size];
        }
    };

    AutoValue_PromptAnswer(long promptId, List<SelectedPromptChoice> selectedPromptChoices) {
        super(promptId, selectedPromptChoices);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(promptId());
        dest.writeList(selectedPromptChoices());
    }
}
