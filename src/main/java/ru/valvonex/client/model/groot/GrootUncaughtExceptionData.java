/*
 * Crash event named app_exception that sends type crash and uses the throwable's toString, its
 * class name plus any message, as exception_code. The stored throwable must not be null.
 */
package ru.valvonex.client.model.groot;

import org.json.JSONException;
import org.json.JSONObject;

public class GrootUncaughtExceptionData extends GRootData {
    private static final String EVENT_NAME = "app_exception";
    private static final String EXCEPTION_TYPE = "crash";
    private Throwable mException;

    public GrootUncaughtExceptionData(Throwable exception) {
        super(EVENT_NAME);
        mException = exception;
    }

    @Override
    protected JSONObject buildJSONProps() throws JSONException {
        final JSONObject object = super.buildJSONProps();
        object.put("exception_type", EXCEPTION_TYPE);
        object.put("exception_code", mException.toString());
        return object;
    }
}
