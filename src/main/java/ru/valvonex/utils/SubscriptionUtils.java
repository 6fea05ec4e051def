package ru.valvonex.utils;

import android.content.Context;

import java.util.Calendar;
import java.util.Date;

public final class SubscriptionUtils {

    /**
     * Resolves a style whose name is "subscriptionBadgeBrand" followed by
     * capitalizeFirst(brandName).
     */
    public static int getBadgeBrand(Context context, CharSequence brandName) {
        return ResourceUtils.getStyleId(context, "subscriptionBadgeBrand" + StringUtils.capitalizeFirst(brandName != null ? brandName.toString() : null));
    }

    public static int getBadgeStyle(Context context, CharSequence styleName) {
        return ResourceUtils.getStyleId(context, "subscriptionBadgeStyle" + StringUtils.capitalizeFirst(styleName != null ? styleName.toString() : null));
    }

    /**
     * A non-positive time returns null. The years are compared in the default time zone, and a
     * date in the current year uses a different formatter than other years.
     */
    public static String formatSubscriptionLongDate(long time) {
        if (time > 0) {
            final Date date = new Date(time);

            final Calendar calendar = Calendar.getInstance();
            final int nowYear = calendar.get(Calendar.YEAR);

            calendar.setTime(date);
            final int subYear = calendar.get(Calendar.YEAR);

            if (nowYear == subYear) {
                return DateUtils.getDateRuLocalTextWithoutZeros(date);
            } else {
                return DateUtils.formatLongDateWithoutZeros(date);
            }
        }
        return null;
    }

    /**
     * Returns null when end is zero or negative.
     */
    public static String getSubscriptionRealEndLongDate(long end) {
        return formatSubscriptionLongDate(end);
    }
}
