/*
 * Application-open event that adds two things to the common track props, both captured at
 * construction: whether a signed-in, non-Verimatrix user is present, and the open time in seconds.
 */
package ru.valvonex.framework.model.groot;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.framework.model.PreferencesManager;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.value.User;
import ru.valvonex.framework.model.value.VerimatrixUser;

public class GrootApplicationOpen extends BaseGrootTrackData {

    private final boolean mAuthorizedUser;
    private final long mOpenTime;

    public GrootApplicationOpen(String apiQuery, int appVersion, int requestId) {
        super(apiQuery, appVersion, requestId);
        final User currentUser = UserController.getInstance().getCurrentUser();
        // Both no user and a VerimatrixUser count as not authorized.
        mAuthorizedUser = (currentUser != null && !(currentUser instanceof VerimatrixUser));
        // Seconds, unlike the millisecond ts of the base class: 12345678 ms becomes 12345.
        mOpenTime = (System.currentTimeMillis() / 1000);
    }

    @Override
    protected void fillJsonProps(JSONObject props) throws JSONException {
        props.put("authorizeduser", mAuthorizedUser ? 1 : 0);
        props.put("open_time", mOpenTime);
        // abtest is added only when PREF_REC_SERVICE holds a non-empty string, and its value is
        // the AB_RECS entry for that string.
        final String str = PreferencesManager.getInst().get("PREF_REC_SERVICE", "");
        if (!TextUtils.isEmpty(str)) {
            props.put("abtest", GrootConstants.Props.AB_RECS.get(str));
        }
    }
}
