/*
 * Creates ReferralProgramRocketInteractor instances for the Dagger graph from one Rocket provider
 * stored at construction.
 */
package ru.valvonex.client.screensimpl.screenreferralprogram.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ReferralProgramRocketInteractor_Factory implements Factory<ReferralProgramRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public ReferralProgramRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
    this.rocketProvider = rocketProvider;
  }

  @Override
  public ReferralProgramRocketInteractor get() {
    // Each call returns a new interactor, so its mPageUiId starts out null and is not shared with
    // earlier instances.
    return new ReferralProgramRocketInteractor(rocketProvider.get());
  }
}
