/*
 * Builds the popup state shown when a TV broadcast has not started yet. It fills a fixed title,
 * button titles, layout and icon. It then works out how long remains until the start time and
 * turns that into a period phrase, which goes with the channel title into the subtitle. When a day
 * or more remains, the phrase is the start date and time in Moscow time. Otherwise it is a
 * relative hours-and-minutes text built from plural resources.
 */
package ru.valvonex.client.screensimpl.screensimplequestionpopup.factory

import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Duration
import org.joda.time.format.DateTimeFormat

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.models.screen.ActionIconAlign
import ru.valvonex.models.screen.ButtonsBlockType
import ru.valvonex.models.screen.ContentTextAlign
import ru.valvonex.models.screen.state.SimpleQuestionPopupState
import ru.valvonex.models.tv.BroadcastNotStartedPopup
import ru.valvonex.screensimplequestionpopup.R
import ru.valvonex.utils.DateUtils

class NotStartedBroadcastPopupStateFactory {
    companion object {

        /**
         * Время ждем с точностью до минут, округление к большему
         */
        @JvmStatic
        fun create(
                resourcesWrapper: ResourcesWrapper,
                broadcastNotStartedPopup: BroadcastNotStartedPopup
        ): SimpleQuestionPopupState {
            val state = SimpleQuestionPopupState()
            state.title = resourcesWrapper.getString(R.string.broadcast_not_started_title)
            state.buttonsBlockType = ButtonsBlockType.TWO_ACCENT_BOTTOM_VERTICAL
            state.setContentTextAlign(ContentTextAlign.LEFT)
            state.setAccentButtonTitle(resourcesWrapper.getString(R.string.broadcast_not_started_accent_button_title))
            state.setDefaultButtonTitle(resourcesWrapper.getString(R.string.broadcast_not_started_default_button_title))
            state.setContentTextAlign(ContentTextAlign.LEFT)
            state.withActionIcon(R.drawable.ui_kit_tvchannels_32_red, ActionIconAlign.LEFT)

            // Rounds the start up to the next whole minute, so 18:40:10 becomes 18:41:00, while
            // 18:40:00 stays the same.
            val gameStartTime = DateTime(broadcastNotStartedPopup.startTime).minuteOfHour().roundCeilingCopy()
            val now = DateTime.now()
            // The duration runs from now to the start, so it is negative once the start time has
            // passed.
            val dt = Duration(now, gameStartTime)
            val totalDuration = dt.standardSeconds.toInt()

            val days = DateUtils.getDays(totalDuration)
            val hours = DateUtils.getHours(totalDuration)
            val minutes = DateUtils.getMinutes(totalDuration)

            val hoursString = resourcesWrapper.getQuantityString(R.plurals.hours_period, hours, hours)
            val minutesString = resourcesWrapper.getQuantityString(R.plurals.minutes_period, minutes, minutes)
            val period: String
            // With a day or more left, the exact date is printed in the Russian locale, with
            // non-breaking spaces so the phrase does not wrap.
            if (days > 0) {
                val startGameMSK = DateTime(broadcastNotStartedPopup.startTime,
                        DateTimeZone.forID("Europe/Moscow"))
                val isMSK = DateTimeFormat.forPattern("dd\u00a0MMMM в\u00a0HH:mm\u00a0мск").withZone(DateTimeZone.forID("Europe/Moscow"))
                        .withLocale(Locale("ru"))
                period = isMSK.print(startGameMSK)
            } else {
                // Hours outside 1..23 give a minutes-only phrase, and zero minutes in that case
                // use the fixed one-minute string.
                if (hours <= 0 || hours > 23) {
                    if (minutes == 0) period = resourcesWrapper.getString(R.string.broadcast_not_started_time_one_minute)
                    else period = resourcesWrapper.getString(R.string.broadcast_not_started_time,
                            resourcesWrapper.getQuantityString(R.plurals.minutes_period, minutes, minutes))
                } else {
                    // For 2 hours 5 minutes both plural strings are joined with a non-breaking
                    // space; with 0 minutes only the hours string is used.
                    if (minutes > 0) {
                        period = resourcesWrapper.getString(R.string.broadcast_not_started_time, hoursString + "\u00a0" + minutesString)
                    } else {
                        period = resourcesWrapper.getString(R.string.broadcast_not_started_time, hoursString)
                    }
                }
            }

            state.withSubtitle(resourcesWrapper.getString(R.string.broadcast_not_started_subtitle, period, broadcastNotStartedPopup.tvChannel.title))
            return state
        }
    }

}
