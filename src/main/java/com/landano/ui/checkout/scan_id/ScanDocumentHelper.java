/*
 * Builds the Intent that launches the card-scanning activity with either USDL or MRTD recognizer
 * settings. It then stores the two dates from a scan result and compares them with today. Callers
 * must call parseIdResultData before over21 or dateExpired, because both parse the stored strings
 * with DATE_FORMAT, and a null or differently shaped string makes the parse throw. As a singleton,
 * every caller shares these stored dates, and each new parse replaces them.
 */
package com.landano.ui.checkout.scan_id;

import android.content.Context;
import android.content.Intent;

import com.microblink.activity.ScanCard;
import com.microblink.recognizers.blinkbarcode.usdl.USDLRecognizerSettings;
import com.microblink.recognizers.blinkid.mrtd.MRTDRecognizerSettings;
import com.microblink.recognizers.settings.RecognitionSettings;
import com.microblink.recognizers.settings.RecognizerSettings;
import com.landano.R;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.temporal.ChronoUnit;

@Singleton
public class ScanDocumentHelper {
    private String dateOfBirth;
    private String dateOfExpiration;

    @Inject
    public ScanDocumentHelper() {
        // Empty constructor required by Dagger.
    }

    public Intent scanIntent(Context context, boolean shouldScanId) {
        Intent intent = new Intent(context, ScanCard.class);
        intent.putExtra("EXTRAS_LICENSE_KEY", context.getString(R.string.blinkid_licence_key));
        intent.putExtra("EXTRAS_SHOW_TIME_LIMITED_LICENSE_KEY_WARNING", false);
        RecognitionSettings settings = new RecognitionSettings();
        settings.setRecognizerSettingsArray(shouldScanId ? idScanSettings() : passportScanSettings());
        intent.putExtra("EXTRAS_RECOGNITION_SETTINGS", settings);

        return intent;
    }

    private RecognizerSettings[] passportScanSettings() {
        return new RecognizerSettings[] {
                new MRTDRecognizerSettings()
        };
    }

    private RecognizerSettings[] idScanSettings() {
        USDLRecognizerSettings recognizerSettings = new USDLRecognizerSettings();
        recognizerSettings.setUncertainScanning(false);
        recognizerSettings.setNullQuietZoneAllowed(false);

        return new RecognizerSettings[] { recognizerSettings };
    }

    public void parseIdResultData(RecognitionResultWrapper recognitionResultWrapper) {
        // Clears both dates first, so a scan without a usable result leaves no stale values from
        // an earlier scan.
        dateOfBirth = null;
        dateOfExpiration = null;
        ParsedScanData data = recognitionResultWrapper.getData();
        if (data == null) {
            return;
        }
        dateOfBirth = data.dateOfBirth();
        dateOfExpiration = data.dateOfExpiration();
    }

    public boolean over21() {
        LocalDate dob = getFormattedDate(true);
        LocalDate now = LocalDate.now();

        // Counts whole years only. A birth date one day short of 21 years before today gives 20
        // and fails; one day later it gives 21 and passes.
        return ChronoUnit.YEARS.between(dob, now) >= LEGAL_DRINKING_AGE;
    }

    public boolean dateExpired() {
        // A document expiring today is not yet expired, because only dates strictly before today
        // count.
        return getFormattedDate(false).isBefore(LocalDate.now());
    }

    private LocalDate getFormattedDate(boolean birth) {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern(DATE_FORMAT);
        return LocalDate.parse(birth ? dateOfBirth : dateOfExpiration, formatter);
    }

    public static final String DATE_FORMAT = "MMddyyyy";
    public static final int LEGAL_DRINKING_AGE = 21;
}
