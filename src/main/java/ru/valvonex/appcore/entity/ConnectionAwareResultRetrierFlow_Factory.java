/*
 * Dagger factory that builds ConnectionAwareResultRetrierFlow from an AppStatesGraph provider and
 * a ConnectionController provider. Each get() call resolves both providers and constructs a new
 * flow, and the static create method is the only way to obtain the factory.
 */
package ru.valvonex.appcore.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ConnectionAwareResultRetrierFlow_Factory implements Factory<ConnectionAwareResultRetrierFlow> {
  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<ConnectionController> connectionControllerProvider;

  private ConnectionAwareResultRetrierFlow_Factory(
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<ConnectionController> connectionControllerProvider) {
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.connectionControllerProvider = connectionControllerProvider;
  }

  @Override
  public ConnectionAwareResultRetrierFlow get() {
    // Both dependencies are fetched at call time, so whatever the providers currently supply is
    // what the new flow receives.
    return new ConnectionAwareResultRetrierFlow(appStatesGraphProvider.get(), connectionControllerProvider.get());
  }

  /**
   * The providers are stored unchanged; nothing is resolved until get() runs.
   */
  public static ConnectionAwareResultRetrierFlow_Factory create(
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<ConnectionController> connectionControllerProvider) {
    return new ConnectionAwareResultRetrierFlow_Factory(appStatesGraphProvider, connectionControllerProvider);
  }
}
