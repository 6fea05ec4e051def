/*
 * Builds the "content_watch" event. The parent's JSON props gain the mandatory watch_id and, when
 * a recommendation service is stored in preferences, an abtest value looked up for that service.
 */
package ru.valvonex.framework.model.groot;

import android.text.TextUtils;

import com.zendevia.asyncmvp.core.PreferencesManager;

import org.json.JSONException;
import org.json.JSONObject;

public class GrootBlockData extends GrootContentData {

    private final String mWatchId;

    /**
     * параметры: watch_id (mandatory), abtest (optional)
     */
    public GrootBlockData(GrootContentContext contentContext, String watchId) {
        super("content_watch", contentContext);

        mWatchId = watchId;
    }

    @Override
    protected JSONObject buildJSONProps() throws JSONException {
        JSONObject result = super.buildJSONProps();

        String abTestProp = getABTestProp();
        if (!TextUtils.isEmpty(abTestProp)) {
            result.put("abtest", abTestProp);
        }

        result.put("watch_id", mWatchId);

        return result;
    }

    private String getABTestProp() {
        // An empty PREF_REC_SERVICE yields null. buildJSONProps skips the abtest key for any null
        // or empty result, including when AB_RECS.get has nothing for the stored service.
        String rec_service = PreferencesManager.getInst().get("PREF_REC_SERVICE", "");
        return !TextUtils.isEmpty(rec_service) ? GrootConstants.Props.AB_RECS.get(rec_service) : null;
    }
}
