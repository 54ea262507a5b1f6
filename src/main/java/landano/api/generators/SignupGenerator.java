/*
 * Writes the signup credentials and names as a "data" member holding an object with user,
 * password, fname and, when present, lname.
 */
package landano.api.generators;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import landano.api.PayloadGenerator;

public class SignupGenerator implements PayloadGenerator {

    private final String email;
    private final String password;
    private final String firstName;
    private final String lastName;

    public SignupGenerator(String email, String password, String firstName, String lastName) {
        this.email = email;
        this.password = password;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    @Override public void generate(JsonWriter writer) throws IOException {
        // Starts with a name instead of beginObject, so the caller must already have an object
        // open on the writer; JsonWriter rejects a name anywhere else.
        writer.name("data").beginObject()
                .name("user").value(email)
                .name("password").value(password)
                .name("fname").value(firstName);
        if (lastName != null) {
            writer.name("lname").value(lastName);
        }
        writer.endObject();
    }
}
