/*
 * Turns a Task into another object and may fail with I/O or JSON errors.
 */
package tasks;

import java.io.IOException;

import org.json.JSONException;

public interface Converter {
    Object convert(Task task) throws IOException, JSONException;
}
