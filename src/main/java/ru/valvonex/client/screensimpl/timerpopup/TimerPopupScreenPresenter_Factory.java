/*
 * Builds a TimerPopupScreenPresenter on demand from six injected providers, one for each of its
 * constructor arguments, and hands it out through the Dagger Factory get contract.
 */
package ru.valvonex.client.screensimpl.timerpopup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.TimerController;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screensimpl.timerpopup.interactor.TimerNavigationInteractor;
import ru.valvonex.client.screensimpl.timerpopup.interactor.TimerRocketInteractor;
import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TimerPopupScreenPresenter_Factory implements Factory {
  /**
   * The provider fields are raw types, so get casts each value back to its constructor type, and a
   * binding of the wrong type fails there with ClassCastException.
   */
  public final Provider rocketProvider;

  public final Provider screenResultProvider;

  public final Provider baseScreenDependenciesProvider;

  public final Provider mTimerControllerProvider;

  public final Provider mNavigationInteractorProvider;

  public final Provider mRocketInteractorProvider;

  /**
   * The providers are only stored here and none is asked for a value, so creating the factory
   * builds no dependency; all resolving waits until get runs.
   */
  public TimerPopupScreenPresenter_Factory(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<TimerController> mTimerControllerProvider,
      Provider<TimerNavigationInteractor> mNavigationInteractorProvider,
      Provider<TimerRocketInteractor> mRocketInteractorProvider) {
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.mTimerControllerProvider = mTimerControllerProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.mRocketInteractorProvider = mRocketInteractorProvider;
  }

  @Override
  public final Object get() {
    // Java evaluates arguments left to right, so the rocket provider is asked first and the rocket
    // interactor provider last. Each get asks all six providers again and returns a new presenter.
    return new TimerPopupScreenPresenter((Rocket) rocketProvider.get(), (ScreenResultProvider) screenResultProvider.get(), (BaseScreenDependencies) baseScreenDependenciesProvider.get(), (TimerController) mTimerControllerProvider.get(), (TimerNavigationInteractor) mNavigationInteractorProvider.get(), (TimerRocketInteractor) mRocketInteractorProvider.get());
  }
}
