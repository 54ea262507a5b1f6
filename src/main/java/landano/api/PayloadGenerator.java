/*
 * Writes a request's JSON body by streaming it into the given JsonWriter.
 */
package landano.api;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public interface PayloadGenerator {
    void generate(JsonWriter writer) throws IOException ;
}
