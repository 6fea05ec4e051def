/*
 * Builds ad request URLs and keeps one lpdid string in private shared preferences. The URL methods
 * fill placeholders in templates, or split a base URL at its "&dl=" tail and insert a timestamp,
 * random numbers and device identifiers before that tail. getRandomUnsignedInt supplies the random
 * values for both URL builders.
 */
package ru.welsavia.admodule.api;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static android.content.Context.MODE_PRIVATE;

public class AdFoxUtils {

    public static final String PREFIX_APP_ID = "app:";
    public static final String PREFIX_ADVERTISING = "advid:";
    public static final String PREFIX_ANDROID_DEV_ID = "adid:";
    public static final String PREFIX_MAC = "mac:";
    public static final String PREFIX_DEVICE_TYPE = "dvtp:";

    public static final String PREFS_KEY_LPDID = "lpdid";

    public static final Random sRandom = new Random();
    /**
     * Captures the word characters after the first "puid30="; the group may be empty, as in
     * "puid30=&".
     */
    public static final Pattern sPlacementIdPattern = Pattern.compile("puid30=([\\w]*)&?");

    /**
     * Replaces every "{{af_lpdid}}"; a null lpdid makes String.replace throw.
     */
    public static String addLpdidToUrl(String url, String lpdid) {
        return url.replace("{{af_lpdid}}", lpdid);
    }

    /**
     * baseUrl must contain "&dl=", since otherwise indexOf gives -1 and substring throws.
     * Everything from "&dl=" on is held back and appended last. A placement id must appear before
     * that point, or a RuntimeException is thrown.
     */
    public static String buildFullAdUrl(String baseUrl, String mediaFileId, String appId, String advertisingId, String androidId, String deviceType, String macAddr) {
        int endOfBaseUri = baseUrl.indexOf("&dl=");
        String ttUri = baseUrl.substring(endOfBaseUri);
        baseUrl = baseUrl.substring(0, endOfBaseUri);

        Matcher puidMatcher = sPlacementIdPattern.matcher(baseUrl);
        String puid30;
        if (!puidMatcher.find()) {
            throw new RuntimeException("No placement id match found in the base uri");
        }
        puid30 = puidMatcher.group(1);

        long unixTimestamp = System.currentTimeMillis() / 1000;
        int randNumber = getRandomUnsignedInt();
        // pr is a numeric sum, while eid1 joins a second timestamp and random draw as text: with
        // timestamp 100 and random 5, pr is "105", and for placement abc eid1 may read
        // "abc:1007:105".
        String pr = String.valueOf(unixTimestamp + randNumber);
        String eid1 = puid30 + ':' + (System.currentTimeMillis() / 1000 + "" + getRandomUnsignedInt()) + ':' + pr;
        String eid3 = null;

        // Each non-empty identifier is appended as prefix, value and ':' in a fixed order: device
        // type, Android id, advertising id, MAC, then app id.
        if (deviceType != null && !deviceType.isEmpty()) {
            eid3 = PREFIX_DEVICE_TYPE + deviceType + ':';
        }
        if (androidId != null && !androidId.isEmpty()) {
            if (eid3 == null) {
                eid3 = "";
            }
            eid3 += PREFIX_ANDROID_DEV_ID + androidId + ':';
        }
        if (advertisingId != null && !advertisingId.isEmpty()) {
            if (eid3 == null) {
                eid3 = "";
            }
            eid3 += PREFIX_ADVERTISING + advertisingId + ':';
        }
        if (macAddr != null && !macAddr.isEmpty()) {
            if (eid3 == null) {
                eid3 = "";
            }
            eid3 += PREFIX_MAC + macAddr + ':';
        }
        if (appId != null && !appId.isEmpty()) {
            if (eid3 == null) {
                eid3 = "";
            }
            eid3 += PREFIX_APP_ID + appId + ':';
        }

        // Drops the trailing ':', so device type "phone" with app id "x" gives "dvtp:phone:app:x";
        // with no identifiers, eid3 stays null and is sent empty.
        if (eid3 != null) {
            eid3 = eid3.substring(0, eid3.length() - 1);
        }

        return baseUrl + "&pr=" + pr +
                "&eid1=" + eid1 +
                (eid3 == null ? "&eid3=" : "&eid3=" + eid3) +
                "&extid_tag=adfox&extid=" + mediaFileId + ttUri;
    }

    /**
     * Every "{{rand}}" gets the same single random number, drawn anew on each call.
     */
    public static String buildLpdidRequestUrl(String baseUrl) {
        return baseUrl
                .replace("{{rand}}", String.valueOf(getRandomUnsignedInt()));
    }

    /**
     * Returns null when nothing has been stored under the lpdid key.
     */
    public static String getLpdidFromStorage(@NonNull Context ctx) {
        return ctx
                .getSharedPreferences("adfox_prefs", MODE_PRIVATE)
                .getString(PREFS_KEY_LPDID, null);
    }

    /**
     * apply writes to disk asynchronously, but later reads of the same preferences see the new
     * value at once.
     */
    public static void putLpdidToStorage(@NonNull Context ctx, String id) {
        ctx.getSharedPreferences("adfox_prefs", MODE_PRIVATE)
                .edit()
                .putString(PREFS_KEY_LPDID, id)
                .apply();
    }

    /**
     * The bound Integer.MAX_VALUE yields 0 to Integer.MAX_VALUE - 1, never negative.
     */
    public static int getRandomUnsignedInt() {
        return sRandom.nextInt(Integer.MAX_VALUE);
    }
}
