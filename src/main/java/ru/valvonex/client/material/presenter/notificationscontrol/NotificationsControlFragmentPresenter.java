/*
 * Declares the presenter contract for a notifications-control screen. Every action method returns
 * void, so load results reach the view only through the registered DataReadyListener and
 * DataErrorListener, and the loaded items are then read back through getData.
 */
package ru.valvonex.client.material.presenter.notificationscontrol;

import java.util.List;

import ru.valvonex.client.material.listeners.DataErrorListener;
import ru.valvonex.client.material.listeners.DataReadyListener;
import ru.valvonex.client.material.listeners.NotificationsControlChannelCheckListener;
import ru.valvonex.client.material.listeners.NotificationsControlPushEnabledListener;
import ru.valvonex.client.material.presenter.FragmentWithActionBarPresenter;
import ru.valvonex.client.material.viewmodel.notificationscontrol.NotificationsControlDataItem;

public interface NotificationsControlFragmentPresenter extends FragmentWithActionBarPresenter {
    List<NotificationsControlDataItem> getData();
    void load();
    void onConfigurationChanged();

    void setDataReadyListener(DataReadyListener dataReadyListener);

    void setDataErrorListener(DataErrorListener dataErrorListener);

    void setPushEnabledListener(NotificationsControlPushEnabledListener listener);

    /**
     * Unlike the other listeners, this one goes outward: the presenter supplies it, and the caller
     * attaches it wherever channels are checked.
     */
    NotificationsControlChannelCheckListener getChannelCheckListener();
}
