/*
 * Produces RecommendationRateRocketInteractor objects for Dagger, taking the single Rocket
 * dependency from its provider on every get() call.
 */
package ru.valvonex.client.screensimpl.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecommendationRateRocketInteractor_Factory implements Factory<RecommendationRateRocketInteractor> {
  // Stored as a Provider so that no Rocket is obtained until an interactor is requested.
  public final Provider<Rocket> mRocketProvider;

  public RecommendationRateRocketInteractor_Factory(Provider<Rocket> mRocketProvider) {
    this.mRocketProvider = mRocketProvider;
  }

  @Override
  public RecommendationRateRocketInteractor get() {
    return new RecommendationRateRocketInteractor(mRocketProvider.get());
  }
}
