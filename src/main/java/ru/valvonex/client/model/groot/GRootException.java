/*
 * Describes an exception event whose props hold only the message, under exception_code.
 */
package ru.valvonex.client.model.groot;

import org.json.JSONException;
import org.json.JSONObject;

public class GRootException extends GRootData {


    private final String message;

    public GRootException(String message) {
        super("exception");
        this.message = message;
    }

    @Override
    protected JSONObject buildJSONProps() throws JSONException {
        // Starts a fresh object instead of calling super, so none of the device, app or campaign
        // props are sent.
        final JSONObject json = new JSONObject();
        final StringBuilder builder = new StringBuilder();
        builder.append(message);
        json.put("exception_code", message);
        return json;
    }
}
