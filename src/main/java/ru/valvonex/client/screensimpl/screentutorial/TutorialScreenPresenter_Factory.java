/*
 * Builds TutorialScreenPresenter instances for Dagger from six providers: a Rocket, a
 * ScreenResultProvider, the shared BaseScreenDependencies, the tutorial's rocket and navigation
 * interactors, and a LandingInteractor. The static create method wraps the providers in a factory.
 * get() pulls one value from each provider and passes them to newInstance. newInstance calls the
 * presenter constructor directly, so code that already holds the dependencies can skip the
 * providers.
 */
package ru.valvonex.client.screensimpl.screentutorial;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.interactor.LandingInteractor;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screensimpl.screentutorial.interactor.TutorialNavigationInteractor;
import ru.valvonex.client.screensimpl.screentutorial.interactor.TutorialRocketInteractor;
import ru.valvonex.rocket.Rocket;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TutorialScreenPresenter_Factory implements Factory<TutorialScreenPresenter> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  public final Provider<TutorialRocketInteractor> rocketInteractorProvider;

  public final Provider<TutorialNavigationInteractor> navigationInteractorProvider;

  public final Provider<LandingInteractor> landingInteractorProvider;

  // Only stores the providers and queries none of them, so the dependencies are resolved later, at
  // each get() call.
  public TutorialScreenPresenter_Factory(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<TutorialRocketInteractor> rocketInteractorProvider,
      Provider<TutorialNavigationInteractor> navigationInteractorProvider,
      Provider<LandingInteractor> landingInteractorProvider) {
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.landingInteractorProvider = landingInteractorProvider;
  }

  // Each call queries all six providers in constructor-parameter order and builds a new presenter;
  // whether the dependencies are shared across calls depends on what each provider returns.
  @Override
  public TutorialScreenPresenter get() {
    return newInstance(rocketProvider.get(), screenResultProvider.get(), baseScreenDependenciesProvider.get(), rocketInteractorProvider.get(), navigationInteractorProvider.get(), landingInteractorProvider.get());
  }

  // Static equivalent of the constructor, taking the providers in the same order.
  public static TutorialScreenPresenter_Factory create(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<TutorialRocketInteractor> rocketInteractorProvider,
      Provider<TutorialNavigationInteractor> navigationInteractorProvider,
      Provider<LandingInteractor> landingInteractorProvider) {
    return new TutorialScreenPresenter_Factory(rocketProvider, screenResultProvider, baseScreenDependenciesProvider, rocketInteractorProvider, navigationInteractorProvider, landingInteractorProvider);
  }

  // Positional pass-through to the TutorialScreenPresenter constructor; a change to that
  // constructor's parameters must be mirrored here, in get(), in create and in the fields.
  public static TutorialScreenPresenter newInstance(Rocket rocket,
      ScreenResultProvider screenResultProvider, BaseScreenDependencies baseScreenDependencies,
      TutorialRocketInteractor rocketInteractor,
      TutorialNavigationInteractor navigationInteractor, LandingInteractor landingInteractor) {
    return new TutorialScreenPresenter(rocket, screenResultProvider, baseScreenDependencies, rocketInteractor, navigationInteractor, landingInteractor);
  }
}
