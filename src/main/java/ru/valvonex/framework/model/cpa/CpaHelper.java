/*
 * Stores the CPA attribution referer (utm source, term, medium) in preferences together with the
 * time it was saved, and decides when it is stale. Events are forwarded to CpaManager only when
 * the stored medium is "cpa". Purchases are first mapped to a CPA action by their paid type.
 */
package ru.valvonex.framework.model.cpa;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import ru.valvonex.client.groot.cpa.CpaAction;
import ru.valvonex.logging.L;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.IPurchaseItem;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.tools.PreferencesManager;

public final class CpaHelper {

    private static final Map<ContentPaidType, CpaAction> PURCHASE_ITEM_TYPE_TO_ACTION_MAP =
            new HashMap<ContentPaidType, CpaAction>() {{
                put(ContentPaidType.EST, CpaAction.EST);
                put(ContentPaidType.SVOD, CpaAction.SVOD);
                put(ContentPaidType.TVOD, CpaAction.TVOD);
            }};

    private static final CpaReferer EMPTY_REFERER_DATA = new CpaReferer();

    /**
     * cookie_lifetime 24 gives 86,400,000 ms; -1 or a null versionInfo gives one week. If no
     * referer was ever saved, lastTime is 0 and the result is true.
     */
    public static boolean isTimeToReset(final VersionInfo versionInfo) {
        final long lastTime = PreferencesManager.getInst().get("pref_cpa_time_to_reset", 0L);
        final long lifeTime;
        if (versionInfo != null && versionInfo.parameters.cookie_lifetime != -1) {
            // cookie_lifetime is in hours
            lifeTime = versionInfo.parameters.cookie_lifetime * 3600000L;
        } else {
            // one week
            lifeTime = 604800000L;
        }
        final long currentTime = System.currentTimeMillis();
        return currentTime - lastTime > lifeTime;
    }

    public static void saveReferer(final CpaReferer referer) {
        PreferencesManager.getInst().put("pref_utm_source", referer.get("utm_source"));
        PreferencesManager.getInst().put("pref_utm_term", referer.get("utm_term"));
        PreferencesManager.getInst().put("pref_utm_medium", referer.get("utm_medium"));
        // Written on every save, resets included, so each save restarts the lifetime clock.
        PreferencesManager.getInst().put("pref_cpa_time_to_reset", System.currentTimeMillis());
    }

    public static void resetReferer() {
        // Overwrites the three stored values with those of an empty CpaReferer and also restarts
        // the timer.
        saveReferer(EMPTY_REFERER_DATA);
    }

    /**
     * Values never saved are read as empty strings.
     */
    public static CpaReferer getReferer() {
        return new CpaReferer(
            PreferencesManager.getInst().get("pref_utm_source", ""),
            PreferencesManager.getInst().get("pref_utm_term", ""),
            PreferencesManager.getInst().get("pref_utm_medium", "")
        );
    }

    public static boolean sendData(final CpaData cpaData) {
        L.d("CpaData: ", cpaData.toString());

        final boolean hasReferer;
        final String medium = getReferer().get("utm_medium");
        // An exact, case-sensitive match; any other medium means nothing is sent and false is
        // returned.
        if (!TextUtils.isEmpty(medium) && medium.equals("cpa")) {
            L.d("CpaData: hasReferer() == true");
            hasReferer = true;
        } else {
            L.d("CpaData: hasReferer() == false");
            hasReferer = false;
        }

        if (hasReferer) {
            CpaManager.getInstance().sendData(cpaData);
        }
        return hasReferer;
    }

    public static boolean sendData(IPurchaseItem purchaseItem) {
        // Paid types outside EST, SVOD and TVOD have no action, so false is returned and nothing
        // is sent.
        CpaAction action = PURCHASE_ITEM_TYPE_TO_ACTION_MAP.get(purchaseItem.getPaidType());
        return (action == null) ? false : CpaHelper.sendData(new CpaData(action, purchaseItem.getContentId(), purchaseItem.getProductId()));
    }
}
