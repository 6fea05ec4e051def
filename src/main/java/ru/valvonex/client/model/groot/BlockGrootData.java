/*
 * Builds the content_watch event for a content item, adding a watch id and an A/B label to the
 * shared content props; GRootHelper.trackBlock creates and sends it.
 */
package ru.valvonex.client.model.groot;

import android.text.TextUtils;

import com.zendevia.asyncmvp.core.PreferencesManager;

import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.client.utils.GrootConstants;

public class BlockGrootData extends GRootContentData {


    private final String watchId;

    public BlockGrootData(GrootContentContext contentContext, String watchId) {
        super("content_watch", contentContext);
        this.watchId = watchId;
    }

    @Override
    protected JSONObject buildJSONProps() throws JSONException {
        final JSONObject props = super.buildJSONProps();
        final String abTestProp = getABTestProp();
        // The abtest key is left out when getABTestProp returns the empty string.
        if (!TextUtils.isEmpty(abTestProp)) {
            props.put("abtest", abTestProp);
        }
        props.put("watch_id", watchId);
        return props;
    }

    private String getABTestProp() {
        // The recommendation service stored under PREF_REC_SERVICE is mapped through
        // GrootConstants.Props.AB_RECS; a missing service or an unmapped one ends up as an empty
        // string, never null.
        final String service = PreferencesManager.getInst().get("PREF_REC_SERVICE", "");
        String result = null;
        if (!TextUtils.isEmpty(service)) {
            result = GrootConstants.Props.AB_RECS.get(service);
        }

        if (result == null) {
            result = "";
        }
        return result;
    }
}
