/*
 * When the registration-motivation popup is cancelled, reports a cancel event for it to Rocket,
 * tagged with the screen name.
 */
package ru.valvonex.client.tv.redesign.ui.components.dialog;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.tools.view.OnCancelListener;

/**
 * Обработчик закрытия диалога с мотивацией для регистрации
 */
final class RegMotivationCancelListener implements OnCancelListener {

    private final Rocket rocket;
    private final String screenName;
    public RegMotivationCancelListener(Rocket rocket,
                                       final String screenName) {
        this.rocket = rocket;
        this.screenName = screenName;
    }

    @Override
    public void onCancel() {
        // The empty array as the second argument means no further UI elements go with the popup in
        // this event.
        rocket.cancel(RocketUiFactory.regMotivationPupup("reg_motivation", screenName),
                RocketUIElement.EMPTY_ARRAY);
    }
}
