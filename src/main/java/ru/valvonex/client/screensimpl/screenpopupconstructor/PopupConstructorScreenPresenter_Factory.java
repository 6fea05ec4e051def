/*
 * Builds a PopupConstructorScreenPresenter from eight providers. The constructor stores one
 * provider per dependency. Each get() call asks every provider for a value and passes the eight
 * values to the presenter constructor in a fixed order. The factory keeps no instance of its own,
 * so each get() yields a new presenter, and whether dependencies are shared between presenters is
 * decided by the providers, not here. Every field is dereferenced in get() without a check, so all
 * eight providers must be non-null when the factory is built.
 */
package ru.valvonex.client.screensimpl.screenpopupconstructor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.UserSettings;
import ru.valvonex.client.IntentStarter;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screensimpl.screenpopupconstructor.interactor.PopupConstructorNavigationInteractor;
import ru.valvonex.client.screensimpl.screenpopupconstructor.interactor.PopupConstructorRocketInteractor;
import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PopupConstructorScreenPresenter_Factory implements Factory<PopupConstructorScreenPresenter> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PopupConstructorNavigationInteractor> navigationInteractorProvider;

  public final Provider<ResourcesWrapper> resourcesProvider;

  public final Provider<IntentStarter> intentStarterProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  public final Provider<PopupConstructorRocketInteractor> rocketInteractorProvider;

  public final Provider<UserSettings> userSettingsProvider;

  /**
   * Parameter order mirrors the presenter constructor's parameter order. Providers are kept, not
   * resolved, so nothing is created until get() runs.
   */
  public PopupConstructorScreenPresenter_Factory(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PopupConstructorNavigationInteractor> navigationInteractorProvider,
      Provider<ResourcesWrapper> resourcesProvider,
      Provider<IntentStarter> intentStarterProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<PopupConstructorRocketInteractor> rocketInteractorProvider,
      Provider<UserSettings> userSettingsProvider) {
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.resourcesProvider = resourcesProvider;
    this.intentStarterProvider = intentStarterProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.userSettingsProvider = userSettingsProvider;
  }

  @Override
  public PopupConstructorScreenPresenter get() {
    // Providers are resolved left to right, rocket first and user settings last, so any side
    // effects of resolving them happen in that order and a failure in one stops the rest.
    return new PopupConstructorScreenPresenter(rocketProvider.get(), screenResultProvider.get(), navigationInteractorProvider.get(), resourcesProvider.get(), intentStarterProvider.get(), baseScreenDependenciesProvider.get(), rocketInteractorProvider.get(), userSettingsProvider.get());
  }
}
