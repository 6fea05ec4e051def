/*
 * Sends a primary-button click to the Rocket tracker, naming the button by its parameter and the
 * enclosing settings section by mTitle.
 */
package ru.valvonex.client.screensimpl.settings.interactor;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUiFactory;

public final class RocketInteractor {

    private final Rocket mRocket;
    /**
     * Read at each click, so assign it first; otherwise null reaches RocketUiFactory.settings.
     */
    public String mTitle;

    public RocketInteractor(Rocket rocket) {
        mRocket = rocket;
    }

    public final void clickPrimaryButton(final String param) {
        mRocket.click(
                RocketUiFactory.primaryButton(param),
                RocketUiFactory.settings(mTitle));
    }
}
