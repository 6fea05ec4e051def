/*
 * Builds PopupCommunicationsScreenPresenter instances for Dagger. The factory holds one Provider
 * for each constructor argument. Each get() asks every provider for a value at that moment and
 * passes the values to a new presenter. Nothing is cached here, so each call to get() yields a
 * separate presenter.
 */
package ru.valvonex.client.screensimpl.screenpopupcommunications;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.interactor.NotificationsReadInteractor;
import ru.valvonex.client.screensimpl.screenpopupcommunications.interactor.PopupCommunicationsNavigationInteractor;
import ru.valvonex.client.screensimpl.screenpopupcommunications.interactor.PopupCommunicationsRocketInteractor;
import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PopupCommunicationsScreenPresenter_Factory implements Factory<PopupCommunicationsScreenPresenter> {
  // The providers are stored as given and are not resolved until get() runs. Building the factory
  // therefore creates none of the dependencies.
  public final Provider<Rocket> rocketProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PopupCommunicationsNavigationInteractor> navigationInteractorProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  public final Provider<PopupCommunicationsRocketInteractor> rocketInteractorProvider;

  public final Provider<NotificationsReadInteractor> notificationsReadInteractorProvider;

  public PopupCommunicationsScreenPresenter_Factory(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PopupCommunicationsNavigationInteractor> navigationInteractorProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<PopupCommunicationsRocketInteractor> rocketInteractorProvider,
      Provider<NotificationsReadInteractor> notificationsReadInteractorProvider) {
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.notificationsReadInteractorProvider = notificationsReadInteractorProvider;
  }

  @Override
  public final PopupCommunicationsScreenPresenter get() {
    // The arguments follow the constructor's parameter order exactly: rocket, screen result
    // provider, navigation interactor, base dependencies, rocket interactor, then notifications
    // read interactor. If the constructor's parameters are reordered or changed, this call must
    // change to match.
    return new PopupCommunicationsScreenPresenter(rocketProvider.get(), screenResultProvider.get(), navigationInteractorProvider.get(), baseScreenDependenciesProvider.get(), rocketInteractorProvider.get(), notificationsReadInteractorProvider.get());
  }
}
