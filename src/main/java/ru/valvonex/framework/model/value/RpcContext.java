/*
 * Collects request context for RPC calls, such as user, session, device and app version, and turns
 * it into a JSONObject. createJson serializes the annotated fields, then adds app_version and
 * site, taken from either the cast values or the local ones. It adds partner and A/B bucket
 * entries when they are non-empty, and removes iviuid, contentid and serial_video_ids from the
 * output. Version and subsite use -1 as unset, and a developer-option subsite overrides the local
 * one.
 */
package ru.valvonex.framework.model.value;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.framework.media.abtests.AbTestsManager;
import ru.valvonex.framework.model.IAdvDatabase;
import ru.valvonex.framework.utils.ArrayUtils;
import ru.valvonex.framework.utils.BaseConstants;
import ru.valvonex.framework.utils.Jsoner;

public class RpcContext extends BaseValue {

    protected static final String SERIAL_VIDEO_IDS = "serial_video_ids";

    public static final String SITE = "site";

    private static final String
            APP_VERSION    = "app_version",
            IVIUID         = "iviuid",
            WATCHID        = "watchid",
            CONTENTID      = "contentid",
            DEVICE         = "device",
            PARTNER_ID     = "partner_id",
            SESSION        = "session",
            UID            = "uid";

    @Value(jsonKey = UID)
    public String uid;

    @Value(jsonKey = SESSION)
    public String session;

    @Value(jsonKey = IVIUID)
    public String iviuid;

    @Value(jsonKey = CONTENTID)
    public int contentid;

    @Value(jsonKey = SERIAL_VIDEO_IDS)
    public int[] serialVideoIds = ArrayUtils.INTS;

    @Value(jsonKey = WATCHID)
    public String watchid;

    @Value(jsonKey = DEVICE)
    public String device;

    @Value
    public String urlPart = "";

    @Value
    public int baseAppVersion = -1;

    @Value
    public int actualAppVersion = -1;

    @Value
    public int castAppVersion = -1;

    @Value
    public int actualSubsiteId = -1;

    @Value
    public int castSubsiteId = -1;

    /**
     * Writes the seconds elapsed since lastAdvTime, a millisecond timestamp, truncated by integer
     * division; for example a time 90500 ms ago gives 90. Times of zero or below count as absent:
     * nothing is written and false is returned.
     */
    protected static boolean putSeconds(JSONObject json, String key, long lastAdvTime) throws JSONException {
        boolean put = lastAdvTime > 0;
        if (put) {
            json.put(key, (System.currentTimeMillis() - lastAdvTime) / 1000);
        }
        return put;
    }

    public JSONObject createJson(boolean cast, IAdvDatabase db) throws JSONException {
        final JSONObject json = Jsoner.write(this, false);
        final int appVersion;
        final String subsite;
        // In cast mode the cast version and subsite are used as stored, without the -1 fallback or
        // the developer override that the local getters apply.
        if (cast) {
            appVersion = castAppVersion;
            subsite = BaseConstants.getSubsite(castSubsiteId);
        } else {
            appVersion = getAppVersion();
            subsite = getSubsite();
        }
        json.put(APP_VERSION, appVersion);

        if (!TextUtils.isEmpty(subsite)) {
            json.put(SITE, subsite);
        }

        if (!TextUtils.isEmpty(BaseConstants.PARTNER_ID)) {
            json.put(PARTNER_ID, BaseConstants.PARTNER_ID);
        }

        String userAbTestBucket = AbTestsManager.getUserAbBucket();
        if (!TextUtils.isEmpty(userAbTestBucket)) {
            json.put("user_ab_bucket", userAbTestBucket);
        }

        // Removed after serialization, so these keys never leave this method even though the
        // fields are annotated; a subclass that needs one must add it back afterwards.
        json.remove(IVIUID);
        json.remove(CONTENTID);
        json.remove(SERIAL_VIDEO_IDS);

        return json;
    }

    public int getAppVersion() {
        // Falls back to baseAppVersion when no actual version is set; both default to -1.
        return actualAppVersion == -1 ? baseAppVersion : actualAppVersion;
    }

    public int getSubsiteId() {
        return BaseConstants.DevelopOptions.sSubsiteId == -1 ? actualSubsiteId : BaseConstants.DevelopOptions.sSubsiteId;
    }

    public String getSubsite() {
        return BaseConstants.DevelopOptions.sSubsiteId == -1 ?
                BaseConstants.getSubsite(actualSubsiteId) :
                BaseConstants.getSubsite(BaseConstants.DevelopOptions.sSubsiteId);
    }
}
