/*
 * Shows a Notification on a NotificationCardView: on bind it copies the title, image, read flag
 * and text, then picks a date caption. The caption reads today or yesterday when the start time
 * falls on the current or previous calendar day. Otherwise it shows a day and month in the Russian
 * locale. The context must be non-null, because the constructor asserts it with !!.
 */
package ru.valvonex.client.tv.ui.components.presenter.profile

import ru.valvonex.client.R

import android.content.Context
import android.view.ViewGroup
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.client.tv.ui.components.card.poster.NotificationCardView
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.notifications.Notification
import ru.valvonex.utils.DateUtils
import ru.valvonex.utils.LocaleUtils

class NotificationCardPresenter(context: Context?) : BaseCardPresenter<NotificationCardView, Notification>(context!!) {

    override fun onCreateView(): NotificationCardView {
        return NotificationCardView(context, 3, 2.657f, true)
    }

    override fun onBindViewHolder(viewGroup: ViewGroup, item: Any?) {
        val notification = item as Notification
        val view = viewGroup as NotificationCardView
        view.setTitle(notification.title)
        // Appends a fixed size segment and PosterUtils' compression level to the notification's
        // image address.
        view.loadImage(notification.img + "/128x196/" + PosterUtils.getImageCompressionLevel(true))
        view.setIsRead(notification.read)
        view.setExtra(notification.text)
        // A start_datetime of zero or below counts as no date and gives an empty caption.
        // Otherwise it holds seconds, which are scaled to milliseconds for Date, so 1 becomes
        // 1000.
        if (notification.start_datetime > 0) {
            val date = Date(notification.start_datetime * 1000)
            // Check for yesterday or today text
            val nowCalendar = Calendar.getInstance()
            val eventCalendar = Calendar.getInstance()
            eventCalendar.time = date
            val yesterdayCalendar = Calendar.getInstance()
            // Calendar.add rolls across year boundaries. On the first day of a year this lands on
            // the last day of the previous year, so the YEAR and DAY_OF_YEAR checks below still
            // match a date from that day.
            yesterdayCalendar.add(Calendar.DAY_OF_YEAR, -1)

            val isToday = nowCalendar[Calendar.YEAR] == eventCalendar[Calendar.YEAR] &&
                    nowCalendar[Calendar.DAY_OF_YEAR] == eventCalendar[Calendar.DAY_OF_YEAR]
            val isYesterday = yesterdayCalendar[Calendar.YEAR] == eventCalendar[Calendar.YEAR] &&
                    yesterdayCalendar[Calendar.DAY_OF_YEAR] == eventCalendar[Calendar.DAY_OF_YEAR]
            // Textual date
            val dateCaption = if (isToday) {
                context.getString(R.string.event_calendar_date_today)
            } else if (isYesterday) {
                context.getString(R.string.event_calendar_date_yesterday)
            } else {
                DateUtils.getFormattedDate(SimpleDateFormat("dd MMMM", LocaleUtils.ruLocale), date)
            }
            view.setCaption(dateCaption)
        } else {
            view.setCaption("")
        }
    }

    companion object
}
