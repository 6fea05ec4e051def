/*
 * When the new-location popup is dismissed, reports a cancel event for that popup to Rocket,
 * tagged with the screen name given at construction.
 */
package ru.valvonex.client.tv.redesign.ui.components.dialog;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.uikit.dialog.BaseDialogController;

/**
 * Обработчик закрытия диалога о новом местоположении
 */
final class NewLocationDismissListener implements BaseDialogController.OnDismissListener {

    private final Rocket rocket;
    private final String screenName;

    public NewLocationDismissListener(Rocket rocket,
                                      final String screenName) {
        this.rocket = rocket;
        this.screenName = screenName;
    }

    @Override
    public void onDismiss() {
        // Unlike the click listeners, only the popup element is passed, with no button.
        rocket.cancel(RocketUiFactory.generalPopup("newlocation_popup",
                screenName));
    }
}
