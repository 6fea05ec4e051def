/*
 * Builds UnsubscribePollScreenPresenter instances as a Dagger Factory. It holds one Provider per
 * constructor parameter, and on each get() it pulls a value from every provider and passes them to
 * the constructor in the same order. Nothing is cached here, so each get() creates a new
 * presenter, and whether the injected values are shared depends on the providers.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepoll;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screensimpl.screenunsubscribepoll.interactor.UnsubscribePollInteractor;
import ru.valvonex.client.screensimpl.screenunsubscribepoll.interactor.UnsubscribePollNavigationInteractor;
import ru.valvonex.client.screensimpl.screenunsubscribepoll.interactor.UnsubscribeSurveyRocketInteractor;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UnsubscribePollScreenPresenter_Factory implements Factory<UnsubscribePollScreenPresenter> {
  /**
   * Providers are stored rather than values, so the providers are only asked for their values when
   * get() runs.
   */
  public final Provider<Rocket> rocketProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  public final Provider<UnsubscribePollNavigationInteractor> navigationInteractorProvider;

  public final Provider<UnsubscribePollInteractor> getPollInteractorProvider;

  public final Provider<StringResourceWrapper> stringResourceWrapperProvider;

  public final Provider<UnsubscribeSurveyRocketInteractor> rocketInteractorProvider;

  /**
   * Takes the seven providers in the presenter's constructor order and stores them unchanged.
   */
  public UnsubscribePollScreenPresenter_Factory(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<UnsubscribePollNavigationInteractor> navigationInteractorProvider,
      Provider<UnsubscribePollInteractor> getPollInteractorProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider,
      Provider<UnsubscribeSurveyRocketInteractor> rocketInteractorProvider) {
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.getPollInteractorProvider = getPollInteractorProvider;
    this.stringResourceWrapperProvider = stringResourceWrapperProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
  }

  @Override
  public final UnsubscribePollScreenPresenter get() {
    // Arguments follow the presenter constructor order: rocket, screen result provider, base
    // dependencies, navigation, poll, strings, rocket interactor. Each type differs, so a
    // misordered argument fails to compile rather than injecting the wrong object.
    return new UnsubscribePollScreenPresenter(rocketProvider.get(), screenResultProvider.get(), baseScreenDependenciesProvider.get(), navigationInteractorProvider.get(), getPollInteractorProvider.get(), stringResourceWrapperProvider.get(), rocketInteractorProvider.get());
  }
}
