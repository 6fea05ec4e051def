/*
 * Creates SharingErrorResultRocketInteractor objects for Dagger from a single Rocket provider,
 * which is asked for a value anew on every get() call.
 */
package ru.valvonex.client.screensimpl.screensharingerrorresult.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SharingErrorResultRocketInteractor_Factory implements Factory<SharingErrorResultRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public SharingErrorResultRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
    this.rocketProvider = rocketProvider;
  }

  @Override
  public SharingErrorResultRocketInteractor get() {
    // Each call builds a new interactor; whether the Rocket inside it is shared depends on that
    // provider, not on this factory.
    return new SharingErrorResultRocketInteractor(rocketProvider.get());
  }
}
