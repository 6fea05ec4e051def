/*
 * Dagger module binding NotificationsController to NotificationsControllerImpl from the activity
 * package. With @Singleton, the component reuses that one instance for every request.
 */
package ru.valvonex.client.appcore.providermodule;

import dagger.Binds;

import javax.inject.Singleton;

import ru.valvonex.client.activity.NotificationsControllerImpl;
import ru.valvonex.client.appcore.entity.NotificationsController;

@dagger.Module
public interface NotificationsControllerProviderModule {

    @Singleton
    @Binds
    NotificationsController bindNotificationsProvider(NotificationsControllerImpl notificationsController);

}
