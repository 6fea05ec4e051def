/*
 * Creates a LandingRocketInteractor from a single Rocket provider, resolved afresh on each get()
 * call; unlike the other two interactor factories it takes no StringResourceWrapper.
 */
package ru.valvonex.client.screensimpl.screenlanding.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LandingRocketInteractor_Factory implements Factory<LandingRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public LandingRocketInteractor_Factory(Provider<Rocket> mRocketProvider) {
    this.mRocketProvider = mRocketProvider;
  }

  /**
   * Resolves the Rocket lazily, when the interactor is built rather than when the factory is
   * constructed.
   */
  @Override
  public final LandingRocketInteractor get() {
    return new LandingRocketInteractor(mRocketProvider.get());
  }
}
