/*
 * Describes one break of a pele playlist, mapped from keys such as break_id, break_length and
 * tracking_events. Its custom read keeps the break's raw "parameters" object as a JSON string in
 * peleParametersJson.
 */
package ru.valvonex.models.pele;

import java.io.IOException;
import com.fasterxml.jackson.databind.JsonNode;

import ru.valvonex.mapping.CustomJsonable;
import ru.valvonex.mapping.JsonableReader;
import ru.valvonex.mapping.JsonableWriter;
import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

public class PeleBreak extends BaseValue implements CustomJsonable {

    @Value(jsonKey = "break_id")
    public String breakId;

    @Value(jsonKey = "break_type")
    public String breakType;

    @Value(jsonKey = "break_length")
    public int breakLength;

    @Value(jsonKey = "time_offset")
    public String timeOffset;

    @Value(jsonKey = "tracking_events")
    public TrackingEvents trackingEvents;

    @Value
    public String peleParametersJson;

    @Override
    public final void read(JsonableReader reader) throws IOException {
        // The reader's mData is cast to a Jackson JsonNode, so read works only when the reader
        // carries a JSON tree.
        JsonNode peleStatusJsonNode = (JsonNode) reader.mData;

        JsonNode parametersNode = peleStatusJsonNode.get("parameters");

        // Jackson's get returns null for a missing key, and then peleParametersJson keeps its
        // earlier value.
        if (parametersNode != null) {
            peleParametersJson = parametersNode.toString();
        }
    }

    @Override
    public final void write(JsonableWriter writer) {

    }
}
