package ru.valvonex.client.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.models.tv.TvCast;
import ru.valvonex.models.tv.TvCategory;
import ru.valvonex.models.tv.TvImage;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.DateUtils;

public class TvChannelsUtils {
    /** The guide's days start five hours after midnight. */
    private static final long GUIDE_DAY_SHIFT_MS = 5 * 60 * 60 * 1000L;

    /**
     * Uses the same isValid check as getCurrentTVTime: device time zone when it passes,
     * Europe/Moscow otherwise.
     */
    public static String formatStartTime(TimeProvider timeProvider, String startTime) {
        final Date date = DateUtils.parseIso8601Date(startTime);

        if (timeProvider.isValid(300000L)) {
            return DateUtils.getFormattedDate(new SimpleDateFormat("HH:mm", Locale.getDefault()), date);
        } else {
            final TimeZone moscow = TimeZone.getTimeZone("Europe/Moscow");
            final SimpleDateFormat format_date = new SimpleDateFormat("HH:mm", Locale.getDefault());
            format_date.setTimeZone(moscow);
            return DateUtils.getFormattedDate(format_date, date);
        }
    }

    /**
     * First thumb whose path contains ".png" or ".jpg", or null if none. Entries and their paths
     * must be non-null.
     */
    public static String getImageUrl(TvImage[] thumbs) {
        if (!ArrayUtils.isEmpty(thumbs)) {
            for (TvImage image : thumbs) {
                if (image.path.contains(".png") || image.path.contains(".jpg")) {
                    return image.path;
                }
            }
        }
        return null;
    }

    /**
     * Percent of the cast elapsed, e.g. 10:00–11:00 at 10:15 gives 25. Not clamped: negative
     * before start, over 100 after end. A null cast, or one whose start equals its end, gives 0.
     */
    public static int calculateProgress(TimeProvider timeProvider, TvCast tvCast) {
        if (tvCast == null) {
            return 0;
        }
        final Date starttime = DateUtils.parseIso8601Date(tvCast.start);
        final Date endtime = DateUtils.parseIso8601Date(tvCast.end);
        if (starttime == null || endtime == null) {
            return 0;
        }

        final long progressDuration = endtime.getTime() - starttime.getTime();
        if (progressDuration == 0) {
            return 0;
        }

        final long percent = (getCurrentTVTime(timeProvider) - starttime.getTime()) * 100 / progressDuration;
        return (int) Math.floor(percent);
    }

    /**
     * True while the current TV time (as getCurrentTVTime gives it) lies from the cast's start up
     * to its end. A null cast, or one whose times don't parse, is not on air.
     */
    public static boolean isOnAir(TimeProvider timeProvider, TvCast tvCast) {
        if (tvCast == null) {
            return false;
        }
        final Date starttime = DateUtils.parseIso8601Date(tvCast.start);
        final Date endtime = DateUtils.parseIso8601Date(tvCast.end);
        if (starttime == null || endtime == null) {
            return false;
        }
        final long now = getCurrentTVTime(timeProvider);
        return starttime.getTime() <= now && now < endtime.getTime();
    }

    /**
     * The programme guide's day tag of a cast: "dd.MM" of its start five hours earlier, as the
     * guide's day tags are made from the TV time five hours back, so a cast at 02:00 belongs to
     * the day before.
     */
    public static String getDayTag(TvCast tvCast) {
        final Date start = DateUtils.parseIso8601Date(tvCast.start);
        return start == null ? null : new SimpleDateFormat("dd.MM", DateUtils.RU_LOCALE).format(new Date(start.getTime() - GUIDE_DAY_SHIFT_MS));
    }

    /**
     * A bound of the programme guide's request: now, five hours back as the guide's first day
     * starts, plus dayOffset days, as a UTC ISO-8601 timestamp (the server format).
     */
    public static String getDateForCast(int dayOffset) {
        final SimpleDateFormat serverDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        serverDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis() - GUIDE_DAY_SHIFT_MS);
        calendar.add(Calendar.DATE, dayOffset);
        return serverDateFormat.format(calendar.getTime());
    }

    /** The tab titles of the channel categories, one tab per category in their order. */
    public static String[] buildTabs(TvCategory[] categories) {
        final String[] tabs = new String[categories.length];
        for (int i = 0; i < categories.length; i++) {
            tabs[i] = categories[i].title;
        }
        return tabs;
    }

    public static long getCurrentTVTime(TimeProvider timeProvider) {
        if (timeProvider.isValid(300000L)) {
            return System.currentTimeMillis();
        } else {
            return timeProvider.getServerTime();
        }
    }

}
