/*
 * Stand-in for com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult of the Microblink
 * BlinkID SDK, which no registry here serves at a version that works with support library 28: the
 * dates read from a passport's or ID's machine readable zone.
 */
package com.microblink.recognizers.blinkid.mrtd;

import android.os.Parcel;

import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.results.date.Date;

/**
 * This stub holds only the two dates given to its constructor, while the SDK's MRTD result also
 * carries the other machine readable zone fields, such as the document number and the holder's
 * names.
 */
public class MRTDRecognitionResult extends BaseRecognitionResult {

    private final Date dateOfBirth;
    private final Date dateOfExpiry;

    public MRTDRecognitionResult(Date dateOfBirth, Date dateOfExpiry) {
        this.dateOfBirth = dateOfBirth;
        this.dateOfExpiry = dateOfExpiry;
    }

    public Date getDateOfBirth() {
        return dateOfBirth;
    }

    public Date getDateOfExpiry() {
        return dateOfExpiry;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeDate(dest, dateOfBirth);
        writeDate(dest, dateOfExpiry);
    }

    private static void writeDate(Parcel dest, Date date) {
        dest.writeInt(date == null ? 0 : 1);
        if (date != null) {
            dest.writeInt(date.getDay());
            dest.writeInt(date.getMonth());
            dest.writeInt(date.getYear());
        }
    }

    private static Date readDate(Parcel in) {
        return in.readInt() == 0 ? null : new Date(in.readInt(), in.readInt(), in.readInt());
    }

    public static final Creator<MRTDRecognitionResult> CREATOR = new Creator<MRTDRecognitionResult>() {
        @Override
        public MRTDRecognitionResult createFromParcel(Parcel in) {
            Date dateOfBirth = readDate(in);
            return new MRTDRecognitionResult(dateOfBirth, readDate(in));
        }

        @Override
        public MRTDRecognitionResult[] newArray(int size) {
            return new MRTDRecognitionResult[size];
        }
    };
}
