/*
 * Stand-in for com.microblink.recognizers.BaseRecognitionResult of the Microblink BlinkID SDK,
 * which no registry here serves at a version that works with support library 28: what one
 * recognizer read.
 */
package com.microblink.recognizers;

import android.os.Parcelable;

public abstract class BaseRecognitionResult implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }
}
