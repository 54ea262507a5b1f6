/*
 * Stand-in for com.microblink.recognizers.settings.RecognitionSettings of the Microblink BlinkID
 * SDK, which no registry here serves at a version that works with support library 28: the
 * recognizers a scan runs.
 */
package com.microblink.recognizers.settings;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This stub keeps only the recognizer array, while the SDK's RecognitionSettings also holds scan
 * options such as a timeout.
 */
public class RecognitionSettings implements Parcelable {

    private RecognizerSettings[] recognizerSettings = new RecognizerSettings[0];

    public RecognitionSettings() {
    }

    public void setRecognizerSettingsArray(RecognizerSettings[] recognizerSettings) {
        this.recognizerSettings = recognizerSettings.clone();
    }

    public RecognizerSettings[] getRecognizerSettingsArray() {
        return recognizerSettings.clone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelableArray(recognizerSettings, flags);
    }

    public static final Creator<RecognitionSettings> CREATOR = new Creator<RecognitionSettings>() {
        @Override
        public RecognitionSettings createFromParcel(Parcel in) {
            Parcelable[] read = in.readParcelableArray(RecognizerSettings.class.getClassLoader());
            RecognizerSettings[] settings = new RecognizerSettings[read.length];
            System.arraycopy(read, 0, settings, 0, read.length);
            RecognitionSettings result = new RecognitionSettings();
            result.recognizerSettings = settings;
            return result;
        }

        @Override
        public RecognitionSettings[] newArray(int size) {
            return new RecognitionSettings[size];
        }
    };
}
