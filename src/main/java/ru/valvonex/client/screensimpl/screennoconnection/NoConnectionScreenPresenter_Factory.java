/*
 * Builds a NoConnectionScreenPresenter from seven providers. Besides the interactor, Navigator,
 * strings, screen results and error handling shared with the sibling screens, it takes an
 * AliveRunner and a ConnectionController. The constructor stores these providers untouched, so
 * creating the factory has no side effects on the dependencies. Each get() call resolves all seven
 * afresh and constructs a separate presenter, so repeated calls never hand back the same presenter
 * object.
 */
package ru.valvonex.client.screensimpl.screennoconnection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NoConnectionScreenPresenter_Factory implements Factory<NoConnectionScreenPresenter> {
  public final Provider<NoConnectionRocketInteractor> rocketInteractorProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<ConnectionController> connectionControllerProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  /**
   * Parameter order here mirrors the field order and the order in which get() later resolves the
   * providers.
   */
  public NoConnectionScreenPresenter_Factory(Provider<NoConnectionRocketInteractor> rocketInteractorProvider,
      Provider<Navigator> navigatorProvider, Provider<StringResourceWrapper> stringsProvider,
      Provider<AliveRunner> aliveRunnerProvider, Provider<ConnectionController> connectionControllerProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.stringsProvider = stringsProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.connectionControllerProvider = connectionControllerProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
  }

  /**
   * Providers are queried left to right, so the AliveRunner and ConnectionController are obtained
   * after navigation and strings but before the screen-result and error-handler providers. A
   * provider that throws aborts the call without creating a presenter.
   */
  @Override
  public NoConnectionScreenPresenter get() {
    return new NoConnectionScreenPresenter(rocketInteractorProvider.get(), navigatorProvider.get(), stringsProvider.get(), aliveRunnerProvider.get(), connectionControllerProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get());
  }
}
