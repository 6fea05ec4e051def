/*
 * Holds a Rocket instance and a mutable title string that starts null.
 */
package ru.valvonex.client.screensimpl.notificationssettings.interactor;

import ru.valvonex.rocket.Rocket;

public final class RocketInteractor {
    public final Rocket mRocket;
    public String mTitle;

    public RocketInteractor(Rocket rocket) {
        mRocket = rocket;
    }
}
