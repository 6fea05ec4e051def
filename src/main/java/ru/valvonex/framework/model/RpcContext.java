/*
 * Holds the identifiers of a playback request and turns them into the JSON request context through
 * toJsonObject. Optional values are left out when empty or zero, times since earlier ads are sent
 * in seconds, and the app version comes from the IAppInfo passed in. CREATOR sends the annotated
 * fields through a Parcel.
 */
package ru.valvonex.framework.model;

import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.processor.Value;

public class RpcContext extends GrandValue {

    /**
     * Writes the whole seconds elapsed since val only when val is a positive timestamp, so the
     * default 0 leaves the key out; a value 90500 ms in the past gives 90.
     */
    public static void putSeconds(JSONObject jo, long val, String place) throws JSONException {
        final long cur = System.currentTimeMillis();
        if (val > 0) {
            jo.put(place, (cur - val) / 1000);
        }
    }

    @Value
    public int contentid;

    @Value
    public String uid;

    @Value
    public String session;

    @Value
    public String watchid;

    @Value
    public String site;

    @Value
    public int siteInt;

    @Value
    public String device;

    @Value
    public String products;

    public static final Parcelable.Creator<RpcContext> CREATOR = GrandValue.getCreator(RpcContext.class);
    @Value
    public String iviuid;
    @Value
    public long prerollTime = 0;
    @Value
    public long midrollTime = 0;
    @Value
    public long pauserollTime = 0;

    @Value
    public int[] serialVideoIds = new int[0];

    /**
     * Has no Value annotation, so parceling, equality, hashing and toString all skip it.
     */
    public String urlPart = "";

    public JSONObject toJsonObject(IAppInfo appInfo, long lastAdvTime) throws JSONException {
        JSONObject jo = new JSONObject();
        jo.put("contentid", contentid);
        // JSONObject.put with a null String drops the key, so unset ids are simply absent.
        jo.put("uid", uid);
        if (!TextUtils.isEmpty(iviuid)) {
            jo.put("iviuid", iviuid);
        }
        jo.put("session", session);
        jo.put("watchid", watchid);
        jo.put("site", site);
        jo.put("device", device);
        if (!TextUtils.isEmpty(products)) {
            jo.put("products", products);
        }

        JSONObject prev = new JSONObject();

        putSeconds(prev, prerollTime, "preroll");
        putSeconds(prev, midrollTime, "midroll");
        putSeconds(prev, pauserollTime, "pauseroll");

        // Always present, as an empty object when no ad time is set.
        jo.put("adv_last_by_type", prev);

        final JSONArray serialVideoIds = new JSONArray();

        for (int i = 0; i < this.serialVideoIds.length; ++i) {
            serialVideoIds.put(this.serialVideoIds[i]);
        }

        // serial_video_ids appears only for a non-empty array.
        if (this.serialVideoIds.length > 0) {
            jo.put("serial_video_ids", serialVideoIds);
        }

        jo.put("app_version", appInfo.getAppVersion());
        if (GeneralConstants.PARTNER_ID != null) {
            jo.put("partner_id", GeneralConstants.PARTNER_ID);
        }
        return jo;
    }
}
