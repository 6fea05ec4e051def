/*
 * Supplies a new NotificationsControlFragmentPresenterImpl on every getPresenter call, so separate
 * callers never share presenter state.
 */
package ru.valvonex.client.material.presenterimpl.notificationscontrol;

import ru.valvonex.client.material.presenter.notificationscontrol.NotificationsControlFragmentPresenter;
import ru.valvonex.client.material.presenter.notificationscontrol.NotificationsControlFragmentPresenterFactory;

public final class NotificationsControlFragmentPresenterFactoryImpl implements NotificationsControlFragmentPresenterFactory {
    @Override
    public NotificationsControlFragmentPresenter getPresenter() {
        return new NotificationsControlFragmentPresenterImpl();
    }
}
