/*
 * Builds TNS audit identifiers and fills Mediascope pixel audit URL templates, then queues the
 * finished URL as a persist task. getIdent and identValue both hash the current time
 * (ddMMyyHHmmss), the ANDROID_ID and a constant suffix with MD5, so the ident changes from second
 * to second; they differ only in where the content resolver comes from. sendMediascope gathers
 * timestamps, ids and the MAC address, substitutes them for the placeholder keys and strips
 * leftover id segments before queueing.
 */
package ru.valvonex.modelrepository;

import android.content.Context;
import android.provider.Settings;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import ru.valvonex.statistics.tasks.TnsEventAction;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.persisttask.PersistTasksManager;
import ru.valvonex.utils.BuildConfigUtils;
import ru.valvonex.utils.DateUtils;
import ru.valvonex.utils.NetworkUtils;
import ru.valvonex.utils.StringUtils;

public class TnsHelper {

    /**
     * Placeholder keys of a plain pixel audit link, the same first three keys as the Mediascope
     * list.
     */
    public final static String[] PIXEL_AUDITS_LINK_KEYS = {"FTS", "VTS", "DeviceType"};
    /**
     * replaceEachNonNull pairs each key with the value at the same index in sendMediascope, so
     * this array and that value array must stay aligned.
     */
    public final static String[] PIXEL_AUDITS_MEDIASCOPE_LINK_KEYS = {
            "FTS", "VTS", "DeviceType", "EventType", "AdvertisingID", "AndroidDeviceID", "MacAddress", "ApplicationID", "random_number"};

    public static String getIdent() {
        final String header = new SimpleDateFormat("ddMMyyHHmmss").format(new Date()) +
                Settings.Secure.getString(EventBus.sInstance.mContext.getContentResolver(), Settings.Secure.ANDROID_ID) +
                "IDENT_SALT_PLACEHOLDER";
        return StringUtils.getMd5Hash(header);
    }

    /**
     * The ident of the header event sent once the version info is known: as getIdent, with the
     * ANDROID_ID read through the given context.
     */
    public static String identValue(final Context context, final ru.valvonex.models.VersionInfo versionInfo) {
        final String header = new SimpleDateFormat("ddMMyyHHmmss").format(new Date()) +
                Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) +
                "IDENT_SALT_PLACEHOLDER";
        return StringUtils.getMd5Hash(header);
    }

    public static void sendMediascope(final Context context, String url, int randomNumber, int fts, long eventMillis) {
        String mac = NetworkUtils.getMacAddress();
        // Separators are stripped only from a non-blank MAC, so aa:bb:cc:11:22:33 becomes
        // aabbcc112233.
        if (StringUtils.nonBlank(mac)) {
            mac = StringUtils.replaceEachNonNull(mac, new String[]{":", "-"}, new String[]{"", ""});
        }

        // Dividing by 1000 puts VTS on the same scale as eventMillis / 1000 below.
        long vts = DateUtils.getTimestamp(new Date()) / 1000;
        final String firstTimeStamp;
        // FTS prefers the event time, then a non-negative fts, then VTS. For example, eventMillis
        // 12345 gives 12, while eventMillis 0 with fts 5 gives 5, and fts -1 falls back to VTS.
        if (eventMillis > 0) {
            firstTimeStamp = String.valueOf(eventMillis / 1000L);
        } else if (fts >= 0) {
            firstTimeStamp = String.valueOf(fts);
        } else {
            firstTimeStamp = String.valueOf(vts);
        }
        final String visitFirstTimeStamp = String.valueOf(vts);
        final String deviceType = String.valueOf(3);
        final String eventType = String.valueOf(2);

        final String advertisingId = PreferencesManager.sInstance.get("PREF_GOOGLE_ADVERTISING_ID", (String) null);
        String androidId = null;
        try {
            androidId = Settings.Secure.getString(EventBus.sInstance.mContext.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            // An empty id, or the one value rejected here, counts as missing, as does a failed
            // read.
            if (StringUtils.isEmpty(androidId) || "9774d56d682e549c".equals(androidId)) {
                androidId = null;
            }
        } catch (Exception ignored) {

        }
        // With no usable id, a new random UUID is taken on each call, so AndroidDeviceID then
        // differs between events.
        if (androidId == null) {
            androidId = UUID.randomUUID().toString();
        }
        String appId = null;
        try {
            appId = BuildConfigUtils.getPackageInfo(context).packageName;
        } catch (Exception ignored) {
            // NameNotFoundException (unchecked from the Kotlin helper): no app id.

        }

        String result = StringUtils.replaceEachNonNull(url,
                PIXEL_AUDITS_MEDIASCOPE_LINK_KEYS,
                new String[]{
                        firstTimeStamp,
                        visitFirstTimeStamp,
                        deviceType,
                        eventType,
                        advertisingId,
                        androidId,
                        mac,
                        appId,
                        String.valueOf(randomNumber)
                });
        // Segments whose placeholders were left unreplaced, such as dvid:DeviceID, are cut out.
        // The next step folds the colon runs this leaves, so a::b becomes a:b.
        result = result.replaceAll("dvid:DeviceID|advid:AdvertisingID|idfa:IDFA|mac:MacAddress", "");
        result = result.replaceAll(":{2,}", ":");
        PersistTasksManager.execute(new TnsEventAction(result));
    }
}
