/*
 * Stand-in for com.microblink.recognizers.settings.RecognizerSettings of the Microblink BlinkID
 * SDK, which no registry here serves at a version that works with support library 28: the settings
 * of one recognizer, passed to the scan activity.
 */
package com.microblink.recognizers.settings;

import android.os.Parcelable;

public abstract class RecognizerSettings implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }
}
