/*
 * Builds the JSON body for a tracking event: uid, lib and timestamp at the top level, and a props
 * object. The props object holds device data, campaign and session values from the shared context,
 * user flags, and then the event's own parameters. Parameters gathered at construction or by a
 * subclass's fillPropsParams sit in one map that is merged last, so they replace any default of
 * the same name in props. setAppStartData must have run before serialization, because its values
 * are read without a null check.
 */
package ru.valvonex.models.groot;

import android.os.Build;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.models.groot.payment.BaseGrootData;
import ru.valvonex.utils.RootTools;

public abstract class BaseGrootTrackData extends BaseGrootData {

    private final Map<String, Object> mPropsParams = new HashMap<>();
    private final String mLib;
    private final long mTimestamp;

    /**
     * Example: extraParams {lib: "tv", from: "menu"} gives lib "tv" and puts both entries in the
     * map. A map without lib, or no map at all, gives "android".
     */
    protected BaseGrootTrackData(String eventName, Map<String, Object> extraParams) {
        super(eventName, extraParams);

        String lib = null;
        if (extraParams != null) {
            mPropsParams.putAll(extraParams);
            if (extraParams.containsKey("lib")) {
                lib = (String) mPropsParams.get("lib");
            } else {
                lib = "android";
            }
        } else {
            lib = "android";
        }
        mLib = lib;
        mTimestamp = System.currentTimeMillis();
    }

    /**
     * $app_version goes into the props map rather than the top level, so it reaches props when
     * fillJson merges the map.
     */
    private BaseGrootTrackData(String eventName, int appBuild, int subsite, String lib) {
        super(eventName, subsite);
        mPropsParams.put("$app_version", appBuild);

        mLib = lib;
        mTimestamp = System.currentTimeMillis();
    }

    protected BaseGrootTrackData(String eventName, int appBuild, int subsite) {
        this(eventName, appBuild, subsite, "android");
    }

    /**
     * Null values are dropped, so a missing optional value leaves whatever default fillJson
     * writes. Putting the same name again overwrites the earlier value.
     */
    protected final void putPropsParam(String name, Object value) {
        if (value != null) {
            mPropsParams.put(name, value);
        }
    }

    protected void fillPropsParams() {
    };

    @Override
    public final void fillJson(JSONObject o) throws JSONException {
        o.put("uid",  mUid);
        o.put("lib", mLib);
        o.put("ts", mTimestamp);

        //Remove additional params
        mPropsParams.remove("name");
        // These names are top-level fields written by toJson or just below. Removing them keeps a
        // copy from extraParams out of props.
        mPropsParams.remove("subsite_id");
        mPropsParams.remove("ivi_id");
        mPropsParams.remove("uid");
        mPropsParams.remove("lib");
        mPropsParams.remove("ts");

        JSONObject props = new JSONObject();

        props.put("$os", "Android");
        props.put("$os_version", Build.VERSION.RELEASE);
        props.put("$manufacturer", Build.MANUFACTURER);
        props.put("$brand", Build.BRAND);
        props.put("$device_model", Build.MODEL);
        props.put("$carrier", mOperatorName);
        props.put("$radio", mNetworkType);

        props.put("cpu", Build.CPU_ABI);

        //float
        props.put("zoom_level", mDeviceFontScale);
        props.put("isRoot", RootTools.INSTANCE.isRooted() ? "1" : "0");
        props.put("gaid", mGaid);
        props.put("device_id", mDeviceId);

        if (!TextUtils.isEmpty(mAppsFlyerSource)) {
            props.put("af_source", mAppsFlyerSource);
        }

        if (!TextUtils.isEmpty(mAppsFlyerCampaign)) {
            props.put("af_campaign", mAppsFlyerCampaign);
        }

        props.put("$utm_campaign", mAppStartData.get("utm_campaign"));
        props.put("$utm_source", mAppStartData.get("utm_source"));
        props.put("$utm_term", mAppStartData.get("utm_term"));
        props.put("$utm_medium", mAppStartData.get("utm_medium"));
        props.put("$utm_content", mAppStartData.get("utm_content"));

        props.put("$g_campaign", mAppStartData.get("g_campaign"));
        props.put("$g_source", mAppStartData.get("g_source"));
        props.put("$g_term", mAppStartData.get("g_term"));
        props.put("$g_medium", mAppStartData.get("g_medium"));
        props.put("$g_content", mAppStartData.get("g_content"));

        props.put("tsid", mTapStreamSessionId);
        props.put("branch_id", mBranchId);

        // A non-null event block id wins even when it is empty: mEventBlockId "" with mBlockId
        // "main" leaves blockId "", and no block_id is sent.
        String blockId = mEventBlockId == null ? mBlockId : mEventBlockId;
        if (!TextUtils.isEmpty(blockId)) {
            props.put("block_id", blockId);
        }

        if (!TextUtils.isEmpty(mRegPage)) {
            props.put("ref_page", mRegPage);
        }
        // delivery_type_id is sent only together with a non-empty delivery id.
        if (!TextUtils.isEmpty(mDeliverId)) {
            props.put("delivery_id", mDeliverId);
            props.put("delivery_type_id", mDeliverTypeId);
        }
        if (!TextUtils.isEmpty(mCollectionId)) {
            props.put("collection_id", mCollectionId);
        }

        if (!TextUtils.isEmpty(mCurrentPage)) {
            props.put("page", mCurrentPage);
        }

        props.put("svod_active", mUserHasSubcription ? 1 : 0);
        props.put("is_personalizable", mUserIsPersonalizable ? 1 : 0);
        props.put("is_buyer", mUserIsBuyer ? 1 : 0);
        props.put("is_trial_available", mIsTrialAvailable ? 1 : 0);
        props.put("authorizeduser", mAuthorizedUser ? 1 : 0);
        props.put("is_trial_available", mIsTrialAvailable ? 1 : 0);

        // Called after the defaults and before the merge, so subclass entries overwrite them; for
        // example, a registration's "page" replaces mCurrentPage. It runs on every fillJson call,
        // and repeated puts just rewrite the same keys.
        fillPropsParams();

        Set<String> keys = mPropsParams.keySet();
        for (String key : keys) {
            props.put(key, mPropsParams.get(key));
        }
        o.put("props", props);

        if (mAbTestsObject != null) {
            o.put("abTests", mAbTestsObject);
        }
    }
}
