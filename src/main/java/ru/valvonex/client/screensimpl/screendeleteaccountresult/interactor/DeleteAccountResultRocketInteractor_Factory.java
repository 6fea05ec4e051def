/*
 * Creates a DeleteAccountResultRocketInteractor for Dagger, taking its only dependency, a Rocket,
 * from the stored provider at the moment get() is called.
 */
package ru.valvonex.client.screensimpl.screendeleteaccountresult.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeleteAccountResultRocketInteractor_Factory implements Factory<DeleteAccountResultRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public DeleteAccountResultRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
    this.rocketProvider = rocketProvider;
  }

  @Override
  public DeleteAccountResultRocketInteractor get() {
    // Each call yields a new interactor, while the Rocket may be shared or new depending on how
    // Rocket is bound.
    return new DeleteAccountResultRocketInteractor(rocketProvider.get());
  }
}
