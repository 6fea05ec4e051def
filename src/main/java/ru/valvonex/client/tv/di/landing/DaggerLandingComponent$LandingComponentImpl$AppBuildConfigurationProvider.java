/*
 * Hands the parent MainComponent's AppBuildConfiguration to the landing dependency graph through a
 * javax.inject Provider, so landing bindings can ask for it lazily.
 */
package ru.valvonex.client.tv.di.landing;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;

/** @see MainComponent#appBuildConfiguration() */
public final class DaggerLandingComponent$LandingComponentImpl$AppBuildConfigurationProvider implements Provider<AppBuildConfiguration> {
  public final MainComponent mainComponent;

  public DaggerLandingComponent$LandingComponentImpl$AppBuildConfigurationProvider(MainComponent mainComponent) {
    this.mainComponent = mainComponent;
  }

  @Override
  public final AppBuildConfiguration get() {
    AppBuildConfiguration configuration = mainComponent.appBuildConfiguration();
    // A null from the component fails here with NullPointerException at lookup time instead of
    // reaching the consumer, and every call asks mainComponent again.
    Objects.requireNonNull(configuration, "Cannot return null from a non-@Nullable component method");
    return configuration;
  }
}
