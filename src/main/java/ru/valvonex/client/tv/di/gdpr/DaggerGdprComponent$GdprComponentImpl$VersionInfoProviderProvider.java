/*
 * Exposes MainComponent's versionInfoProvider() as a Provider of VersionInfoProvider.Runner,
 * delegating every get() call to the component with no caching.
 */
package ru.valvonex.client.tv.di.gdpr;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.modelrepository.VersionInfoProvider;

public final class DaggerGdprComponent$GdprComponentImpl$VersionInfoProviderProvider implements Provider<VersionInfoProvider.Runner> {
  public final MainComponent mainComponent;

  public DaggerGdprComponent$GdprComponentImpl$VersionInfoProviderProvider(MainComponent mainComponent) {
    this.mainComponent = mainComponent;
  }

  @Override
  public final VersionInfoProvider.Runner get() {
    VersionInfoProvider.Runner versionInfoProvider = mainComponent.versionInfoProvider();
    // When the component returns null, get() fails here with NullPointerException and this message
    // instead of returning null.
    Objects.requireNonNull(versionInfoProvider, "Cannot return null from a non-@Nullable component method");
    return versionInfoProvider;
  }
}
