/*
 * Builds VibeSearchRocketInteractor instances for the Dagger graph from four injected providers.
 * create wraps the providers once. Each later get() asks every provider for a value and passes the
 * four results straight to the interactor's constructor, so nothing is resolved until get() runs.
 */
package ru.valvonex.client.screensimpl.vibesearch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.vibesearch.interactor.LiveSearchInteractor;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VibeSearchRocketInteractor_Factory implements Factory<VibeSearchRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<VibeStateController> vibeStateControllerProvider;

  public final Provider<LiveSearchInteractor> liveSearchInteractorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  /**
   * Private, so create is the only way to obtain this factory.
   */
  private VibeSearchRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<VibeStateController> vibeStateControllerProvider,
      Provider<LiveSearchInteractor> liveSearchInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.rocketProvider = rocketProvider;
    this.vibeStateControllerProvider = vibeStateControllerProvider;
    this.liveSearchInteractorProvider = liveSearchInteractorProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public VibeSearchRocketInteractor get() {
    // Providers are read in constructor-argument order on every call, so each call yields a new
    // interactor. Whether the Rocket, controller, search interactor and strings are shared between
    // interactors depends only on what the passed providers return.
    return new VibeSearchRocketInteractor(rocketProvider.get(), vibeStateControllerProvider.get(), liveSearchInteractorProvider.get(), stringsProvider.get());
  }

  public static VibeSearchRocketInteractor_Factory create(
      Provider<Rocket> rocketProvider,
      Provider<VibeStateController> vibeStateControllerProvider,
      Provider<LiveSearchInteractor> liveSearchInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    return new VibeSearchRocketInteractor_Factory(rocketProvider, vibeStateControllerProvider, liveSearchInteractorProvider, stringsProvider);
  }
}
