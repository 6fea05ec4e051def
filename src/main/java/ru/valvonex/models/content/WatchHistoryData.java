/*
 * Holds one watch-history entry: an id, a watch time and a watch date kept as a numeric timestamp.
 * On reading, the watch_date JSON string is parsed as an ISO 8601 timestamp into watch_date, and
 * writing formats it back into that form.
 */
package ru.valvonex.models.content;

import java.io.IOException;
import org.json.JSONException;

import ru.valvonex.mapping.CustomJsonable;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.mapping.JsonableReader;
import ru.valvonex.mapping.JsonableWriter;
import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.DateUtils;

public class WatchHistoryData extends BaseValue implements WatchHistoryProvider, CustomJsonable  {

    @Value(jsonKey = "id")
    public int id;

    @Value
    public long watch_date;

    @Value(jsonKey = "watch_time")
    public int watch_time;

    @Override
    public final void read(JsonableReader reader) throws IOException {
        watch_date = JacksonJsoner.tryParseIso8601Timestamp(reader.readString("watch_date"));
    }

    @Override
    public final void write(JsonableWriter writer) throws JSONException {
        // The date is written only when the writer is not in AllFields mode and a date is set, so
        // a zero timestamp is left out.
        if (!writer.AllFields && watch_date != 0) {
            writer.writeString("watch_date", DateUtils.formatIso8601Date(watch_date));
        }
    }
}
