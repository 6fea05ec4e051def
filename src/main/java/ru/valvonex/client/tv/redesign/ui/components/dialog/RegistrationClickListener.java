/*
 * Wraps the registration button of the motivation popup. A click is reported to Rocket first, then
 * forwarded to the wrapped listener.
 */
package ru.valvonex.client.tv.redesign.ui.components.dialog;

import android.view.View;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUiFactory;

/**
 * Обработчик нажатия по кнопке регистрации в экране регистрации с мотивацией
 */
final class RegistrationClickListener implements View.OnClickListener {

    private final Rocket rocket;
    private final String screenName;
    private final String motivationText;
    private final View.OnClickListener listener;

    public RegistrationClickListener(Rocket rocket,
                                     String screenName,
                                     String motivationText,
                                     View.OnClickListener listener) {
        this.rocket = rocket;
        this.screenName = screenName;
        this.motivationText = motivationText;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The button element carries the screen name, and the popup element carries the motivation
        // text. The dead-session listener differs: it tags the popup with the screen name instead.
        rocket.click(RocketUiFactory.primaryButton("registration_button", screenName),
                RocketUiFactory.regMotivationPupup("reg_motivation",
                        motivationText));
        // Forwarded only after the click event is sent, so the event goes out before the wrapped
        // action runs.
        listener.onClick(v);
    }
}
