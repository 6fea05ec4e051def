/*
 * Supplies MetaGenresRocketInteractor objects to Dagger by joining a Rocket with a
 * SubscriptionOnboardingRocketInteractor, each taken from its own provider and held in a final
 * field.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.rocket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MetaGenresRocketInteractor_Factory implements Factory {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<SubscriptionOnboardingRocketInteractor> mSubscriptionOnboardingRocketInteractorProvider;

  public MetaGenresRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<SubscriptionOnboardingRocketInteractor> mSubscriptionOnboardingRocketInteractorProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mSubscriptionOnboardingRocketInteractorProvider = mSubscriptionOnboardingRocketInteractorProvider;
  }

  @Override
  public final Object get() {
    // Builds a new interactor on every call and caches nothing. Java evaluates arguments left to
    // right, so the Rocket provider is asked first. The raw Factory type means callers receive
    // Object.
    return new MetaGenresRocketInteractor(mRocketProvider.get(), mSubscriptionOnboardingRocketInteractorProvider.get());
  }
}
