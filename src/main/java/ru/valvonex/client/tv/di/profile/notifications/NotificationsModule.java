/*
 * Binds the NotificationsPresenter interface to its NotificationsPresenterImpl implementation for
 * the notifications component.
 */
package ru.valvonex.client.tv.di.profile.notifications;

import dagger.Module;
import dagger.Provides;

import ru.valvonex.client.tv.di.global.scope.PresenterScope;
import ru.valvonex.client.tv.presentation.presenter.profile.userlists.NotificationsPresenter;
import ru.valvonex.client.tv.presentation.presenter.profile.userlists.NotificationsPresenterImpl;

@Module
public class NotificationsModule {

    /**
     * PresenterScope makes the component keep the first presenter returned here and reuse it for
     * later injections.
     */
    @PresenterScope
    @Provides
    public NotificationsPresenter provideNotificationsPresenter(NotificationsPresenterImpl presenter) {
        return presenter;
    }
}
