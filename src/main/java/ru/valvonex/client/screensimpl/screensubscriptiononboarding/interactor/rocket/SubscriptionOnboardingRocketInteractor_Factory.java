/*
 * Produces SubscriptionOnboardingRocketInteractor, the type that the other four interactor
 * factories here request through their second provider. It needs a Rocket and an AbTestsManager.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.rocket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionOnboardingRocketInteractor_Factory implements Factory {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<AbTestsManager> mAbTestsManagerProvider;

  public SubscriptionOnboardingRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<AbTestsManager> mAbTestsManagerProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mAbTestsManagerProvider = mAbTestsManagerProvider;
  }

  @Override
  public final Object get() {
    // Returns a newly constructed instance per call. The Rocket provider is read before the
    // AbTestsManager provider, and the result is typed as Object.
    return new SubscriptionOnboardingRocketInteractor(mRocketProvider.get(), mAbTestsManagerProvider.get());
  }
}
