package ru.valvonex.models.rpc;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.mapping.Jsoner;
import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.IAdvDatabase;
import ru.valvonex.models.VersionInfo;

/**
 * RpcAdvContext as its object map (ru.valvonex.processor.RpcAdvContextObjectMap) reads and writes it.
 */
public class RpcAdvContext extends BaseValue {
    /** The developer option that forces ads to be shown (the ad loader sends its force flag then). */
    public static boolean sAlwaysShowAdv;

    public int actualAppVersion;
    public int actualSubsiteId;
    public String additionalDataId;
    public String advDeviceId;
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

    /** The app version of the request: the cast device's for a remote (cast) playback. */
    public int getAppVersion(boolean isRemote) {
        return isRemote ? castAppVersion : actualAppVersion;
    }

    /** The subsite of the request: the cast device's for a remote (cast) playback. */
    public int getSubsiteId(boolean isRemote) {
        return isRemote ? castSubsiteId : actualSubsiteId;
    }

    /**
     * The context of an ad request: the content request's (RpcContext), with the series' video
     * ids, the user's AB bucket, the ad device and additional data ids, and the pele
     * (server-inserted ads) parameters, a JSON object whose entries are copied in. The database
     * keeps no record the request sends.
     */
    public JSONObject createJson(IAdvDatabase database, String userAbBucket, int appVersion, String subsite, String peleParameters) throws JSONException {
        final RpcContext context = new RpcContext();
        context.session = session;
        context.uid = uid;
        context.watchid = watchid;
        context.device = device;
        context.serialVideoIds = serialVideoIds;
        final JSONObject json = context.createJson(null, appVersion, subsite, true);
        RpcContext.putNotEmpty(json, "user_ab_bucket", userAbBucket);
        RpcContext.putNotEmpty(json, "adv_device_id", advDeviceId);
        RpcContext.putNotEmpty(json, "additional_data_id", additionalDataId);
        if (!TextUtils.isEmpty(peleParameters)) {
            Jsoner.appendObject(json, new JSONObject(peleParameters));
        }
        return json;
    }
}
