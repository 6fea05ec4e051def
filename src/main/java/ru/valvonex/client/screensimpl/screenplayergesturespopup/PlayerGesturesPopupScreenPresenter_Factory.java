/*
 * Dagger factory for PlayerGesturesPopupScreenPresenter, combining a Rocket, a screen result
 * provider, base screen dependencies and two interactors. Since PlayerGesturesRocketInteractor is
 * itself built from a Rocket, the presenter receives a Rocket both directly and wrapped in that
 * interactor; whether the two are the same object depends on the providers. Every get() call
 * produces a new presenter.
 */
package ru.valvonex.client.screensimpl.screenplayergesturespopup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screensimpl.screenplayergesturespopup.interactor.PlayerGesturesNavigatorInteractor;
import ru.valvonex.client.screensimpl.screenplayergesturespopup.interactor.PlayerGesturesRocketInteractor;
import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayerGesturesPopupScreenPresenter_Factory implements Factory<PlayerGesturesPopupScreenPresenter> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  public final Provider<PlayerGesturesNavigatorInteractor> mNavigatorInteractorProvider;

  public final Provider<PlayerGesturesRocketInteractor> mPlayerGesturesRocketInteractorProvider;

  /**
   * Only stores the five providers; none is queried here, so their dependencies are created lazily
   * in get().
   */
  public PlayerGesturesPopupScreenPresenter_Factory(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<PlayerGesturesNavigatorInteractor> mNavigatorInteractorProvider,
      Provider<PlayerGesturesRocketInteractor> mPlayerGesturesRocketInteractorProvider) {
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.mNavigatorInteractorProvider = mNavigatorInteractorProvider;
    this.mPlayerGesturesRocketInteractorProvider = mPlayerGesturesRocketInteractorProvider;
  }

  @Override
  public final PlayerGesturesPopupScreenPresenter get() {
    // The arguments follow the presenter constructor's order and are fetched left to right, so the
    // Rocket is obtained before the interactor that also wraps one.
    return new PlayerGesturesPopupScreenPresenter(rocketProvider.get(), screenResultProvider.get(), baseScreenDependenciesProvider.get(), mNavigatorInteractorProvider.get(), mPlayerGesturesRocketInteractorProvider.get());
  }
}
