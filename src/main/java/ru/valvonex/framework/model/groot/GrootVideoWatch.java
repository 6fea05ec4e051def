/*
 * Content event with a caller-chosen name that adds a watch_id. It also adds an abtest property,
 * looked up in AB_RECS from the stored recommendation-service preference, when one is set.
 */
package ru.valvonex.framework.model.groot;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.framework.model.PreferencesManager;

public class GrootVideoWatch extends GrootContentData {

    private final String mWatchId;

    public GrootVideoWatch(String eventName, int appVersionCode, int subsite_id, GrootContentContext contentContext, String watchId) {
        super(eventName, appVersionCode, subsite_id, contentContext);
        mWatchId = watchId;
    }

    @Override
    protected void fillJsonProps(JSONObject jsonObject) throws JSONException {
        super.fillJsonProps(jsonObject);
        String abTest = getABTestProp();
        // When the preference is empty, getABTestProp returns null, and TextUtils.isEmpty treats
        // null as empty, so the abtest key is left out.
        if (!TextUtils.isEmpty(abTest)) {
            jsonObject.put("abtest", abTest);
        }
        jsonObject.put("watch_id", mWatchId);
    }

    private static String getABTestProp() {
        // The preference is read on each call, so a changed PREF_REC_SERVICE value shows up in the
        // next written event without rebuilding this object.
        String recsAlg = PreferencesManager.getInst().get("PREF_REC_SERVICE", "");
        return !TextUtils.isEmpty(recsAlg) ? GrootConstants.Props.AB_RECS.get(recsAlg) : null;
    }
}
