/*
 * Base class for content events. It reports login state, the content or compilation id, which
 * monetization types the content offers, and which trigger fired. Subclasses give the event name
 * and trigger id, and through getTriggers they list the property names to send as one-hot trigger
 * flags.
 */
package ru.valvonex.client.model.groot;

import android.util.Pair;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.value.ShortContentInfo;

public abstract class GRootQueueData extends GRootData {

    public static final int TRIGGER_BUTTON = 0;
    public static final int TRIGGER_PLAYER = 1;
    public static final int TRIGGER_ADS = 2;
    public static final int TRIGGER_SHOW = 3;
    public static final int TRIGGER_SCREEN = 4;

    private final int mContentId;
    private final boolean mIsVideo;
    private final Collection<String> mPaidTypes;
    private final int mTriggerId;

    protected GRootQueueData(String eventName, ShortContentInfo shortContent, int triggerId) {
        super(eventName);

        mContentId = shortContent.id;
        mIsVideo = shortContent.isVideo;
        // Copied into a set so each paid-type lookup below is a hash check; duplicate types
        // collapse into one.
        mPaidTypes = new HashSet<String>(Arrays.asList(shortContent.content_paid_types));

        mTriggerId = triggerId;
    }

    @Override
    protected JSONObject buildJSONProps() throws JSONException {
        JSONObject obj = super.buildJSONProps();
        obj.put("authorizeduser", UserController.getInstance().isAuthorized() ? 1 : 0);
        // The id key depends on the content kind: video ids go under content_id, and anything else
        // goes under compilation_id.
        obj.put(mIsVideo ? "content_id" : "compilation_id", mContentId);
        obj.put("monetization_avod", mPaidTypes.contains("AVOD") ? 1 : 0);
        obj.put("monetization_est", mPaidTypes.contains("EST") ? 1 : 0);
        obj.put("monetization_tvod", mPaidTypes.contains("TVOD") ? 1 : 0);
        obj.put("monetization_svod", mPaidTypes.contains("SVOD") ? 1 : 0);

        final Pair<String, Integer>[] triggerProps = getTriggers();
        for (final Pair<String, Integer> triggerProp : triggerProps) {
            // Only the trigger whose id equals mTriggerId gets 1. With pairs (a, TRIGGER_ADS) and
            // (b, TRIGGER_SHOW) and a trigger id of 3, a is 0 and b is 1. The Integer is unboxed
            // before the == comparison.
            obj.put(triggerProp.first, triggerProp.second == mTriggerId ? 1 : 0);
        }

        return obj;
    }

    /**
     * Must return a non-null array of pairs, each a property name and the trigger id it stands
     * for.
     */
    protected abstract Pair<String, Integer>[] getTriggers();


}
