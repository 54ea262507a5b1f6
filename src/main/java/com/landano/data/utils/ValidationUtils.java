/*
 * Validates phone numbers by length alone: "12345" passes, "1234" fails.
 */
package com.landano.data.utils;

public class ValidationUtils {

    public static final int MIN_PHONE_LENGTH = 4;

    public static boolean isPhoneNumberValid(String phoneNumber) {
        return phoneNumber.length() > MIN_PHONE_LENGTH;
    }

}
