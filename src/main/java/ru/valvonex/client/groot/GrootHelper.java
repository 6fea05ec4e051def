/*
 * Keeps the install's random id and the campaign attribution of the app start in the preferences,
 * with each attribution value under its own "$"-prefixed key. getAppStartData reads all those keys
 * back into one AppStartData. setAppStartData rewrites only the groups (utm, notification, g) for
 * which the new data carries at least one field, then stamps the change time that isTimeToReset
 * measures against the lifetime. The static latch is released on both exits of setAppStartData, so
 * code awaiting it proceeds once attribution has been stored or found unchanged.
 */
package ru.valvonex.client.groot;

import android.text.TextUtils;

import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import ru.valvonex.models.AppStartData;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.tools.PreferencesManager;

public final class GrootHelper {
    /**
     * The count is one, so the first countDown opens the latch for good; later calls from
     * setAppStartData find it at zero and do nothing.
     */
    public static final CountDownLatch UTM_INITIALIZED_LATCH = new CountDownLatch(1);
    public static boolean sIsInitUseCaseTriggered = false;
    public static boolean sIsGrootInitializerEnabled = false;

    /** The install's Rocket/Groot id: made once and kept in the preferences. */
    public static String getGrootUUID() {
        String uuid = PreferencesManager.sInstance.get("groot_uuid", (String) null);

        // isEmpty is true for both a missing (null) and an empty stored id, so either is replaced
        // by a fresh random UUID, which later calls read back.
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            PreferencesManager.sInstance.put("groot_uuid", uuid);
        }
        return uuid;
    }

    //region app start data

    public static AppStartData getAppStartData() {
        // Each value comes from getAppStartParam, so a key that was never stored arrives as ""
        // rather than null. setAppStartData writes no value under "$utm_change_datetime", so that
        // field keeps whatever was stored before.
        return new AppStartData(getAppStartParam("$utm_campaign"),
                getAppStartParam("$utm_source"),
                getAppStartParam("$utm_term"),
                getAppStartParam("$utm_medium"),
                getAppStartParam("$utm_content"),
                getAppStartParam("$utm_partner_batch"),
                getAppStartParam("$utm_change_datetime"),
                getAppStartParam("$g_campaign"),
                getAppStartParam("$g_source"),
                getAppStartParam("$g_term"),
                getAppStartParam("$g_medium"),
                getAppStartParam("$g_content"),
                getAppStartParam("$notification_medium"),
                getAppStartParam("$notification_source"),
                getAppStartParam("$notification_content"),
                getAppStartParam("$notification_campaign"),
                getAppStartParam("$notification_change_datetime"));
    }

    /**
     * Whether the stored start data has outlived the cookie lifetime: the version's
     * cookie_lifetime in hours (24 gives 86,400,000 ms), or 7 days when there is no version or the
     * value is -1, counted from the last change setAppStartData recorded.
     */
    public static boolean isTimeToReset(VersionInfo versionInfo) {
        // Read with the value-first argument order that the write at the end of setAppStartData
        // also uses; it is 0 when no change was ever stamped.
        final long lastTime = PreferencesManager.sInstance.get(0L, "groot_time_to_reset");
        final long grootLifeTime;
        if (versionInfo == null || versionInfo.parameters.cookie_lifetime == -1) {
            grootLifeTime = 168 * 60 * 60 * 1000L;
        } else {
            grootLifeTime = versionInfo.parameters.cookie_lifetime * 60L * 60 * 1000;
        }
        // With no stamp, lastTime is 0, so the difference is the whole current epoch time and the
        // data counts as expired. A stamp from 3 hours ago under a 24 hour lifetime gives
        // 10,800,000 < 86,400,000, so the result is false.
        return System.currentTimeMillis() - lastTime > grootLifeTime;
    }

    public static String getAppStartParam(String key) {
        return PreferencesManager.sInstance.get(key, "");
    }

    public static void setAppStartParam(String key, String value) {
        PreferencesManager.sInstance.put(key, value);
    }

    public static void setAppStartData(AppStartData newData) {
        AppStartData oldData = getAppStartData();

        // Unchanged data is not rewritten and the stamp is not renewed, so the lifetime keeps
        // counting from the earlier change. By the equals contract, a null newData never takes
        // this exit.
        if (oldData.equals(newData)) {
            UTM_INITIALIZED_LATCH.countDown();
            return;
        }

        // A group is rewritten as a whole once any one of its trigger keys is present, so its
        // other keys are overwritten with whatever get returns, null included. Groups absent from
        // newData keep their stored values. Note that partner_batch is stored under
        // "$utm_partner_batch".
        if (newData != null && (
                newData.get("utm_campaign") != null
                        || newData.get("utm_source") != null
                        || newData.get("utm_content") != null
                        || newData.get("utm_medium") != null
                        || newData.get("utm_term") != null
                        || newData.get("partner_batch") != null)) {
            setAppStartParam("$utm_campaign", newData.get("utm_campaign"));
            setAppStartParam("$utm_source", newData.get("utm_source"));
            setAppStartParam("$utm_term", newData.get("utm_term"));
            setAppStartParam("$utm_medium", newData.get("utm_medium"));
            setAppStartParam("$utm_content", newData.get("utm_content"));
            setAppStartParam("$utm_partner_batch", newData.get("partner_batch"));
        }

        // n_change_datetime is stored along with this group, but it does not trigger the group on
        // its own.
        if (newData != null && (
                newData.get("n_campaign") != null
                        || newData.get("n_source") != null
                        || newData.get("n_content") != null
                        || newData.get("n_medium") != null)) {
            setAppStartParam("$notification_medium", newData.get("n_medium"));
            setAppStartParam("$notification_source", newData.get("n_source"));
            setAppStartParam("$notification_content", newData.get("n_content"));
            setAppStartParam("$notification_campaign", newData.get("n_campaign"));
            setAppStartParam("$notification_change_datetime", newData.get("n_change_datetime"));
        }

        if (newData != null && (
                newData.get("g_campaign") != null
                        || newData.get("g_source") != null
                        || newData.get("g_content") != null
                        || newData.get("g_medium") != null
                        || newData.get("g_term") != null)) {
            setAppStartParam("$g_campaign", newData.get("g_campaign"));
            setAppStartParam("$g_source", newData.get("g_source"));
            setAppStartParam("$g_term", newData.get("g_term"));
            setAppStartParam("$g_medium", newData.get("g_medium"));
            setAppStartParam("$g_content", newData.get("g_content"));
        }

        // The stamp is written even when a null newData wrote no group, so such a call still
        // restarts the lifetime.
        PreferencesManager.sInstance.put(System.currentTimeMillis(), "groot_time_to_reset");

        UTM_INITIALIZED_LATCH.countDown();
    }

    //endregion
}
