/*
 * Dagger factory that constructs a new OnboardingNewRocketInteractor on every get() call, from the
 * Rocket and the Navigator obtained from its two providers.
 */
package ru.valvonex.client.screensimpl.onboardingnew;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingNewRocketInteractor_Factory implements Factory {
  public final Provider rocketProvider;

  public final Provider navigatorProvider;

  private OnboardingNewRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<Navigator> navigatorProvider) {
    this.rocketProvider = rocketProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final Object get() {
    // The Rocket is resolved before the Navigator, so if rocketProvider throws, navigatorProvider
    // is not called.
    Rocket rocket = (Rocket) rocketProvider.get();
    Navigator navigator = (Navigator) navigatorProvider.get();
    return new OnboardingNewRocketInteractor(rocket, navigator);
  }

  // The only way to build the factory, since the constructor is private. The raw parameters mean
  // the compiler does not check the provider order.
  public static OnboardingNewRocketInteractor_Factory create(Provider rocketProvider,
      Provider navigatorProvider) {
    return new OnboardingNewRocketInteractor_Factory(rocketProvider, navigatorProvider);
  }
}
