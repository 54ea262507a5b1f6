/*
 * Stand-in for com.microblink.activity.ScanCard, the camera scanner activity of the Microblink
 * BlinkID SDK, which no registry here serves at a version that works with support library 28. It
 * opens no camera: it keeps the licence key and settings it was started with and finishes at once
 * with the results a test gave it through setNextResults (RESULT_OK), or RESULT_CANCELED when it
 * was given none.
 */
package com.microblink.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.microblink.recognizers.RecognitionResults;
import com.microblink.recognizers.settings.RecognitionSettings;

public class ScanCard extends Activity {

    public static final String EXTRAS_LICENSE_KEY = "EXTRAS_LICENSE_KEY";
    public static final String EXTRAS_RECOGNITION_SETTINGS = "EXTRAS_RECOGNITION_SETTINGS";
    public static final String EXTRAS_RECOGNITION_RESULTS = "EXTRAS_RECOGNITION_RESULTS";

    private static RecognitionResults nextResults;
    private static String lastLicenseKey;
    private static RecognitionSettings lastSettings;

    /** What every later scan returns; null makes scans come back cancelled. */
    public static synchronized void setNextResults(RecognitionResults results) {
        nextResults = results;
    }

    /** The licence key the last scan was started with. */
    public static synchronized String getLastLicenseKey() {
        return lastLicenseKey;
    }

    /** The recognition settings the last scan was started with. */
    public static synchronized RecognitionSettings getLastSettings() {
        return lastSettings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecognitionResults results;
        synchronized (ScanCard.class) {
            lastLicenseKey = getIntent().getStringExtra(EXTRAS_LICENSE_KEY);
            lastSettings = getIntent().getParcelableExtra(EXTRAS_RECOGNITION_SETTINGS);
            results = nextResults;
        }
        if (results != null) {
            setResult(RESULT_OK, new Intent().putExtra(EXTRAS_RECOGNITION_RESULTS, results));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
