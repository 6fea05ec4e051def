/*
 * Builds SberpayBillingScreenRocketInteractor instances for Dagger, handing each new interactor a
 * Rocket taken from the stored provider at the moment get() runs.
 */
package ru.valvonex.client.screensimpl.sberpaybilling.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SberpayBillingScreenRocketInteractor_Factory implements Factory<SberpayBillingScreenRocketInteractor> {
  /**
   * The field holds a provider rather than a Rocket, so each get() asks it again, and the provider
   * decides whether instances are shared.
   */
  public final Provider<Rocket> mRocketProvider;

  public SberpayBillingScreenRocketInteractor_Factory(Provider<Rocket> mRocketProvider) {
    this.mRocketProvider = mRocketProvider;
  }

  @Override
  public SberpayBillingScreenRocketInteractor get() {
    return new SberpayBillingScreenRocketInteractor(mRocketProvider.get());
  }
}
