/*
 * Builds a RatePlaybackPopupScreenPresenter for Dagger from five providers held in fields. The
 * constructor and the static create only store the providers and do not call them. Only get()
 * resolves each provider and hands the results to newInstance, which calls the presenter
 * constructor with the arguments in the same order. Every get() call therefore makes a new
 * presenter, and whether its dependencies are shared is left to the providers.
 */
package ru.valvonex.client.screensimpl.rateplayback;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screensimpl.rateplayback.interactor.RatePlaybackNavigationInteractor;
import ru.valvonex.client.screensimpl.rateplayback.interactor.RatePlaybackRocketInteractor;
import ru.valvonex.rocket.Rocket;

@DaggerGenerated
public final class RatePlaybackPopupScreenPresenter_Factory implements Factory<RatePlaybackPopupScreenPresenter> {
  /**
   * Provider fields are final and set once in the constructor. None is checked for null here, so a
   * null provider fails with a NullPointerException only when get() calls it.
   */
  public final Provider<Rocket> rocketProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  public final Provider<RatePlaybackNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<RatePlaybackRocketInteractor> mRocketInteractorProvider;

  public RatePlaybackPopupScreenPresenter_Factory(
      Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<RatePlaybackNavigationInteractor> mNavigationInteractorProvider,
      Provider<RatePlaybackRocketInteractor> mRocketInteractorProvider) {
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.mRocketInteractorProvider = mRocketInteractorProvider;
  }

  @Override
  public RatePlaybackPopupScreenPresenter get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order,
    // starting with rocket. The presenter gets a Rocket directly and also inside the rocket
    // interactor, and whether those are one object depends on the Rocket provider's binding.
    return newInstance(
        rocketProvider.get(),
        screenResultProvider.get(),
        baseScreenDependenciesProvider.get(),
        mNavigationInteractorProvider.get(),
        mRocketInteractorProvider.get());
  }

  /**
   * Static equivalent of the constructor that returns a new factory on each call.
   */
  public static RatePlaybackPopupScreenPresenter_Factory create(
      Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<RatePlaybackNavigationInteractor> mNavigationInteractorProvider,
      Provider<RatePlaybackRocketInteractor> mRocketInteractorProvider) {
    return new RatePlaybackPopupScreenPresenter_Factory(
        rocketProvider,
        screenResultProvider,
        baseScreenDependenciesProvider,
        mNavigationInteractorProvider,
        mRocketInteractorProvider);
  }

  /** Proxies {@link RatePlaybackPopupScreenPresenter#RatePlaybackPopupScreenPresenter}. */
  public static RatePlaybackPopupScreenPresenter newInstance(
      Rocket rocket,
      ScreenResultProvider screenResultProvider,
      BaseScreenDependencies baseScreenDependencies,
      RatePlaybackNavigationInteractor mNavigationInteractor,
      RatePlaybackRocketInteractor mRocketInteractor) {
    return new RatePlaybackPopupScreenPresenter(
        rocket,
        screenResultProvider,
        baseScreenDependencies,
        mNavigationInteractor,
        mRocketInteractor);
  }
}
