/*
 * Dagger factory for MtsOnboardingScreenPresenter. It stores one provider per constructor argument
 * and builds a presenter from them on demand. get() asks each of the six providers for a value in
 * constructor order and passes the results to newInstance, which calls the injected constructor.
 * create() and the constructor only keep the providers, so no dependency is obtained until get()
 * runs.
 */
package ru.valvonex.client.screensimpl.screenmtsonboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screensimpl.screenmtsonboarding.interactor.MtsOnboardingNavigationInteractor;
import ru.valvonex.client.screensimpl.screenmtsonboarding.interactor.MtsOnboardingRocketInteractor;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MtsOnboardingScreenPresenter_Factory implements Factory<MtsOnboardingScreenPresenter> {
  // Providers are kept rather than values, so each get() receives whatever the provider yields at
  // that moment, whether fresh or shared.
  public final Provider<Rocket> rocketProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<MtsOnboardingNavigationInteractor> navigationInteractorProvider;

  public final Provider<MtsOnboardingRocketInteractor> rocketInteractorProvider;

  public MtsOnboardingScreenPresenter_Factory(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<MtsOnboardingNavigationInteractor> navigationInteractorProvider,
      Provider<MtsOnboardingRocketInteractor> rocketInteractorProvider) {
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.stringsProvider = stringsProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
  }

  @Override
  public MtsOnboardingScreenPresenter get() {
    // Every call resolves all six providers and returns a new presenter. The class's
    // @BasePresenterScope is not applied here, so keeping a single instance has to be handled
    // outside this factory.
    return newInstance(rocketProvider.get(), screenResultProvider.get(), baseScreenDependenciesProvider.get(), stringsProvider.get(), navigationInteractorProvider.get(), rocketInteractorProvider.get());
  }

  public static MtsOnboardingScreenPresenter_Factory create(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<MtsOnboardingNavigationInteractor> navigationInteractorProvider,
      Provider<MtsOnboardingRocketInteractor> rocketInteractorProvider) {
    // Equivalent to calling the constructor; nothing is resolved at this point.
    return new MtsOnboardingScreenPresenter_Factory(rocketProvider, screenResultProvider, baseScreenDependenciesProvider, stringsProvider, navigationInteractorProvider, rocketInteractorProvider);
  }

  public static MtsOnboardingScreenPresenter newInstance(Rocket rocket,
      ScreenResultProvider resultProvider, BaseScreenDependencies baseScreenDependencies,
      StringResourceWrapper strings, MtsOnboardingNavigationInteractor navigationInteractor,
      MtsOnboardingRocketInteractor rocketInteractor) {
    // Builds a presenter from values that are already at hand and bypasses the providers.
    // Arguments go in constructor order: rocket, result provider, base dependencies, strings,
    // navigation interactor, then rocket interactor.
    return new MtsOnboardingScreenPresenter(rocket, resultProvider, baseScreenDependencies, strings, navigationInteractor, rocketInteractor);
  }
}
