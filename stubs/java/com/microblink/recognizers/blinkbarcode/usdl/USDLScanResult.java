/*
 * Stand-in for com.microblink.recognizers.blinkbarcode.usdl.USDLScanResult of the Microblink
 * BlinkID SDK, which no registry here serves at a version that works with support library 28: the
 * fields read from a US driver's licence barcode, by field name (such as "Date of Birth").
 */
package com.microblink.recognizers.blinkbarcode.usdl;

import android.os.Bundle;
import android.os.Parcel;

import com.microblink.recognizers.BaseRecognitionResult;

import java.util.Map;

public class USDLScanResult extends BaseRecognitionResult {

    private final Bundle fields;

    public USDLScanResult(Map<String, String> fields) {
        this.fields = new Bundle();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            this.fields.putString(field.getKey(), field.getValue());
        }
    }

    private USDLScanResult(Bundle fields) {
        this.fields = fields;
    }

    /** The text of the named field, or null if the barcode lacked it. */
    public String getField(String name) {
        return fields.getString(name);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(fields);
    }

    public static final Creator<USDLScanResult> CREATOR = new Creator<USDLScanResult>() {
        @Override
        public USDLScanResult createFromParcel(Parcel in) {
            return new USDLScanResult(in.readBundle(USDLScanResult.class.getClassLoader()));
        }

        @Override
        public USDLScanResult[] newArray(int size) {
            return new USDLScanResult[size];
        }
    };
}
