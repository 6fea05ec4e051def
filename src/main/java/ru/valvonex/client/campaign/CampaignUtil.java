/*
 * Builds per-message preference keys by appending the message id, so id 5 gives
 * "PREF_CAMPAIGN_LAST_SHOW_TIME_5".
 */
package ru.valvonex.client.campaign;

public final class CampaignUtil {

    public static String showTimePrefKey(int messId) {
        return "PREF_CAMPAIGN_LAST_SHOW_TIME_" + messId;
    }

    public static String showCountPrefKeyNow(int messId) {
        return "PREF_CAMPAIGN_SHOWS_COUNT_AFTER_" + messId;
    }
}
