/*
 * View contract for notifications: an untyped item list plus a flag toggling the empty state.
 */
package ru.valvonex.client.tv.presentation.view.profile.userlists;

import java.util.List;

import ru.valvonex.client.tv.presentation.view.base.BaseView;

public interface NotificationsView extends BaseView {
    void setItems(List notificationModels);

    void showEmptyView(boolean emptyView);
}
