/*
 * Integer request codes that tag requests started for a result, so the result callback can tell
 * which request came back.
 */
package com.landano.data;

/**
 * Identifies the intent request codes
 */
public class Intents {
    public static final int REQUEST_CODE_SELECT_TENDER = 1;
    public static final int REQUEST_CODE_SELECT_TIP = 2;
    public static final int REQUEST_CODE_SELECT_ADDRESS = 3;
    public static final int REQUEST_CODE_LOCATION = 4;
    public static final int REQUEST_CODE_EXPLORE = 5;
    public static final int REQUEST_CODE_MODIFIERS = 6;
    public static final int REQUEST_CODE_ADD_ON_CAMPUS_ADDRESS = 7;
    public static final int REQUEST_CODE_ADD_OFF_CAMPUS_ADDRESS = 8;
    public static final int REQUEST_CODE_SCAN_CREDIT_CARD = 9;
    public static final int REQUEST_CODE_SHIBBOLETH = 10;
    public static final int REQUEST_CODE_SELECT_CAMPUS = 11;
    public static final int REQUEST_CODE_CLUB = 12;
    public static final int REQUEST_CODE_SELECT_AFFILIATION = 13;
    public static final int REQUEST_CODE_PHONE_VERIFICATION = 14;
    public static final int REQUEST_CODE_SCAN_ID = 15;
    public static final int REQUEST_CODE_PROMO_CODE = 16;
    /**
     * Each value is distinct. A new code should take an unused number, since two requests sharing
     * one could not be told apart in the result.
     */
    public static final int REQUEST_CODE_CAMERA_PERMISSION = 17;


    /**
     * Private so the class only serves as a holder of constants.
     */
    private Intents() {

    }
}
