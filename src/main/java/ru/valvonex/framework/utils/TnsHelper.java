/*
 * Builds TNS counter event URLs and hands each to PersistTasksManager as a TnsEventAction.
 * openApplication and startVideo run on a single background thread and compose the URL from a
 * fresh ident hash, the phone or tablet platform and the caller's flt value. sendHeartBeat instead
 * fills values into a URL the caller supplies, on the caller's own thread.
 */
package ru.valvonex.framework.utils;

import android.provider.Settings;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ru.valvonex.statistics.tasks.TnsEventAction;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.NamedThreadFactory;
import ru.valvonex.tools.persisttask.PersistTasksManager;
import ru.valvonex.utils.DateUtils;
import ru.valvonex.utils.StringUtils;

/**
 * Отправка событий в счётчик TNS.
 * <p/>
 * Формат ident: md5 от текущей даты в формате ddMMyyHHmmss, ANDROID_ID устройства и постоянной строки.
 * <p/>
 * События отправляются при открытии приложения и при старте просмотра,
 * heartbeat -- по переданной ссылке с подстановкой значений.
 */
public final class TnsHelper {

    /**
     * Matched by index with the values array in sendHeartBeat: elapsed seconds, current Unix time
     * in seconds, then the letter "m".
     */
    private static final String[] PIXEL_AUDITS_LINK_KEYS = {"FTS", "VTS", "DeviceType"};
    /**
     * One worker thread, so the open and start events are executed in the order they were
     * submitted.
     */
    private static final ExecutorService TNS_TASKS_POOL = Executors.newSingleThreadExecutor(
            new NamedThreadFactory("tns tasks pool"));

    /** The tmsec platform names, as the client's TnsStatisticsLayer sends them. */
    private static final String TNS_TAB_PLATFORM = "ivi_android-tab";
    private static final String TNS_PHONE_PLATFORM = "ivi_android-phone";

    private static String getPlatform() {
        if (BaseUtils.isTablet()) {
            return TNS_TAB_PLATFORM;
        }

        return TNS_PHONE_PLATFORM;
    }

    private static String getIdent() {
        // Second precision: two idents built within the same second on one device hash the same
        // input and are equal.
        final String nowDate = new SimpleDateFormat("ddMMyyHHmmss").format(new Date());
        final String androidId = Settings.Secure.getString(EventBus.getInst().mContext.getContentResolver(),
            Settings.Secure.ANDROID_ID);
        return StringUtils.getMd5Hash(nowDate + androidId + "ivithebest");
    }

    public static void openApplication(final int flt) {
        TNS_TASKS_POOL.execute(() -> PersistTasksManager.execute(new TnsEventAction("http://www.tns-counter.ru/V13a**ivi"
                + getIdent() + "**ivi_ru/ru/UTF-8/tmsec=" + getPlatform() + "/" + flt)));
    }

    public static void startVideo(final int flt) {
        // Differs from openApplication only by the "-start" suffix after the platform.
        TNS_TASKS_POOL.execute(() -> PersistTasksManager.execute(new TnsEventAction("http://www.tns-counter.ru/V13a**ivi"
                + getIdent() + "**ivi_ru/ru/UTF-8/tmsec=" + getPlatform() + "-start/" + flt)));
    }

    public static void sendHeartBeat(final String url, final int timeInSeconds) {
        // For timeInSeconds 30 this gives "30", the current time divided by 1000, and "m".
        final String[] values = {String.valueOf(timeInSeconds),
            String.valueOf(DateUtils.getTimestamp(new Date()) / 1000),
            "m"};
        PersistTasksManager.execute(new TnsEventAction(StringUtils.replaceEach(url, PIXEL_AUDITS_LINK_KEYS, values)));
    }


}
