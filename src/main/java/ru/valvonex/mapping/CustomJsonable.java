/*
 * Hooks for a type to read itself from a JsonableReader and write itself to a JsonableWriter.
 */
package ru.valvonex.mapping;

import java.io.IOException;

import org.json.JSONException;

public interface CustomJsonable {
    void read(JsonableReader reader) throws IOException;

    void write(JsonableWriter writer) throws JSONException;
}
