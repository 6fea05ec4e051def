/*
 * When the dead-session popup is dismissed, reports a cancel event for it to Rocket, tagged with
 * the popup name and the screen it was shown on.
 */
package ru.valvonex.client.tv.redesign.ui.components.dialog;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.uikit.dialog.BaseDialogController;

/**
 * Обработчик отмены диалога сообщающего о том, что сессия пользователя закончилась
 */
final class DeadSessionDismissListener implements BaseDialogController.OnDismissListener {

    private final Rocket rocket;
    private final String screenName;

    public DeadSessionDismissListener(Rocket rocket,
                                      String screenName) {
        this.rocket = rocket;
        this.screenName = screenName;
    }

    @Override
    public void onDismiss() {
        // Uses the same popup name as the sign-up click event, so both events describe the same
        // popup.
        rocket.cancel(RocketUiFactory.generalPopup("deadsession_popup",
                screenName));
    }
}
