/*
 * Supplies FaqRocketInteractor objects for injection, each wrapping the Rocket instance returned
 * by a single stored provider.
 */
package ru.valvonex.client.screensimpl.faq.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FaqRocketInteractor_Factory implements Factory<FaqRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public FaqRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
    this.rocketProvider = rocketProvider;
  }

  @Override
  public FaqRocketInteractor get() {
    // No instance is cached here, and every call asks the provider again and builds a new
    // interactor.
    return new FaqRocketInteractor(rocketProvider.get());
  }
}
