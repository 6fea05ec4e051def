/*
 * Maps one Notification into the item state shown on the notifications tab, copying its read flag,
 * texts and image and deriving a date label. The label is the localized today or yesterday string
 * when the start time falls on that calendar day, and otherwise a date formatted by DateUtils.
 */
package ru.valvonex.client.screensimpl.notifications.factory

import java.util.Calendar
import java.util.Date

import kotlin.jvm.JvmStatic

import ru.valvonex.models.notifications.Notification
import ru.valvonex.models.screen.state.NotificationItemState
import ru.valvonex.screennotifications.R
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.DateUtils
import ru.valvonex.utils.ObjectUtils

/**
 * Фабрика для [NotificationItemState].
 */
class NotificationsTabItemStateFactory {
    companion object {
        @JvmStatic
        fun create(notification: Notification, stringResourceWrapper: StringResourceWrapper): NotificationItemState {
            val itemState = NotificationItemState()
            itemState.uniqueId = ObjectUtils.hashCode(notification.id)
            itemState.isRead = notification.read
            itemState.title = notification.title
            itemState.text = notification.text
            // A row counts as clickable only when the notification carries a non-null action.
            itemState.isClickable = notification.action != null
            itemState.imageUrl = notification.img
            // start_datetime is taken as seconds and scaled to milliseconds for Date, so 90
            // becomes 90000.
            val date: Date = Date((notification.start_datetime * 1000L).toLong())

            // Проверяем дату и время, чтобы понять, это уведомление пришло сегодня, вчера или раньше
            val today: Calendar = Calendar.getInstance()
            val calendarDate: Calendar = Calendar.getInstance()
            calendarDate.setTime(date)
            // Both calendars use the device's default time zone, so the same notification can be
            // labelled differently on devices set to different zones.
            val isToday: Boolean =
                (today.get(Calendar.YEAR) == calendarDate.get(Calendar.YEAR)
                        && today.get(Calendar.DAY_OF_YEAR) == calendarDate.get(Calendar.DAY_OF_YEAR))
            // Calendar.add rolls across year boundaries. On the first day of a year this lands on
            // the last day of the previous year, and the YEAR check below still matches.
            val yesterday: Calendar = Calendar.getInstance()
            yesterday.add(Calendar.DAY_OF_YEAR, -1)
            val isYesterday: Boolean =
                (yesterday.get(Calendar.YEAR) == calendarDate.get(Calendar.YEAR)
                        && yesterday.get(Calendar.DAY_OF_YEAR) == calendarDate.get(Calendar.DAY_OF_YEAR))
            // Today is checked before yesterday. Start times in the future or older than yesterday
            // both fall through to DateUtils.
            val day: String?
            day = if (isToday) {
                stringResourceWrapper.getString(R.string.notifications_today)
            } else {
                if (isYesterday) stringResourceWrapper.getString(R.string.notifications_yesterday) else DateUtils.getDateRuLocalText(
                    date
                )
            }
            itemState.date = day
            return itemState
        }
    }
}
