/*
 * Turns the JSON text of one response key into a typed result.
 */
package landano.api;

import org.json.JSONException;

public interface Processor<T> {
    T process(String arrayData) throws JSONException;
}
