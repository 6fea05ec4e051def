/*
 * Builds the list item state for one notification. It copies the notification's fields and turns
 * its start time into a label: the localized word for today or for yesterday, or otherwise a
 * Russian-locale date text.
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

class NotificationItemStateFactory {

    companion object {

        @JvmStatic
        fun create(notification: Notification, stringResourceWrapper: StringResourceWrapper) : NotificationItemState {
            return NotificationItemState().apply {
                uniqueId = ObjectUtils.hashCode(notification.id)
                isRead = notification.read
                title = notification.title
                text = notification.text
                // An item is clickable only when the notification carries an action.
                isClickable = notification.action != null
                imageUrl = notification.img

                // The start time is multiplied by 1000 to get the milliseconds that Date expects;
                // the L suffix keeps the product a Long.
                val date = Date(notification.start_datetime * 1000L)

                val now = Calendar.getInstance()
                val then = Calendar.getInstance().apply {
                    time = date
                }
                // Calendar.add rolls over month and year boundaries, so on 1 January this lands on
                // 31 December of the previous year.
                val yesterday = Calendar.getInstance().apply {
                    add(Calendar.DAY_OF_YEAR, -1)
                }

                // The year is compared as well as the day of year, so the same calendar day in
                // another year does not count as today or yesterday.
                val isToday = now.get(Calendar.YEAR) == then.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)
                val isYesterday = yesterday.get(Calendar.YEAR) == then.get(Calendar.YEAR) && yesterday.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)

                this.date = when {
                    isToday -> stringResourceWrapper.getString(R.string.notifications_today)
                    isYesterday -> stringResourceWrapper.getString(R.string.notifications_yesterday)
                    else -> DateUtils.getDateRuLocalText(date)
                }
            }
        }
    }
}
