/*
 * Builds the "continue_watch" event on top of the parent content props by adding the mandatory
 * continuewatching flag.
 */
package ru.valvonex.framework.model.groot;

import org.json.JSONException;
import org.json.JSONObject;

public class GrootContinueWatch extends GrootContentData {

    private final boolean mContinueWatch;

    /**
     * параметры: continuewatching (mandatory)
     */
    public GrootContinueWatch(GrootContentContext contentContext, boolean continueWatch) {
        super("continue_watch", contentContext);
        mContinueWatch = continueWatch;
    }

    @Override
    protected JSONObject buildJSONProps() throws JSONException {
        JSONObject result = super.buildJSONProps();
        // Sent as a number, not a JSON boolean: true becomes 1 and false becomes 0.
        result.put("continuewatching", mContinueWatch ? 1 : 0);
        return result;
    }
}
