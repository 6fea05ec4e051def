/*
 * Carries a category's id, title and branding, read from the JSON keys of the same names. The read
 * hook copies the first branding entry into brandingForUse. write adds nothing.
 */
package ru.valvonex.models.content;

import androidx.annotation.Nullable;

import java.io.IOException;

import org.json.JSONException;

import ru.valvonex.mapping.CustomJsonable;
import ru.valvonex.mapping.JsonableReader;
import ru.valvonex.mapping.JsonableWriter;
import ru.valvonex.models.BaseValue;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.ArrayUtils;

public final class CategoryInfo extends BaseValue implements CustomJsonable {

    @Value(jsonKey = "id")
    public int id;

    @Value(jsonKey = "title")
    public String title = null;

    @Value(jsonKey = "branding")
    public Branding[] branding = null;

    @Value
    @Nullable
    public Branding brandingForUse = null;

    @Override
    public final void read(JsonableReader reader) throws IOException {
        // Only the first entry is kept. A null or empty array leaves brandingForUse at its null
        // default.
        if (!ArrayUtils.isEmpty(branding)) {
            brandingForUse = branding[0];
        }
    }

    @Override
    public final void write(JsonableWriter writer) throws JSONException {
    }

}
