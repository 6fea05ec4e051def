package ru.valvonex.client.tv.di.onboarding;

import android.content.Context;

import ru.valvonex.client.tv.presentation.presenter.onboarding.OnboardingPresenter;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * The onboarding screen's graph: its presenter and the context and strings its card presenters
 * take (OnboardingFragment reads the three).
 */
public interface OnboardingComponent {
    OnboardingPresenter getOnboardingPresenter();

    StringResourceWrapper stringResourceWrapper();

    Context context();
}
