/*
 * Reads id and category from the inherited string map, parsing each once and caching it. JSON
 * reading also replaces person_type with the Arrays.toString form of its int array, so [3, 5] is
 * stored as the string "[3, 5]".
 */
package ru.valvonex.models;

import java.io.IOException;
import java.util.Arrays;

import ru.valvonex.mapping.JsonableReader;
import ru.valvonex.utils.ParseUtils;

public class BlockRequestParams extends MapContainer {
    Integer    id;
    private Integer category;

    public final int getId() {
        if (id == null) {
            id = ParseUtils.tryParseInt(Params.get("id"), 0);
        }
        return id.intValue();
    }

    public final int getCategory() {
        if (category == null) {
            category = ParseUtils.tryParseInt(Params.get("category"), Integer.valueOf(0));
        }
        return category;
    }

    public final void setCategory() {
        // Once set, getCategory returns this value and no longer consults Params.
        this.category = 14;
    }

    @Override
    public final void read(final JsonableReader jr) throws IOException {
        super.read(jr);

        if (jr.contains("person_type")) {
            Params.put("person_type", Arrays.toString(jr.readIntArray("person_type")));
        }
    }
}
