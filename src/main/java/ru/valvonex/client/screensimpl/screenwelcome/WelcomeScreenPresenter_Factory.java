/*
 * Dagger factory for WelcomeScreenPresenter, built from a Rocket, a ScreenResultProvider and the
 * shared BaseScreenDependencies. create stores the three providers. get() reads each provider and
 * passes the values to newInstance. newInstance calls the presenter constructor directly, so
 * callers holding the dependencies can bypass the providers.
 */
package ru.valvonex.client.screensimpl.screenwelcome;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.rocket.Rocket;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WelcomeScreenPresenter_Factory implements Factory<WelcomeScreenPresenter> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  public WelcomeScreenPresenter_Factory(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider) {
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
  }

  // Queries all three providers in constructor-parameter order on every call, so each call yields
  // a new presenter; whether its dependencies are shared depends on the providers.
  @Override
  public WelcomeScreenPresenter get() {
    return newInstance(rocketProvider.get(), screenResultProvider.get(), baseScreenDependenciesProvider.get());
  }

  public static WelcomeScreenPresenter_Factory create(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider) {
    return new WelcomeScreenPresenter_Factory(rocketProvider, screenResultProvider, baseScreenDependenciesProvider);
  }

  // Positional pass-through to the WelcomeScreenPresenter constructor; a change to its parameters
  // must be mirrored here, in get(), in create and in the fields.
  public static WelcomeScreenPresenter newInstance(Rocket rocket,
      ScreenResultProvider screenResultProvider, BaseScreenDependencies baseScreenDependencies) {
    return new WelcomeScreenPresenter(rocket, screenResultProvider, baseScreenDependencies);
  }
}
