/*
 * Keeps the current referral's utm_source, utm_term and utm_medium in preferences together with
 * the time they were saved, and decides from them whether CPA events go out. Saving an empty
 * referer clears the stored values but still restamps the time, which isTimeToReset compares to
 * the cookie lifetime. sendData forwards data to CpaManager only when utm_medium is "cpa".
 */
package ru.valvonex.client.groot.cpa;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import ru.valvonex.logging.L;
import ru.valvonex.models.CpaData;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.tools.PreferencesManager;

public final class CpaHelper {

    private static final Map<ContentPaidType, CpaAction> PURCHASE_ITEM_TYPE_TO_ACTION_MAP = new HashMap<ContentPaidType, CpaAction>() {{
        put(ContentPaidType.EST, CpaAction.EST);
        put(ContentPaidType.SVOD, CpaAction.SVOD);
        put(ContentPaidType.TVOD, CpaAction.TVOD);
    }};

    private static final CpaReferer EMPTY_REFERER_DATA = new CpaReferer();

    public static boolean isTimeToReset(VersionInfo versionInfo) {
        // The saved time defaults to 0 when nothing was stored, so with nothing saved the elapsed
        // time is the whole current clock value.
        final long timeToReset = PreferencesManager.getInst().get("pref_cpa_time_to_reset", 0l);
        //если не пришел параметр – таймаут сброса 7 дней
        final long resetTimeout = (versionInfo == null || versionInfo.parameters.cookie_lifetime == -1) ?
            604800000L :
            versionInfo.parameters.cookie_lifetime * 3600000L;
        // Example: cookie_lifetime 24 gives 86400000 ms, so a referer saved 25 hours ago is due
        // for reset.
        if ((System.currentTimeMillis() - timeToReset) > resetTimeout) {
            return true;
        }
        return false;
    }

    public static void saveReferer(CpaReferer data) {
        PreferencesManager.getInst().put("pref_utm_source", data.get("utm_source"));
        PreferencesManager.getInst().put("pref_utm_term", data.get("utm_term"));
        PreferencesManager.getInst().put("pref_utm_medium", data.get("utm_medium"));
        PreferencesManager.getInst().put("pref_cpa_time_to_reset", System.currentTimeMillis());
    }

    public static void resetReferer() {
        saveReferer(EMPTY_REFERER_DATA);
    }

    public static CpaReferer getReferer() {
        // Missing preferences read as empty strings.
        return new CpaReferer(
            PreferencesManager.getInst().get("pref_utm_source", ""),
            PreferencesManager.getInst().get("pref_utm_term", ""),
            PreferencesManager.getInst().get("pref_utm_medium", "")
        );
    }

    public static boolean sendData(CpaData data) {
        L.d("CpaData: ", data.toString());
        boolean hasReferer = false;
        String utmMedium = getReferer().get("utm_medium");
        // Only a stored utm_medium of exactly "cpa" counts as a referer; other values and empty
        // ones suppress sending.
        if (!TextUtils.isEmpty(utmMedium) && utmMedium.equals("cpa")) {
            hasReferer = true;
        }
        if (hasReferer) {
            L.d("CpaData: hasReferer() == true");
            CpaManager.sendData(data);
        } else {
            L.d("CpaData: hasReferer() == false");
        }
        return hasReferer;
    }
}
