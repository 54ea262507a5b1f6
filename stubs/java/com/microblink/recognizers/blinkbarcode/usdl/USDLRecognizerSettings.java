/*
 * Stand-in for com.microblink.recognizers.blinkbarcode.usdl.USDLRecognizerSettings of the
 * Microblink BlinkID SDK, which no registry here serves at a version that works with support
 * library 28: asks a scan to read the barcode of a US driver's licence.
 */
package com.microblink.recognizers.blinkbarcode.usdl;

import android.os.Parcel;

import com.microblink.recognizers.settings.RecognizerSettings;

public class USDLRecognizerSettings extends RecognizerSettings {

    private boolean uncertainScanning;
    private boolean nullQuietZoneAllowed;

    public USDLRecognizerSettings() {
    }

    /** Whether barcodes that are only partly read may be returned. */
    public void setUncertainScanning(boolean uncertainScanning) {
        this.uncertainScanning = uncertainScanning;
    }

    public boolean isUncertainScanning() {
        return uncertainScanning;
    }

    /** Whether barcodes without a blank margin around them are read. */
    public void setNullQuietZoneAllowed(boolean nullQuietZoneAllowed) {
        this.nullQuietZoneAllowed = nullQuietZoneAllowed;
    }

    public boolean isNullQuietZoneAllowed() {
        return nullQuietZoneAllowed;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(uncertainScanning ? 1 : 0);
        dest.writeInt(nullQuietZoneAllowed ? 1 : 0);
    }

    public static final Creator<USDLRecognizerSettings> CREATOR = new Creator<USDLRecognizerSettings>() {
        @Override
        public USDLRecognizerSettings createFromParcel(Parcel in) {
            USDLRecognizerSettings settings = new USDLRecognizerSettings();
            settings.uncertainScanning = in.readInt() != 0;
            settings.nullQuietZoneAllowed = in.readInt() != 0;
            return settings;
        }

        @Override
        public USDLRecognizerSettings[] newArray(int size) {
            return new USDLRecognizerSettings[size];
        }
    };
}
