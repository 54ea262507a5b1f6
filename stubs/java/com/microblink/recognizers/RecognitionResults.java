/*
 * Stand-in for com.microblink.recognizers.RecognitionResults of the Microblink BlinkID SDK, which
 * no registry here serves at a version that works with support library 28: the results a scan
 * returns in its result intent.
 */
package com.microblink.recognizers;

import android.os.Parcel;
import android.os.Parcelable;

public class RecognitionResults implements Parcelable {

    private final BaseRecognitionResult[] results;

    /** results may be null when nothing was recognised. */
    public RecognitionResults(BaseRecognitionResult[] results) {
        this.results = results == null ? null : results.clone();
    }

    public BaseRecognitionResult[] getRecognitionResults() {
        return results == null ? null : results.clone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(results == null ? 0 : 1);
        if (results != null) {
            dest.writeParcelableArray(results, flags);
        }
    }

    public static final Creator<RecognitionResults> CREATOR = new Creator<RecognitionResults>() {
        @Override
        public RecognitionResults createFromParcel(Parcel in) {
            if (in.readInt() == 0) {
                return new RecognitionResults(null);
            }
            Parcelable[] read = in.readParcelableArray(BaseRecognitionResult.class.getClassLoader());
            BaseRecognitionResult[] results = new BaseRecognitionResult[read.length];
            System.arraycopy(read, 0, results, 0, read.length);
            return new RecognitionResults(results);
        }

        @Override
        public RecognitionResults[] newArray(int size) {
            return new RecognitionResults[size];
        }
    };
}
