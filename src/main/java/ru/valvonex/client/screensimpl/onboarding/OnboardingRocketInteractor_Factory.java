/*
 * Builds OnboardingRocketInteractor objects from two providers, one for Rocket and one for
 * Navigator. The static create method stores the providers, and each later get() call asks both
 * for a value and passes them to the interactor's constructor.
 */
package ru.valvonex.client.screensimpl.onboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingRocketInteractor_Factory implements Factory<OnboardingRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<Navigator> navigatorProvider;

  private OnboardingRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<Navigator> navigatorProvider) {
    this.rocketProvider = rocketProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final OnboardingRocketInteractor get() {
    // The providers are read here, not in create, so a Rocket or Navigator is fetched only when an
    // interactor is requested, and each call returns a new interactor.
    return new OnboardingRocketInteractor(rocketProvider.get(), navigatorProvider.get());
  }

  public static OnboardingRocketInteractor_Factory create(Provider<Rocket> rocketProvider,
      Provider<Navigator> navigatorProvider) {
    return new OnboardingRocketInteractor_Factory(rocketProvider, navigatorProvider);
  }
}
