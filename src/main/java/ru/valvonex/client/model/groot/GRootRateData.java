/*
 * Rating event named nps_rating that carries the score as given, plus 0/1 flags for authorization
 * and active svod; both flags are captured at construction, not when the event is sent.
 */
package ru.valvonex.client.model.groot;

import org.json.JSONException;
import org.json.JSONObject;

public class GRootRateData extends GRootData {
    private int mRate;
    private boolean mAuthorized;
    private boolean mSvodActive;

    public GRootRateData(int rate, boolean authorized, boolean svodActive) {
        super("nps_rating");
        mRate = rate;
        mAuthorized = authorized;
        mSvodActive = svodActive;
    }

    @Override
    protected JSONObject buildJSONProps() throws JSONException {
        final JSONObject object = super.buildJSONProps();
        object.put("authorizeduser", mAuthorized ? 1 : 0);
        object.put("svod_active", mSvodActive ? 1 : 0);
        object.put("rating", mRate);
        return object;
    }
}
