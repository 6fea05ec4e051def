/*
 * Singleton-scoped Dagger component exposing two provision methods, the content downloader and the
 * push notifications controller.
 */
package ru.valvonex.client.appcore;

import dagger.Component;

import javax.inject.Singleton;

import ru.valvonex.client.appcore.entity.PushNotificationsController;
import ru.valvonex.client.model.ContentDownloader;

@Singleton
@Component
public interface ServicesComponent {
    ContentDownloader contentDownloader();
    PushNotificationsController pushNotificationsController();
}
