package ru.valvonex.utils;

import android.content.Context;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.models.screen.state.SubscriptionsManagementCategoryState;
import ru.valvonex.models.screen.state.SubscriptionsManagementState;
import ru.valvonex.models.screen.state.SubscriptionsManagementSubscriptionState;
import ru.valvonex.models.user.ICurrentUserProvider;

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

    /**
     * A state with the given categories and one "other" category after them, which holds a single
     * card: cardTitle, the subscription id the card opens, and whether it can be chosen.
     */
    public static SubscriptionsManagementState addOtherSubscriptions(String categoryTitle, String cardTitle, int id,
                                                                     SubscriptionsManagementCategoryState[] categories, boolean isAvailable) {
        final SubscriptionsManagementSubscriptionState card = new SubscriptionsManagementSubscriptionState();
        card.title = cardTitle;
        card.id = id;
        card.isAvailable = isAvailable;
        final SubscriptionsManagementCategoryState other = new SubscriptionsManagementCategoryState(categoryTitle, new SubscriptionsManagementSubscriptionState[]{card});
        other.isOtherCategory = true;
        final SubscriptionsManagementState state = new SubscriptionsManagementState();
        state.categories = Arrays.copyOf(categories, categories.length + 1);
        state.categories[categories.length] = other;
        return state;
    }

    /**
     * Standalone mode hides the subscriptions list's buy link. No build of this app has that mode
     * (AppBuildConfiguration has no flag for it), so it is off for every user and build.
     */
    public static boolean isStandaloneMode(ICurrentUserProvider user, AppBuildConfiguration configuration) {
        return false;
    }
}
