/*
 * Supplies ConnectionAwareResultRetrier instances for Dagger, building a new one from the
 * AppStatesGraph and ConnectionController providers on each get() call.
 */
package ru.valvonex.appcore.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConnectionAwareResultRetrier_Factory implements Factory<ConnectionAwareResultRetrier> {
  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<ConnectionController> connectionControllerProvider;

  public ConnectionAwareResultRetrier_Factory(Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<ConnectionController> connectionControllerProvider) {
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.connectionControllerProvider = connectionControllerProvider;
  }

  @Override
  public ConnectionAwareResultRetrier get() {
    // Builds a fresh retrier on every call; this factory keeps no instance, so any reuse of a
    // single retrier has to come from outside it.
    return new ConnectionAwareResultRetrier(appStatesGraphProvider.get(), connectionControllerProvider.get());
  }
}
