/*
 * Turns a JSON object whose keys are numeric ids and whose values are titles into a list of
 * Country objects.
 */
package ru.valvonex.models.content;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONException;

import ru.valvonex.mapping.CustomJsonable;
import ru.valvonex.mapping.JsonableReader;
import ru.valvonex.mapping.JsonableWriter;
import ru.valvonex.models.BaseValue;
import ru.valvonex.utils.ParseUtils;

public final class CountryResponse extends BaseValue implements CustomJsonable {

    public Collection<Country> mCountries;

    @Override
    public void write(JsonableWriter jw) throws JSONException {
    }

    @Override
    public void read(JsonableReader jr) throws IOException {
        // A new list is made on each read, so repeated reads replace the countries instead of
        // appending.
        mCountries = new ArrayList<>();
        for (String id : jr) {
            // The key string is the id, parsed by tryParseInt.
            final int category = ParseUtils.tryParseInt(id);
            // For a key "7" with the value "France", this gives Country(tryParseInt("7"),
            // "France").
            final String title = jr.readString(id);
            mCountries.add(new Country(category, title));
        }
    }
}
