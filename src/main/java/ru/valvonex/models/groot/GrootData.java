package ru.valvonex.models.groot;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An analytics event that can be written out as a JSON object.
 */
public interface GrootData {
    JSONObject toJson();
    void fillJson(JSONObject o) throws JSONException;
    void setBlockId(String blockId);
    CharSequence getEventName();
    long getCreatedTime();
}
