package ru.valvonex.models.rpc;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.mapping.Jsoner;
import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.IAdvDatabase;
import ru.valvonex.models.VersionInfo;

/**
 * RpcContext as its object map (ru.valvonex.processor.RpcContextObjectMap) reads and writes it.
 */
public class RpcContext extends BaseValue {
    public int actualAppVersion;
    public int actualSubsiteId;
    public int baseAppVersion;
    public int castAppVersion;
    public int castSubsiteId;
    public int contentid;
    public String device;
    public String iviuid;
    public int[] serialVideoIds;
    public String session;
    public String uid;
    public String urlPart;
    public VersionInfo versionInfo;
    public String watchid;

    /** -1 means unset, so the base version is used instead. */
    public int getAppVersion() {
        return actualAppVersion == -1 ? baseAppVersion : actualAppVersion;
    }

    /** The cast version while a remote device plays, else getAppVersion(). */
    public int getAppVersion(boolean isCast) {
        return isCast ? castAppVersion : getAppVersion();
    }

    /** The context of a content request; the database keeps no record the request sends. */
    public JSONObject createJson(IAdvDatabase database, String watchHistory, int appVersion, String subsite) throws JSONException {
        return createJson(watchHistory, appVersion, subsite, false);
    }

    /**
     * The context as the light server takes it: the given app version and subsite, the partner,
     * the user's session and ids, the watch id and device and the watch history, each left out
     * when empty; the series' video ids only with withSerialVideoIds (an ad request).
     */
    public JSONObject createJson(String watchHistory, int appVersion, String subsite, boolean withSerialVideoIds) throws JSONException {
        final JSONObject json = new JSONObject();
        json.put("app_version", appVersion);
        putNotEmpty(json, "site", subsite);
        putNotEmpty(json, "partner_id", GeneralConstants.PARTNER_ID);
        putNotEmpty(json, "session", session);
        putNotEmpty(json, "uid", uid);
        putNotEmpty(json, "watchid", watchid);
        putNotEmpty(json, "device", device);
        putNotEmpty(json, "watch_history", watchHistory);
        if (withSerialVideoIds) {
            json.put("serial_video_ids", Jsoner.toArray(serialVideoIds));
        }
        return json;
    }

    protected static void putNotEmpty(JSONObject json, String key, String value) throws JSONException {
        if (!TextUtils.isEmpty(value)) {
            json.put(key, value);
        }
    }
}
