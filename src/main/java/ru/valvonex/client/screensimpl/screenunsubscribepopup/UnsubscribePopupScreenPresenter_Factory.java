/*
 * Builds UnsubscribePopupScreenPresenter for Dagger. It keeps one Provider for each of the
 * presenter's six constructor arguments, and get() asks every provider for an instance and passes
 * them in the constructor's order. The factory keeps no instance, so each get() creates a new
 * presenter.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepopup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screensimpl.screenunsubscribepopup.interactor.UnsubscribePopupNavigationInteractor;
import ru.valvonex.client.screensimpl.screenunsubscribepopup.interactor.UnsubscribePopupRocketInteractor;
import ru.valvonex.modelrepository.rx.LandingRepository;
import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UnsubscribePopupScreenPresenter_Factory implements Factory<UnsubscribePopupScreenPresenter> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  public final Provider<UnsubscribePopupNavigationInteractor> navigationInteractorProvider;

  public final Provider<UnsubscribePopupRocketInteractor> rocketInteractorProvider;

  public final Provider<LandingRepository> landingRepositoryProvider;

  /**
   * Providers are only stored here; none is called until get(), so building the factory creates no
   * dependency.
   */
  public UnsubscribePopupScreenPresenter_Factory(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<UnsubscribePopupNavigationInteractor> navigationInteractorProvider,
      Provider<UnsubscribePopupRocketInteractor> rocketInteractorProvider,
      Provider<LandingRepository> landingRepositoryProvider) {
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.landingRepositoryProvider = landingRepositoryProvider;
  }

  @Override
  public final UnsubscribePopupScreenPresenter get() {
    // The arguments follow the constructor's order: rocket, screen result provider, base
    // dependencies, navigation interactor, rocket interactor, landing repository; each provider is
    // called once per get().
    return new UnsubscribePopupScreenPresenter(rocketProvider.get(), screenResultProvider.get(), baseScreenDependenciesProvider.get(), navigationInteractorProvider.get(), rocketInteractorProvider.get(), landingRepositoryProvider.get());
  }
}
