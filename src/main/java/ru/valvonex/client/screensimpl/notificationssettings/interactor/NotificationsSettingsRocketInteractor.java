/*
 * Holds the injected Rocket for this screen, plus a mutable public title string.
 */
package ru.valvonex.client.screensimpl.notificationssettings.interactor;

import javax.inject.Inject;

import ru.valvonex.rocket.Rocket;

public class NotificationsSettingsRocketInteractor {

    public final Rocket mRocket;

    public String mTitle;

    @Inject
    public NotificationsSettingsRocketInteractor(Rocket rocket) {
        mRocket = rocket;
    }
}
