/*
 * Static helpers around tracking state kept in preferences: the persistent uid, the current block
 * id, the last reset time and the stored campaign values that GRootData copies into each event.
 * setAppStartData writes the campaign values and records the time only when they differ from what
 * is stored. isTimeToReset reports whether more than a day has passed since that write. trackGroot
 * and trackBlock pass events to GRootManager for sending, and the two product helpers pick an est
 * or svod product for a content item.
 */
package ru.valvonex.client.model.groot;

import android.text.TextUtils;

import com.zendevia.asyncmvp.core.PreferencesManager;

import java.util.UUID;

import ru.valvonex.client.billingtype.IPurchaseItem;
import ru.valvonex.framework.model.value.Product;
import ru.valvonex.framework.model.value.ShortContentInfo;

public class GRootHelper {

    private static final String PREF_GROOT_TIME_TO_RESET = "groot_time_to_reset";
    private static final String PREF_GROOT_UUID = "groot_uuid";
    /**
     * One day in milliseconds: 24*60*60*1000 = 86,400,000, small enough for int arithmetic.
     */
    public static final long DAY = 24 * 60 * 60 * 1000;


    /**
     * With no stored time, the default 0 makes the difference the whole current time, so this
     * returns true until setAppStartData first records a time.
     */
    static boolean isTimeToReset() {
        long resetTime = PreferencesManager.getInst().get(PREF_GROOT_TIME_TO_RESET, 0L);
        return System.currentTimeMillis() - resetTime > DAY;
    }

    private static void setResetTime() {
        PreferencesManager.getInst().put(PREF_GROOT_TIME_TO_RESET, System.currentTimeMillis());
    }

    static void setAppStartData(AppStartData data) {
        // The stored set is rebuilt from preferences, and a new set is written only when it
        // differs; that write also restarts the one-day timer. A null argument is never equal, so
        // it stores null for every key.
        final AppStartData appStartData = getAppStartData();
        if (appStartData == null || !appStartData.equals(data)) {
            GRootHelper.setAppStartParam("$utm_campaign", data == null ? null : data.getUtmCampaign());
            GRootHelper.setAppStartParam("$utm_source", data == null ? null : data.getUtmSource());
            GRootHelper.setAppStartParam("$utm_term", data == null ? null : data.getUtmTerm());
            GRootHelper.setAppStartParam("$utm_medium", data == null ? null : data.getUtmMedium());
            GRootHelper.setAppStartParam("$utm_content", data == null ? null : data.getUtmContent());

            GRootHelper.setAppStartParam("$g_campaign", data == null ? null : data.getGCampaign());
            GRootHelper.setAppStartParam("$g_source", data == null ? null : data.getGSource());
            GRootHelper.setAppStartParam("$g_term", data == null ? null : data.getGTerm());
            GRootHelper.setAppStartParam("$g_medium", data == null ? null : data.getGMedium());
            GRootHelper.setAppStartParam("$g_content", data == null ? null : data.getGContent());
            setResetTime();
        }
    }

    /**
     * Returns a new instance on each call, with every key read using an empty-string default.
     */
    static AppStartData getAppStartData() {
        final AppStartData data = new AppStartData();
        data.setUtmCampaign(GRootHelper.getAppStartParam("$utm_campaign"));
        data.setUtmSource(GRootHelper.getAppStartParam("$utm_source"));
        data.setUtmTerm(GRootHelper.getAppStartParam("$utm_term"));
        data.setUtmMedium(GRootHelper.getAppStartParam("$utm_medium"));
        data.setUtmContent(GRootHelper.getAppStartParam("$utm_content"));

        data.setGCampaign(GRootHelper.getAppStartParam("$g_campaign"));
        data.setGSource(GRootHelper.getAppStartParam("$g_source"));
        data.setGTerm(GRootHelper.getAppStartParam("$g_term"));
        data.setGMedium(GRootHelper.getAppStartParam("$g_medium"));
        data.setGContent(GRootHelper.getAppStartParam("$g_content"));
        return data;
    }

    public static void setAppStartParam(String key, String value) {
        PreferencesManager.getInst().put(key, value);
    }

    public static String getAppStartParam(String key) {
        return PreferencesManager.getInst().get(key, "");
    }

    public static void setCurrentBlockId(String blockId) {
        PreferencesManager.getInst().put("PREF_GROOT_BLOCK_ID", blockId);
    }

    public static String getCurrentBlockId() {
        return PreferencesManager.getInst().get("PREF_GROOT_BLOCK_ID", null);
    }

    public static void trackBlock(GrootContentContext contentContext, String watchId) {
        GRootContentData groot = new BlockGrootData(contentContext, watchId);
        trackGroot(groot);
    }

    public static void trackGroot(GRootData groot) {
        GRootManager.instance().sendData(groot);
    }

    /**
     * Created lazily: the first call, or any call that finds an empty value, stores a random UUID,
     * and later calls return that stored value.
     */
    public static String getGRootUUID() {
        String uuid = PreferencesManager.getInst().get(PREF_GROOT_UUID, null);
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            PreferencesManager.getInst().put(PREF_GROOT_UUID, uuid);
        }
        return uuid;
    }


    /**
     * Checks the est product first and falls back to svod; returns null when getProduct() is null
     * or neither product is present.
     */
    public static IPurchaseItem.PurchaseItemType getPurchaseItemType(ShortContentInfo shortContentInfo) {
        IPurchaseItem.PurchaseItemType itemType = null;

        if (shortContentInfo.getProduct() != null) {
            Product product = shortContentInfo.getProduct("est");
            if (product == null) {
                product = shortContentInfo.getProduct("svod");
                if (product != null) {
                    itemType = product.getType();
                }
            } else {
                itemType = product.getType();
            }
        }
        return itemType;
    }

    /**
     * Makes the same est-then-svod choice as getPurchaseItemType but returns the product itself,
     * or null.
     */
    public static Product getProduct(ShortContentInfo shortContentInfo) {
        Product product = null;

        if (shortContentInfo.getProduct() != null) {
            product = shortContentInfo.getProduct("est");
            if (product == null) {
                product = shortContentInfo.getProduct("svod");
            }
        }
        return product;
    }
}
