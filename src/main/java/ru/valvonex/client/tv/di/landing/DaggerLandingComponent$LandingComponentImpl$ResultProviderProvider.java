/*
 * Forwards MainComponent's ScreenResultProvider into the landing graph, and the Provider wrapper
 * defers the lookup until get() is called.
 */
package ru.valvonex.client.tv.di.landing;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.MainComponent;

/** @see MainComponent#resultProvider() */
public final class DaggerLandingComponent$LandingComponentImpl$ResultProviderProvider implements Provider<ScreenResultProvider> {
  public final MainComponent mainComponent;

  public DaggerLandingComponent$LandingComponentImpl$ResultProviderProvider(MainComponent mainComponent) {
    this.mainComponent = mainComponent;
  }

  @Override
  public final ScreenResultProvider get() {
    ScreenResultProvider provider = mainComponent.resultProvider();
    // A null from resultProvider() ends in NullPointerException here, which keeps landing bindings
    // non-null.
    Objects.requireNonNull(provider, "Cannot return null from a non-@Nullable component method");
    return provider;
  }
}
