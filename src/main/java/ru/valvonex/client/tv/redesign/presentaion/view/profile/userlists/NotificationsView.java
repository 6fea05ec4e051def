/*
 * Contract for the notifications list, which receives loaded notifications or shows an empty state
 * that can be flagged as caused by an error.
 */
package ru.valvonex.client.tv.redesign.presentaion.view.profile.userlists;

import java.util.List;

import ru.valvonex.client.tv.redesign.presentaion.view.base.BaseView;
import ru.valvonex.models.notifications.Notification;

public interface NotificationsView extends BaseView {

    void onNotificationsLoaded(List<Notification> notificationList);

    void showEmptyView(boolean withError);
}
