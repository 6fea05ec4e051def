/*
 * Makes MainComponent's StringResourceWrapper available to landing bindings through a Provider
 * that queries the component on every call.
 */
package ru.valvonex.client.tv.di.landing;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.tools.StringResourceWrapper;

/** @see MainComponent#stringResourceWrapper() */
public final class DaggerLandingComponent$LandingComponentImpl$StringResourceWrapperProvider implements Provider<StringResourceWrapper> {
  public final MainComponent mainComponent;

  public DaggerLandingComponent$LandingComponentImpl$StringResourceWrapperProvider(MainComponent mainComponent) {
    this.mainComponent = mainComponent;
  }

  @Override
  public final StringResourceWrapper get() {
    StringResourceWrapper wrapper = mainComponent.stringResourceWrapper();
    // Null is not allowed through: the check throws NullPointerException with the given message at
    // injection time rather than at first use.
    Objects.requireNonNull(wrapper, "Cannot return null from a non-@Nullable component method");
    return wrapper;
  }
}
