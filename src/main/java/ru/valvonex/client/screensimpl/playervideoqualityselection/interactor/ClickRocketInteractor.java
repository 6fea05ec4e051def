/*
 * Reports a primary-button click to the Rocket instance. The button is built from the caller's uid
 * and is paired with a settings-page element as its context.
 */
package ru.valvonex.client.screensimpl.playervideoqualityselection.interactor;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.rocket.UIType;

public final class ClickRocketInteractor {
    private final Rocket mRocket;

    public ClickRocketInteractor(final Rocket rocket) {
        mRocket = rocket;
    }

    public void clickPrimaryButton(final String buttonUid) {
        mRocket.click(
                RocketUiFactory.primaryButton(buttonUid),
                RocketUiFactory.justType(UIType.settings_page));
    }
}
