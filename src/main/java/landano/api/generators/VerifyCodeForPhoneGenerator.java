/*
 * Writes a phone number together with the pin code to check for it, as
 * {"phone_number":...,"code":...}; both are strings, so leading zeros in the code survive.
 */
package landano.api.generators;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import landano.api.PayloadGenerator;

public class VerifyCodeForPhoneGenerator implements PayloadGenerator {
    private final String phoneNumber;
    private final String pinCode;

    public VerifyCodeForPhoneGenerator(String phoneNumber, String pinCode) {
        this.phoneNumber = phoneNumber;
        this.pinCode = pinCode;
    }

    @Override
    public void generate(JsonWriter writer) throws IOException {
        writer.beginObject();
        writer.name("phone_number").value(phoneNumber);
        writer.name("code").value(pinCode);
        writer.endObject();
    }
}
