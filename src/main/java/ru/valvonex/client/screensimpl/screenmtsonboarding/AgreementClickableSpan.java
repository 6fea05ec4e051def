/*
 * Clickable text span that fires an AgreementClickEvent on the onboarding screen it holds when
 * tapped. MtsOnboardingScreenPresenter subscribes to that event type and passes it to its
 * navigation interactor.
 */
package ru.valvonex.client.screensimpl.screenmtsonboarding;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import ru.valvonex.client.screens.event.AgreementClickEvent;

public class AgreementClickableSpan extends ClickableSpan {

    private final MtsOnboardingScreen screen;

    public AgreementClickableSpan(MtsOnboardingScreen onboardingScreen) {
        screen = onboardingScreen;
    }

    @Override
    public void onClick(@NonNull View widget) {
        screen.fireEvent(new AgreementClickEvent());
    }
}
