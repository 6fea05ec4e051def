/*
 * Builds a FlowVpnForbiddenRocketInteractor on demand from two injected providers, one for a
 * Rocket and one for a StringResourceWrapper. The constructor only stores the providers and
 * resolves nothing, and each get() call constructs a fresh interactor.
 */
package ru.valvonex.client.screensimpl.screenflowvpnforbidden;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FlowVpnForbiddenRocketInteractor_Factory implements Factory<FlowVpnForbiddenRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public FlowVpnForbiddenRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  /**
   * Calls rocketProvider before stringsProvider, matching the interactor constructor's parameter
   * order; a null provider field fails here with a NullPointerException.
   */
  @Override
  public final FlowVpnForbiddenRocketInteractor get() {
    return new FlowVpnForbiddenRocketInteractor(rocketProvider.get(), stringsProvider.get());
  }
}
