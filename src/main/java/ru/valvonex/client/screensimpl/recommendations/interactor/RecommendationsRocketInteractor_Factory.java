/*
 * Creates a new RecommendationsRocketInteractor on each get() call, handing it the Rocket that the
 * stored provider returns at that moment.
 */
package ru.valvonex.client.screensimpl.recommendations.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecommendationsRocketInteractor_Factory implements Factory<RecommendationsRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public RecommendationsRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
    this.mRocketProvider = rocketProvider;
  }

  @Override
  public RecommendationsRocketInteractor get() {
    // The provider is queried on every call, so whether interactors share one Rocket depends on
    // that provider's binding.
    return new RecommendationsRocketInteractor(mRocketProvider.get());
  }
}
