/*
 * Describes a discount with its title, description, usage limit and percent. Its finish time
 * travels as an ISO 8601 string but is held as a long, and the custom read and write convert
 * between the two.
 */
package ru.valvonex.models.billing;

import java.io.IOException;
import org.json.JSONException;

import ru.valvonex.mapping.CustomJsonable;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.mapping.JsonableReader;
import ru.valvonex.mapping.JsonableWriter;
import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.DateUtils;

public final class Discount extends BaseValue implements CustomJsonable {

	@Value(jsonKey="title")
	public String title;

	@Value(jsonKey="description")
	public String description;

    @Value(jsonKey="usage_limit")
    public int usage_limit;

	@Value(jsonKey="percent")
	public int percent;

	@Value
	public long finish_time;


    @Override
    public void read(JsonableReader in) throws IOException {
        // Parses the ISO 8601 string into the long timestamp that write formats back.
        finish_time = JacksonJsoner.tryParseIso8601Timestamp(in.readString("finish_time"));
    }

    @Override
    public void write(JsonableWriter out) throws JSONException {
        if (!out.AllFields) {
            // A zero finish_time counts as unset and is not written.
            if (finish_time != 0) {
                out.writeString("finish_time", DateUtils.formatIso8601Date(finish_time));
            }
        }
    }
}
