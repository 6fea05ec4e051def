/*
 * Wraps the sign-up button in the dead-session popup. A click is first reported to Rocket as a
 * primary button inside that popup, then passed on to the wrapped listener.
 */
package ru.valvonex.client.tv.redesign.ui.components.dialog;

import android.view.View;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUiFactory;

/**
 * Обработчик нажатия по кнопке регистрации в диалоге о том, что сессия пользователя закончилась
 */
final class DeadSessionSignUpClickListener implements View.OnClickListener {

    private final Rocket rocket;
    private final String screenName;
    private final View.OnClickListener listener;

    public DeadSessionSignUpClickListener(Rocket rocket,
                                          String screenName,
                                          View.OnClickListener listener) {
        this.rocket = rocket;
        this.screenName = screenName;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        rocket.click(RocketUiFactory.primaryButton("sign_up"),
                RocketUiFactory.generalPopup("deadsession_popup",
                        screenName));
        // Called after the click event, so the event goes out before the wrapped action runs.
        listener.onClick(v);
    }
}
