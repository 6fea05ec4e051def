/*
 * Produces SuperVpkRocketInteractor objects by resolving the single Rocket provider and wrapping
 * the result in a new interactor on each get() call.
 */
package ru.valvonex.client.screensimpl.screensupervpk.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SuperVpkRocketInteractor_Factory implements Factory<SuperVpkRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public SuperVpkRocketInteractor_Factory(Provider<Rocket> mRocketProvider) {
    this.mRocketProvider = mRocketProvider;
  }

  @Override
  public SuperVpkRocketInteractor get() {
    // Each call builds a separate interactor; whether those interactors share one Rocket depends
    // on that provider.
    return new SuperVpkRocketInteractor(mRocketProvider.get());
  }
}
