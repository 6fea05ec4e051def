/*
 * Binds Notification items into notification cards. Each card gets a title, an asynchronously
 * loaded poster, its read state and its body text. A caption shows the start date as today,
 * yesterday or formatted date text.
 */
package ru.valvonex.client.tv.redesign.ui.components.presenter.profile;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Calendar;
import java.util.Date;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.redesign.ui.components.card.poster.NotificationCardView;
import ru.valvonex.client.tv.redesign.ui.components.presenter.base.BaseCardPresenter;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.models.notifications.Notification;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.utils.DateUtils;

public final class NotificationCardPresenter extends BaseCardPresenter {

    public NotificationCardPresenter(final Context context) {
        super(context);
    }

    @Override
    public ViewGroup onCreateView() {
        return new NotificationCardView(mContext);
    }

    @Override
    public void onBindViewHolder(final Object item, final ViewGroup view) {
        Notification notification = (Notification) item;
        NotificationCardView cardView = (NotificationCardView) view;

        cardView.setTitle(notification.title);

        String url = PosterUtils.getNotificationPoster(notification);
        ImageFetcher.getInstance().loadImage(url, new ApplyImageToViewCallback(
            cardView.mBinding.notification.getImageView()));

        cardView.setIsRead(notification.read);

        cardView.setExtra(notification.text);

        // start_datetime is in seconds, so it is multiplied by 1000 for Date's milliseconds. A
        // value of zero or less means there is no date, and the caption is cleared.
        if (notification.start_datetime > 0) {
            final Date date = new Date(notification.start_datetime * 1000L);

            // Today and yesterday are decided by matching both year and day of year in the default
            // time zone. Because add(-1) rolls the year back, a notification from 31 December
            // shown on 1 January matches the yesterday calendar.
            final Calendar todayCalendar = Calendar.getInstance();
            final Calendar notificationCalendar = Calendar.getInstance();
            notificationCalendar.setTime(date);

            boolean isToday =
                todayCalendar.get(Calendar.YEAR) == notificationCalendar.get(Calendar.YEAR) &&
                todayCalendar.get(Calendar.DAY_OF_YEAR) == notificationCalendar.get(Calendar.DAY_OF_YEAR);

            final Calendar yesterdayCalendar = Calendar.getInstance();
            yesterdayCalendar.add(Calendar.DAY_OF_YEAR, -1);

            boolean isYesterday = yesterdayCalendar.get(Calendar.YEAR) == notificationCalendar.get(Calendar.YEAR) &&
                yesterdayCalendar.get(Calendar.DAY_OF_YEAR) == notificationCalendar.get(Calendar.DAY_OF_YEAR);

            // Today is checked before yesterday, and any other date falls back to DateUtils text.
            cardView.setCaption(isToday ?
                mContext.getString(R.string.notifications_today)
                : isYesterday ?
                mContext.getString(R.string.notifications_yesterday)
                : DateUtils.getDateRuLocalText(date));
        } else {
            // The caption is set to empty so a reused card does not keep a previous notification's
            // date.
            cardView.setCaption("");
        }
    }
}
