/*
 * Builds the common JSON body of an analytics track event. fillJson writes the user id, library
 * name, creation timestamp and a props object, plus the current A/B tests when GrootManager has
 * any. buildJsonProps gathers device, network, push, campaign, CPA and user data from several
 * singletons and calls the subclass hook fillJsonProps last. The timestamp is fixed at
 * construction, while props are read at the moment the JSON is filled.
 */
package ru.valvonex.framework.model.groot;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.framework.gcm.GcmHelper;
import ru.valvonex.framework.model.AppStartData;
import ru.valvonex.framework.model.Presenter;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.cpa.CpaManager;
import ru.valvonex.framework.model.value.User;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.NetworkUtils;

public abstract class BaseGrootTrackData extends BaseGrootData {

    /**
     * Library name used by the three-argument constructor.
     */
    private static final String DEFAULT_LIB = "android";

    // Track JSON
    private static final String UID = "uid";
    private static final String LIB = "lib";
    private static final String TS = "ts";
    private static final String PROPS = "props";

    // Track fields
    private final int mAppVersion;
    private final String mLib;
    /**
     * Wall-clock milliseconds taken in the constructor, so ts reflects when the event object was
     * created rather than when it was serialized.
     */
    private final long mTimestamp;
    protected BaseGrootTrackData(String apiQuery, int appVersion, int requestId, String lib) {
        super(apiQuery, requestId);
        mAppVersion = appVersion;
        mLib = lib;
        mTimestamp = System.currentTimeMillis();
    }

    protected BaseGrootTrackData(String apiQuery, int appVersion, int requestId) {
        this(apiQuery, appVersion, requestId, DEFAULT_LIB);
    }

    @Override
    protected void fillJson(JSONObject json) throws JSONException {
        // mUid is inherited from BaseGrootData.
        json.put(UID, mUid);
        json.put(LIB, mLib);
        json.put(TS, mTimestamp);
        json.put(PROPS, buildJsonProps());
        final JSONObject abTestsObject = GrootManager.getInstance().getAbTestsObject();
        if (abTestsObject != null) {
            json.put("abTests", abTestsObject);
        }
    }

    private JSONObject buildJsonProps() throws JSONException {
        final JSONObject props = new JSONObject();
        // Presenter must already hold the application context, which is needed for carrier,
        // network type and font scale.
        final Context context = Presenter.getInst().getApplicationContext();
        props.put("$os", "Android");
        props.put("$os_version", Build.VERSION.RELEASE);
        props.put("$manufacturer", Build.MANUFACTURER);
        props.put("$brand", Build.BRAND);
        props.put("$device_model", Build.MODEL);
        props.put("$carrier", NetworkUtils.getOperatorName(context));
        props.put("$radio", NetworkUtils.getNetworkType(context));
        props.put("pushenabled", GcmHelper.isPushEnabled() ? 1 : 0);
        props.put("cpu", Build.CPU_ABI);
        props.put("zoom_level", BaseUtils.getDeviceFontScale(context.getResources()));
        props.put("$app_version", mAppVersion);

        final AppStartData appStartData = GrootHelper.getAppStartData();
        props.put("$utm_campaign", appStartData.getUtmCampaign());
        props.put("$utm_source", appStartData.getUtmSource());
        props.put("$utm_term", appStartData.getUtmTerm());
        props.put("$utm_medium", appStartData.getUtmMedium());
        props.put("$utm_content", appStartData.getUtmContent());
        props.put("$g_campaign", appStartData.getGCampaign());
        props.put("$g_source", appStartData.getGSource());
        props.put("$g_term", appStartData.getGTerm());
        props.put("$g_medium", appStartData.getGMedium());
        props.put("$g_content", appStartData.getGContent());
        // Android's JSONObject.put with a null value removes the key, so when CpaManager knows no
        // session id or branch id, tsid or branch_id is left out of props rather than sent as
        // null.
        props.put("tsid", CpaManager.getInstance().getTapstreamSessionId());
        props.put("branch_id", CpaManager.getInstance().getBranchId(context));

        final String blockId = GrootHelper.getCurrentBlockId();
        // Optional context values are added only when non-empty, so empty strings never reach the
        // payload.
        if (!TextUtils.isEmpty(blockId)) {
            props.put("block_id", blockId);
        }

        final String referrerPage = GrootHelper.getRefPage();
        if (!TextUtils.isEmpty(referrerPage)) {
            props.put("ref_page", referrerPage);
        }

        final String collectionId = GrootHelper.getCollectionId();
        if (!TextUtils.isEmpty(collectionId)) {
            props.put("collection_id", collectionId);
        }

        final User currentUser = UserController.getInstance().getCurrentUser();
        // The subscription flag needs a signed-in user, and the personalizable and buyer flags
        // also need its properties object; all three are sent as 1 or 0.
        if (currentUser != null) {
            // User properties
            props.put("svod_active", currentUser.hasActiveSubscription() ? 1 : 0);
            if (currentUser.properties != null) {
                props.put("is_personalizable", currentUser.properties.personalizable ? 1 : 0);
                props.put("is_buyer", currentUser.properties.is_buyer ? 1 : 0);
            }
        }

        // Runs after every common key is set, so a subclass that puts an existing key replaces the
        // common value.
        fillJsonProps(props);
        return props;
    }

    // Fill subclasses' properties to json props
    protected abstract void fillJsonProps(final JSONObject props) throws JSONException;

}
