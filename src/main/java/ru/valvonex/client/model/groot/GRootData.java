/*
 * Base event. toJSON builds the envelope with event name, timestamp, library tag, persistent uid,
 * subsite id and, for a signed-in user, ivi_id, and nests under props whatever buildJSONProps
 * returns. The base props carry app version, OS, device, carrier, network type, push state and the
 * stored campaign values from GRootHelper. Subclasses override buildJSONProps, usually extending
 * the object that super returns. GRootHelper.trackGroot hands an instance to the manager for
 * sending.
 */
package ru.valvonex.client.model.groot;

import android.content.Context;
import android.os.Build;

import com.zendevia.asyncmvp.core.Presenter;

import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.client.c2dm.C2DMHelper;
import ru.valvonex.client.utils.NetworkUtils;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.value.User;
import ru.valvonex.framework.utils.BaseConstants;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.L;

public class GRootData {
    private static final String DEFAULT_LIB = "android";
    private static final String RADIO = "$radio";

    public static final String DATA = "data";
    public static final String NAME = "name";
    public static final String PROPS = "props";
    public static final String LIB = "lib";
    public static final String TS = "ts";
    public static final String UID = "uid";
    public static final String IVI_ID = "ivi_id";
    public static final String SUBSITE_ID = "subsite_id";

    private String name;
    private String subsite;
    private String lib;

    public GRootData(String name) {
        this.name = name;
        // The subsite is taken from app info once, at construction, not at serialisation.
        subsite = BaseConstants.APP_INFO.getAdvPlatform();
        lib = DEFAULT_LIB;
    }

    protected JSONObject buildJSONProps() throws JSONException {
        final JSONObject json = new JSONObject();
        json.put("$app_version", BaseConstants.APP_INFO.getVersion());
        json.put("$os", "Android");
        json.put("$os_version", Build.VERSION.RELEASE);
        json.put("$manufacturer", Build.MANUFACTURER);
        json.put("$brand", Build.BRAND);
        json.put("$device_model", Build.MODEL);
        // Carrier and network type are read through the application context held by the Presenter
        // singleton.
        final Context context = Presenter.getInst().getApplicationContext();
        json.put("$carrier", BaseUtils.getOperatorInfo(context));
        json.put(RADIO, NetworkUtils.getNetworkType(context));
        json.put("pushenabled", C2DMHelper.isPushEnabled() ? 1 : 0);

        // Campaign values are reloaded from preferences on each call, so every event carries the
        // latest stored set.
        final AppStartData startData = GRootHelper.getAppStartData();

        json.put("$utm_campaign", startData.getUtmCampaign());
        json.put("$utm_source", startData.getUtmSource());
        json.put("$utm_term", startData.getUtmTerm());
        json.put("$utm_medium", startData.getUtmMedium());
        json.put("$utm_content", startData.getUtmContent());

        json.put("$g_campaign", startData.getGCampaign());
        json.put("$g_source", startData.getGSource());
        json.put("$g_term", startData.getGTerm());
        json.put("$g_medium", startData.getGMedium());
        json.put("$g_content", startData.getGContent());

        return json;
    }

    public JSONObject toJSON() {
        try {
            final JSONObject json = new JSONObject();
            json.put(NAME, name);
            // The timestamp is taken when toJSON runs, not when the event object was created.
            json.put(TS, System.currentTimeMillis());
            json.put(LIB, lib);
            json.put(UID, GRootHelper.getGRootUUID());
            json.put(SUBSITE_ID, subsite);

            final JSONObject props = buildJSONProps();

            json.put(PROPS, props);
            User user = UserController.getInstance().getCurrentUser();
            if (user != null) {
                json.put(IVI_ID, user.id);
            }

            return json;
        } catch (JSONException e) {
            // On a JSONException the error is logged and an empty object is returned instead of a
            // partial one.
            L.e(e);
        }
        return new JSONObject();
    }
}
