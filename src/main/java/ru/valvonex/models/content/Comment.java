/*
 * A user comment whose plain fields are mapped by key, while the added timestamp is converted by
 * this class itself. read parses the "added" string. write adds nothing, so added is not written
 * back by this class.
 */
package ru.valvonex.models.content;

import java.io.IOException;

import org.json.JSONException;

import ru.valvonex.mapping.CustomJsonable;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.mapping.JsonableReader;
import ru.valvonex.mapping.JsonableWriter;
import ru.valvonex.models.BaseValue;
import ru.valvonex.processor.Value;

public final class Comment extends BaseValue implements CustomJsonable {

    @Value(jsonKey = "id") public int id = 0;
    @Value(jsonKey = "text") public String text = null;
    @Value(serverField = true) public long added = 0;
    @Value(jsonKey = "author") public String author = null;
    @Value(jsonKey = "avatar") public String avatar = null;
    @Value public int rate = 0;

    public Comment() {
    }

    @Override
    public void read(JsonableReader jp) throws IOException {
        // Uses the plain timestamp parser, not the ISO 8601 parser used for certificate dates.
        added = JacksonJsoner.tryParseTimeStamp(jp.readString("added"));
    }

    @Override
    public void write(JsonableWriter json) throws JSONException {
    }
}
