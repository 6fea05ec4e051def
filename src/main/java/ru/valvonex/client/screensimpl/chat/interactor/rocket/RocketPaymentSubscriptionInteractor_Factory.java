/*
 * Uses the same wiring as the other Rocket factories, here for
 * RocketPaymentSubscriptionInteractor. create() captures two providers. get() resolves the Rocket
 * first, then the string wrapper, and builds a new interactor from them.
 */
package ru.valvonex.client.screensimpl.chat.interactor.rocket;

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
public final class RocketPaymentSubscriptionInteractor_Factory implements Factory<RocketPaymentSubscriptionInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  private RocketPaymentSubscriptionInteractor_Factory(
      Provider<Rocket> rocketProvider, Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public RocketPaymentSubscriptionInteractor get() {
    return new RocketPaymentSubscriptionInteractor(rocketProvider.get(), stringsProvider.get());
  }

  /**
   * Static entry point that forwards its providers without calling them, so no Rocket or string
   * wrapper is requested until get() runs.
   */
  public static RocketPaymentSubscriptionInteractor_Factory create(
      Provider<Rocket> rocketProvider, Provider<StringResourceWrapper> stringsProvider) {
    return new RocketPaymentSubscriptionInteractor_Factory(rocketProvider, stringsProvider);
  }
}
