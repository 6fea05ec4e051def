/*
 * Records an "nps_rating" event with the rating value and a 0/1 flag for whether the user was
 * authorized; the flag is computed once, in the constructor.
 */
package ru.valvonex.framework.model.groot;

import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.framework.model.value.User;
import ru.valvonex.framework.model.value.VerimatrixUser;

public class GrootRateData extends BaseGrootTrackData {

    private final boolean mAuthorizedUser;
    private final int mRate;

    public GrootRateData(int appVersionCode, int subsiteId, User user, int rate) {
        super("nps_rating", appVersionCode, subsiteId);
        // A null user and a VerimatrixUser both count as not authorized, so either one writes
        // authorizeduser 0.
        mAuthorizedUser = user != null && !(user instanceof VerimatrixUser);
        mRate = rate;
    }

    @Override
    protected void fillJsonProps(JSONObject jsonObject) throws JSONException {
        jsonObject.put("authorizeduser", mAuthorizedUser ? 1 : 0);
        jsonObject.put("rating", mRate);
    }
}
