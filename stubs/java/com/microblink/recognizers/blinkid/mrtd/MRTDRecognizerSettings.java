/*
 * Stand-in for com.microblink.recognizers.blinkid.mrtd.MRTDRecognizerSettings of the Microblink
 * BlinkID SDK, which no registry here serves at a version that works with support library 28: asks
 * a scan to read the machine readable zone of a passport or ID.
 */
package com.microblink.recognizers.blinkid.mrtd;

import android.os.Parcel;

import com.microblink.recognizers.settings.RecognizerSettings;

public class MRTDRecognizerSettings extends RecognizerSettings {

    public MRTDRecognizerSettings() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<MRTDRecognizerSettings> CREATOR = new Creator<MRTDRecognizerSettings>() {
        @Override
        public MRTDRecognizerSettings createFromParcel(Parcel in) {
            return new MRTDRecognizerSettings();
        }

        @Override
        public MRTDRecognizerSettings[] newArray(int size) {
            return new MRTDRecognizerSettings[size];
        }
    };
}
