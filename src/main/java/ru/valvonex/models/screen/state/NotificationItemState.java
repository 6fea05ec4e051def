/*
 * Turns one notification into display values, namely an id hash, read flag, title, text, image,
 * clickability and a date label, where the label is the today or yesterday resource string when
 * the start time falls on the current or previous calendar day and DateUtils text otherwise.
 */
package ru.valvonex.models.screen.state;

import java.util.Calendar;
import java.util.Date;

import ru.valvonex.models.notifications.Notification;
import ru.valvonex.processor.Value;
import ru.valvonex.screennotifications.R;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.DateUtils;
import ru.valvonex.utils.ObjectUtils;

public final class NotificationItemState extends ScreenState {
    @Value
    public int uniqueId;
    @Value
    public boolean isRead;
    @Value
    public CharSequence title;
    @Value
    public CharSequence text;
    @Value
    public boolean isClickable;
    @Value
    public String imageUrl;
    @Value
    public CharSequence date;

    public NotificationItemState() {}

    public NotificationItemState(Notification notification, StringResourceWrapper resources) {
        uniqueId = ObjectUtils.hashCode(notification.id);
        isRead = notification.read;
        title = notification.title;
        text = notification.text;
        // Only a notification with an action is clickable.
        isClickable = notification.action != null;
        imageUrl = notification.img;

        // The start time is in seconds; multiplying by 1000L gives milliseconds in long
        // arithmetic, so 1 becomes 1000 ms.
        Date date = new Date(notification.start_datetime * 1000L);

        // Both calendars use the default time zone, so the same timestamp can get a different
        // label on devices in other zones.
        Calendar lastCal = Calendar.getInstance();
        Calendar currentCal = Calendar.getInstance();
        currentCal.setTime(date);

        // Year and day of year must both match, since day of year alone repeats every year.
        boolean isToday = lastCal.get(Calendar.YEAR) == currentCal.get(Calendar.YEAR) && lastCal.get(Calendar.DAY_OF_YEAR) == currentCal.get(Calendar.DAY_OF_YEAR);
        // Cloning keeps the current calendar intact, and add rolls over years, so on January 1 the
        // previous day is December 31 of the year before.
        Calendar yesterdayCal = (Calendar) lastCal.clone();
        yesterdayCal.add(Calendar.DAY_OF_YEAR, -1);
        boolean isYesterday = yesterdayCal.get(Calendar.YEAR) == currentCal.get(Calendar.YEAR) && yesterdayCal.get(Calendar.DAY_OF_YEAR) == currentCal.get(Calendar.DAY_OF_YEAR);
        String dateString;
        // A later time on today's date still counts as today.
        if (isToday) {
            dateString = resources.getString(R.string.notifications_today);
        } else if (isYesterday) {
            dateString = resources.getString(R.string.notifications_yesterday);
        } else {
            dateString = DateUtils.getDateRuLocalText(date);
        }
        this.date = dateString;
    }
}
