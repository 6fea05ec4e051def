/*
 * Gives Dagger a way to build RateAppPopupScreenPresenter from six providers. These include both
 * the raw Rocket and the popup's own RateAppRocketInteractor and RateAppNavigationInteractor. The
 * constructor only stores the providers, and get() resolves every one of them for each new
 * presenter. ReportClickEvent reaches the chat through the navigation interactor this factory
 * supplies.
 */
package ru.valvonex.client.screensimpl.screenrateapppopup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.AppRater;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screensimpl.screenrateapppopup.interactor.RateAppNavigationInteractor;
import ru.valvonex.client.screensimpl.screenrateapppopup.interactor.RateAppRocketInteractor;
import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RateAppPopupScreenPresenter_Factory implements Factory<RateAppPopupScreenPresenter> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<RateAppNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<RateAppRocketInteractor> mRocketInteractorProvider;

  public final Provider<AppRater> mAppRaterProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  /**
   * Parameter order mirrors the presenter constructor. The six types differ, so reordering one
   * list without the other does not compile.
   */
  public RateAppPopupScreenPresenter_Factory(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<RateAppNavigationInteractor> mNavigationInteractorProvider,
      Provider<RateAppRocketInteractor> mRocketInteractorProvider,
      Provider<AppRater> mAppRaterProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider) {
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.mAppRaterProvider = mAppRaterProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
  }

  @Override
  public RateAppPopupScreenPresenter get() {
    // Providers are resolved left to right. The Rocket and the screen result provider are
    // therefore obtained before the interactors, the AppRater and the base screen dependencies.
    return new RateAppPopupScreenPresenter(rocketProvider.get(), screenResultProvider.get(), mNavigationInteractorProvider.get(), mRocketInteractorProvider.get(), mAppRaterProvider.get(), baseScreenDependenciesProvider.get());
  }
}
