/*
 * Builds the popup state for a TV program or other broadcast that has not started yet. The start
 * time is rounded up to a whole minute, and the time until it is split into days, hours and
 * minutes. That split picks both the start-time text and the subtitle string. A day or more away
 * shows a Moscow-zone date, and less than a day shows a relative duration built from plural
 * strings.
 */
package ru.valvonex.client.screensimpl.screenpopupconstructor.factory

import ru.valvonex.client.R

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Duration
import org.joda.time.format.DateTimeFormat

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.models.screen.ActionIconAlign
import ru.valvonex.models.screen.ButtonsBlockType
import ru.valvonex.models.screen.ContentTextAlign
import ru.valvonex.models.screen.state.PopupConstructorState
import ru.valvonex.models.tv.BroadcastNotStartedPopup
import ru.valvonex.utils.DateUtils

internal class NotStartedBroadcastPopupStateFactory {
    companion object {
        @JvmStatic
        fun create(popup: BroadcastNotStartedPopup, wrapper: ResourcesWrapper): PopupConstructorState =
            PopupConstructorState().apply {
                title = if (popup.isTvProgram) {
                    wrapper.getString(R.string.portal_program_not_started_title)
                } else {
                    wrapper.getString(R.string.portal_facture_not_started_title)
                }

                var daysCount: Int
                var hoursCount: Int
                var minutesCount: Int

                // Rounding up to the next whole minute makes a start of 10:00:30 count as 10:01,
                // so seconds never shorten the minutes shown.
                val startTime = DateTime(popup.startTime).minuteOfHour().roundCeilingCopy()
                val now = DateTime.now()
                // Whole seconds between now and the rounded start.
                val secondsToStart: Int = Duration(now, startTime).standardSeconds.toInt()

                // Integer division takes whole days first, then whole hours of the remainder, then
                // whole minutes of what is left; for example, 150 seconds left after days and
                // hours gives 150 / 60 = 2 minutes, and the other 30 seconds are dropped.
                daysCount = secondsToStart / DateUtils.DAY_SECONDS
                hoursCount = (secondsToStart - daysCount * DateUtils.DAY_SECONDS) / DateUtils.HOUR_SECONDS
                minutesCount = (secondsToStart - daysCount * DateUtils.DAY_SECONDS - hoursCount * DateUtils.HOUR_SECONDS) / 60

                var hoursText = wrapper.getQuantityString(R.plurals.hours, hoursCount, hoursCount)
                var minutesText = wrapper.getQuantityString(R.plurals.minutes, minutesCount, minutesCount)
                // A day or more away prints the unrounded popup.startTime as a Moscow-time date.
                // Under a day, the text is a duration, for example "2 hours 5 minutes", with
                // non-breaking spaces between parts.
                var startTimeText: String = if (daysCount >= 1) {
                    DateTimeFormat
                        .forPattern("d\u00A0MMMM \u0432\u00A0HH:mm\u00A0\u043C\u0441\u043A")
                        .withZone(DateTimeZone.forID("Europe/Moscow"))
                        .withLocale(DateUtils.RU_LOCALE)
                        .print(DateTime(popup.startTime, DateTimeZone.forID("Europe/Moscow")))
                } else if (hoursCount in 1..23 && minutesCount > 0) {
                    "$hoursText\u00A0$minutesText"
                } else if (hoursCount in 1..23) {
                    // Whole hours with zero leftover minutes show only the hours text.
                    hoursText
                } else if (minutesCount == 0) {
                    // Less than a minute left gives minutesCount 0, so the text is forced to read
                    // one minute instead of zero.
                    minutesText = wrapper.getQuantityString(R.plurals.minutes, 1, 1)
                    minutesText
                } else {
                    minutesText = wrapper.getQuantityString(R.plurals.minutes, minutesCount, minutesCount)
                    minutesText
                }

                // Four subtitle strings cover program versus other broadcast, crossed with a day
                // or more versus less; each gets the start-time text and the channel title.
                val subtitleResId = if (popup.isTvProgram && daysCount >= 1) {
                    R.string.portal_program_not_started_day_description
                } else if (popup.isTvProgram) {
                    R.string.portal_program_not_started_description
                } else if (daysCount >= 1) {
                    R.string.portal_facture_not_started_day_description
                } else {
                    R.string.portal_facture_not_started_description
                }
                withSubtitle(wrapper.getString(subtitleResId, startTimeText, popup.tvChannel.title))

                buttonsBlockType = ButtonsBlockType.TWO_ACCENT_BOTTOM_VERTICAL
                textAlign = ContentTextAlign.LEFT
                accentButtonTitle = wrapper.getString(R.string.portal_program_not_started_button)
                defaultButtonTitle = wrapper.getString(R.string.portal_program_not_started_back)

                withActionIcon(R.drawable.ic_reminder, ActionIconAlign.LEFT)
            }
    }
}
