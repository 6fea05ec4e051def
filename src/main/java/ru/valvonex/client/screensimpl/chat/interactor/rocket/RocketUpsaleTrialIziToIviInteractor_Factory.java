/*
 * Creates RocketUpsaleTrialIziToIviInteractor from a Rocket and a StringResourceWrapper, each
 * taken from a provider that the constructor stores.
 */
package ru.valvonex.client.screensimpl.chat.interactor.rocket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RocketUpsaleTrialIziToIviInteractor_Factory implements Factory<RocketUpsaleTrialIziToIviInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  /**
   * The providers are stored without null checks, and they are only dereferenced inside get().
   */
  public RocketUpsaleTrialIziToIviInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public RocketUpsaleTrialIziToIviInteractor get() {
    // Each call builds a fresh interactor, passing the Rocket first and the string wrapper second.
    return new RocketUpsaleTrialIziToIviInteractor(rocketProvider.get(), stringsProvider.get());
  }
}
