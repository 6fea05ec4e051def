/*
 * Makes MainComponent's StringResourceWrapper available to onboarding bindings, looked up from the
 * component on every get() call.
 */
package ru.valvonex.client.tv.di.onboarding;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.tools.StringResourceWrapper;

/** @see MainComponent#stringResourceWrapper() */
public final class DaggerOnboardingComponent$OnboardingComponentImpl$StringResourceWrapperProvider implements Provider<StringResourceWrapper> {
  public final MainComponent mainComponent;

  public DaggerOnboardingComponent$OnboardingComponentImpl$StringResourceWrapperProvider(MainComponent mainComponent) {
    this.mainComponent = mainComponent;
  }

  @Override
  public final StringResourceWrapper get() {
    StringResourceWrapper wrapper = mainComponent.stringResourceWrapper();
    // Null is rejected at injection time with NullPointerException rather than at first use of the
    // wrapper.
    Objects.requireNonNull(wrapper, "Cannot return null from a non-@Nullable component method");
    return wrapper;
  }
}
