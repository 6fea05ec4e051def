/*
 * Exposes MainComponent's Android Context to the onboarding graph, passing every get() on to
 * context() on the component.
 */
package ru.valvonex.client.tv.di.onboarding;

import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.appcore.MainComponent;

/** @see MainComponent#context() */
public final class DaggerOnboardingComponent$OnboardingComponentImpl$ContextProvider implements Provider<Context> {
  public final MainComponent mainComponent;

  public DaggerOnboardingComponent$OnboardingComponentImpl$ContextProvider(MainComponent mainComponent) {
    this.mainComponent = mainComponent;
  }

  @Override
  public final Context get() {
    Context context = mainComponent.context();
    // A null Context from the component is rejected here with NullPointerException before
    // injection.
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    return context;
  }
}
