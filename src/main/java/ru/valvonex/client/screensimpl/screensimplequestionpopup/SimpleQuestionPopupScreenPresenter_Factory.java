/*
 * Supplies SimpleQuestionPopupScreenPresenter instances through Dagger's Factory interface. It
 * holds nine javax.inject providers, one for each presenter constructor argument. get() takes a
 * value from each provider in a fixed order and passes them to newInstance, which calls the
 * presenter constructor in that same order. create is a static route to the constructor, and
 * newInstance builds a presenter from values already at hand, without providers. Each get call
 * asks every provider again, so whether dependencies are shared between presenters depends on how
 * each provider is scoped, not on this class.
 */
package ru.valvonex.client.screensimpl.screensimplequestionpopup;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.UserSettings;
import ru.valvonex.client.appcore.entity.IntentStarter;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screensimpl.screensimplequestionpopup.interactor.ButtonVisibilityInfoInteractor;
import ru.valvonex.client.screensimpl.screensimplequestionpopup.interactor.NavigationInteractor;
import ru.valvonex.client.screensimpl.screensimplequestionpopup.interactor.SimplePopupRocketInteractor;
import ru.valvonex.rocket.Rocket;

public final class SimpleQuestionPopupScreenPresenter_Factory implements Factory<SimpleQuestionPopupScreenPresenter> {
  /**
   * Providers are stored rather than their values, so no dependency is resolved until get() is
   * called.
   */
  private final Provider<Rocket> rocketProvider;

  private final Provider<ScreenResultProvider> screenResultProvider;

  private final Provider<NavigationInteractor> navigationInteractorProvider;

  private final Provider<ResourcesWrapper> resourcesWrapperProvider;

  private final Provider<IntentStarter> intentStarterProvider;

  private final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  private final Provider<ButtonVisibilityInfoInteractor> buttonVisibilityInfoInteractorProvider;

  private final Provider<SimplePopupRocketInteractor> rocketInteractorProvider;

  private final Provider<UserSettings> userSettingsProvider;

  /**
   * Only stores the providers; none is called and none is checked for null here.
   */
  public SimpleQuestionPopupScreenPresenter_Factory(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<NavigationInteractor> navigationInteractorProvider,
      Provider<ResourcesWrapper> resourcesWrapperProvider,
      Provider<IntentStarter> intentStarterProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<ButtonVisibilityInfoInteractor> buttonVisibilityInfoInteractorProvider,
      Provider<SimplePopupRocketInteractor> rocketInteractorProvider,
      Provider<UserSettings> userSettingsProvider) {
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.resourcesWrapperProvider = resourcesWrapperProvider;
    this.intentStarterProvider = intentStarterProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.buttonVisibilityInfoInteractorProvider = buttonVisibilityInfoInteractorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.userSettingsProvider = userSettingsProvider;
  }

  @Override
  public final SimpleQuestionPopupScreenPresenter get() {
    // Every call returns a new presenter and calls each of the nine providers once. The argument
    // order must match newInstance's parameters, which in turn match the presenter constructor.
    return newInstance(rocketProvider.get(), screenResultProvider.get(), navigationInteractorProvider.get(), resourcesWrapperProvider.get(), intentStarterProvider.get(), baseScreenDependenciesProvider.get(), buttonVisibilityInfoInteractorProvider.get(), rocketInteractorProvider.get(), userSettingsProvider.get());
  }

  public static SimpleQuestionPopupScreenPresenter_Factory create(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<NavigationInteractor> navigationInteractorProvider,
      Provider<ResourcesWrapper> resourcesWrapperProvider,
      Provider<IntentStarter> intentStarterProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<ButtonVisibilityInfoInteractor> buttonVisibilityInfoInteractorProvider,
      Provider<SimplePopupRocketInteractor> rocketInteractorProvider,
      Provider<UserSettings> userSettingsProvider) {
    // Delegates to the constructor with the arguments in the same order; no instance is cached.
    return new SimpleQuestionPopupScreenPresenter_Factory(rocketProvider, screenResultProvider, navigationInteractorProvider, resourcesWrapperProvider, intentStarterProvider, baseScreenDependenciesProvider, buttonVisibilityInfoInteractorProvider, rocketInteractorProvider, userSettingsProvider);
  }

  public static SimpleQuestionPopupScreenPresenter newInstance(Rocket rocket,
      ScreenResultProvider screenResultProvider, NavigationInteractor navigationInteractor,
      ResourcesWrapper resourcesWrapper, IntentStarter intentStarter,
      BaseScreenDependencies baseScreenDependencies,
      ButtonVisibilityInfoInteractor buttonVisibilityInfoInteractor,
      SimplePopupRocketInteractor rocketInteractor, UserSettings userSettings) {
    // Passes the arguments straight through to the presenter constructor, unchanged and in order.
    return new SimpleQuestionPopupScreenPresenter(rocket, screenResultProvider, navigationInteractor, resourcesWrapper, intentStarter, baseScreenDependencies, buttonVisibilityInfoInteractor, rocketInteractor, userSettings);
  }
}
