/*
 * Holds one cast event: its type, plus either a numeric id or a string key, both read from the
 * same JSON "id" field and chosen by the type during custom reading.
 */
package ru.valvonex.models.cast;

import java.io.IOException;
import ru.valvonex.mapping.CustomJsonable;
import ru.valvonex.mapping.JsonableReader;
import ru.valvonex.mapping.JsonableWriter;
import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

public class CastInfo extends BaseValue implements CustomJsonable {
    @Value(jsonKey = "type")
    public CastInfoType type;
    
    @Value
    public int id = -1;
    
    @Value
    public String key;

    /**
     * Needs type already set when this runs; a null or any other type takes the numeric branch,
     * passing -1 as the readInt default, the same value id starts with.
     */
    @Override
    public final void read(JsonableReader in) throws IOException {
        // the "id" field holds a string key for quality updates and a numeric id otherwise
        if (type == CastInfoType.QUALITY_UPDATED) {
            key = in.readString("id");
        } else {
            id = in.readInt(-1, "id");
        }
    }

    @Override
    public final void write(JsonableWriter out) {

    }
}
