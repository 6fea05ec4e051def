/*
 * Builds a list of PhoneCode objects from a JSON object by reading the object stored under each
 * key that the reader yields.
 */
package ru.valvonex.models;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONException;

import ru.valvonex.mapping.CustomJsonable;
import ru.valvonex.mapping.JsonableReader;
import ru.valvonex.mapping.JsonableWriter;

public final class PhoneCodeResponse extends BaseValue implements CustomJsonable {

    public Collection<PhoneCode> codes;

    @Override
    public void write(JsonableWriter jw) throws JSONException {
    }

    @Override
    public void read(JsonableReader jr) throws IOException {
        // A new list is made on each read, so a second read replaces earlier codes rather than
        // adding to them.
        codes = new ArrayList<>();
        for (String phoneCode : jr) {
            // The key itself is dropped; only the object under it is kept, in the reader's
            // iteration order.
            codes.add(jr.readObject(PhoneCode.class, phoneCode));
        }
    }
}
