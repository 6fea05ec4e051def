/*
 * Builds a TimerFinishedScreenPresenter from five injected providers: rocket, screen-result
 * provider, base screen dependencies, navigation interactor and rocket interactor. The factory
 * only stores the providers. Each get() call reads all five again and passes them straight to the
 * presenter constructor, so the factory keeps no presenter instance of its own.
 */
package ru.valvonex.client.screensimpl.timerfinished;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screensimpl.timerfinished.interactor.TimerFinishedNavigationInteractor;
import ru.valvonex.client.screensimpl.timerfinished.interactor.TimerFinishedRocketInteractor;
import ru.valvonex.rocket.Rocket;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TimerFinishedScreenPresenter_Factory implements Factory<TimerFinishedScreenPresenter> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  public final Provider<TimerFinishedNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<TimerFinishedRocketInteractor> mRocketInteractorProvider;

  // Parameter order must match the order of the arguments passed in get(), because all five
  // providers are handed over positionally.
  public TimerFinishedScreenPresenter_Factory(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<TimerFinishedNavigationInteractor> mNavigationInteractorProvider,
      Provider<TimerFinishedRocketInteractor> mRocketInteractorProvider) {
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.mRocketInteractorProvider = mRocketInteractorProvider;
  }

  @Override
  public TimerFinishedScreenPresenter get() {
    // Each call constructs a new presenter. Whether its dependencies are shared depends on the
    // bindings behind each provider.
    return new TimerFinishedScreenPresenter(rocketProvider.get(), screenResultProvider.get(), baseScreenDependenciesProvider.get(), mNavigationInteractorProvider.get(), mRocketInteractorProvider.get());
  }
}
