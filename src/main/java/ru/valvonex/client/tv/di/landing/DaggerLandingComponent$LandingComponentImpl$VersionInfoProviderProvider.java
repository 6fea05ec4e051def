/*
 * Lets the landing graph request MainComponent's VersionInfoProvider.Runner through a Provider,
 * and the bound type is the nested Runner, not VersionInfoProvider itself.
 */
package ru.valvonex.client.tv.di.landing;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.modelrepository.VersionInfoProvider;

/** @see MainComponent#versionInfoProvider() */
public final class DaggerLandingComponent$LandingComponentImpl$VersionInfoProviderProvider implements Provider<VersionInfoProvider.Runner> {
  public final MainComponent mainComponent;

  public DaggerLandingComponent$LandingComponentImpl$VersionInfoProviderProvider(MainComponent mainComponent) {
    this.mainComponent = mainComponent;
  }

  @Override
  public final VersionInfoProvider.Runner get() {
    VersionInfoProvider.Runner runner = mainComponent.versionInfoProvider();
    // A null runner from the component becomes a NullPointerException here rather than being
    // handed to the landing consumer.
    Objects.requireNonNull(runner, "Cannot return null from a non-@Nullable component method");
    return runner;
  }
}
