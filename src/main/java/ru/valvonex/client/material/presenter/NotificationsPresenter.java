package ru.valvonex.client.material.presenter;

import android.text.Spanned;

import ru.valvonex.client.material.listeners.NotificationsEmptyListListener;
import ru.valvonex.client.material.listeners.NotificationsUpdateListener;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;

/**
 * Declares the presenter contract behind a paged notifications list: the view triggers loading,
 * then reads the count, styled titles and read or clickable flags per position. It gets poster
 * images through a callback and reports clicks and views back by position. Two listeners are set
 * separately, one for an empty list and one for updates.
 */
public interface NotificationsPresenter extends FragmentWithActionBarPresenter {

    boolean isLoading();

    void loadNotifications();

    int getItemsCount();

    Spanned getTitle(int position);

    boolean isClickable(int position);

    boolean isNotificationRead(int position);

    void loadPosterImage(int position, ApplyImageToViewCallback applyImageToViewCallback);

    void clickNotification(int position);

    void setNotificationEmptyListListener(NotificationsEmptyListListener notificationEmptyListListener);

    void loadMore();

    void setNotificationUpdateListener(NotificationsUpdateListener notificationUpdateListener);

    void sendGrootDataView(int position);
}
