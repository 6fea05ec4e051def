/*
 * Builds a VpkPopupScreenPresenter on request by pulling one value from each of six injected
 * providers and passing them to the presenter constructor. The providers are stored once at
 * construction, and each get() call queries every provider again, so which instances a presenter
 * receives depends on how each provider is bound.
 */
package ru.valvonex.client.screensimpl.screenvpkpopup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.interactor.NotificationsReadInteractor;
import ru.valvonex.client.screensimpl.screenvpkpopup.interactor.VpkPopupNavigationInteractor;
import ru.valvonex.client.screensimpl.screenvpkpopup.interactor.VpkPopupRocketInteractor;
import ru.valvonex.rocket.Rocket;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VpkPopupScreenPresenter_Factory implements Factory<VpkPopupScreenPresenter> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<VpkPopupNavigationInteractor> navigationInteractorProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  public final Provider<VpkPopupRocketInteractor> rocketInteractorProvider;

  public final Provider<NotificationsReadInteractor> notificationsReadInteractorProvider;

  // Keeps the six providers unchanged. No value is fetched until get() runs, so constructing the
  // factory has no effect on the dependencies themselves.
  public VpkPopupScreenPresenter_Factory(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<VpkPopupNavigationInteractor> navigationInteractorProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<VpkPopupRocketInteractor> rocketInteractorProvider,
      Provider<NotificationsReadInteractor> notificationsReadInteractorProvider) {
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.notificationsReadInteractorProvider = notificationsReadInteractorProvider;
  }

  @Override
  public VpkPopupScreenPresenter get() {
    // The arguments follow the presenter constructor's parameter order: rocket, result provider,
    // navigation interactor, base dependencies, rocket interactor, then notifications-read
    // interactor.
    return new VpkPopupScreenPresenter(rocketProvider.get(), screenResultProvider.get(), navigationInteractorProvider.get(), baseScreenDependenciesProvider.get(), rocketInteractorProvider.get(), notificationsReadInteractorProvider.get());
  }
}
