/*
 * Builds a display PromotionState from a Promotion by copying its title, description, image and
 * category. When the promotion has a button, it also takes the button's caption, action and
 * parameters. It adds a warning when the given device type is not among the promotion's platforms.
 * The optional "valid until" text comes from generateFinishDateText, which compares the finish
 * time with the server time and year from TimeProvider.
 */
package ru.valvonex.client.screens.factory;

import androidx.annotation.Nullable;

import java.util.Calendar;
import java.util.Date;

import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.models.Control;
import ru.valvonex.models.promotions.Promotion;
import ru.valvonex.models.screen.state.PromotionState;
import ru.valvonex.screen.R;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.DateUtils;
import ru.valvonex.utils.StringUtils;

public class PromotionStateFactory {

    public static PromotionState create(
            TimeProvider timeProvider,
            StringResourceWrapper strings,
            Promotion promotion,
            String deviceType) {
        PromotionState state = new PromotionState();

        state.title = promotion.title;
        state.description = promotion.description;
        state.iconUrl = promotion.imageUrl;
        state.categoryTitle = promotion.category;
        Control button = promotion.button;
        state.buttonTitle = button != null ? button.caption : null;
        state.finishDate = generateFinishDateText(timeProvider, promotion, strings);
        // The warning is set only when no available platform equals deviceType; the platform list
        // is turned into a string with all square brackets stripped and is inserted into the
        // warning resource.
        if (!ArrayUtils.contains(promotion.availablePlatforms, platform -> platform.equals(deviceType))) {
            String platforms = ArrayUtils.toString(promotion.availablePlatforms).replace("[", "").replace("]", "");
            state.warning = strings.getString(R.string.promotion_screen_warning, platforms);
        }
        if (button != null) {
            state.action = button.action;
            state.actionParams = button.action_params;
        }

        return state;
    }

    @Nullable
    public static String generateFinishDateText(
            TimeProvider timeProvider,
            Promotion promotion,
            StringResourceWrapper strings) {
        String result = null;
        // A blank finishTime, or one that parseClientDate cannot turn into a Date, leaves the
        // result null.
        if (StringUtils.nonBlank(promotion.finishTime)) {
            Date date = DateUtils.parseClientDate(promotion.finishTime);
            if (date != null) {
                long serverTime = timeProvider.getServerTime();
                long millisecondsLeft = date.getTime() - serverTime;
                // three days in milliseconds
                boolean showFinishDate = millisecondsLeft <= 259200000L;
                if (showFinishDate) {
                    Calendar c = Calendar.getInstance();
                    c.setTime(date);
                    // If not the same year: show full date
                    if (c.get(Calendar.YEAR) != timeProvider.getServerYear()) {
                        String dateFull = DateUtils.formatLongDateWithoutZeros(date);
                        result = strings.getString(R.string.promotion_screen_valid_until, dateFull);
                    } else {
                        String extendedDate = DateUtils.getDateRuLocalTextWithoutZeros(date);
                        result = strings.getString(R.string.promotion_screen_valid_until, extendedDate);
                    }
                }
            }
        }
        return result;
    }
}
