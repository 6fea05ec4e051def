/*
 * Dagger factory for SessionDiedScreenPresenter. The constructor stores five providers: the
 * session-died rocket interactor, navigator, strings, screen result provider and error handler.
 * get() resolves each of them and hands them to a new presenter, so the presenter's collaborators
 * come from whatever bindings back these providers.
 */
package ru.valvonex.client.screensimple.screensessiondied;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionDiedScreenPresenter_Factory implements Factory<SessionDiedScreenPresenter> {
  public final Provider<SessionDiedRocketInteractor> rocketInteractorProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  /**
   * Parameter order here fixes which provider lands in which field; get() relies on that order
   * when it calls the presenter constructor.
   */
  public SessionDiedScreenPresenter_Factory(
      Provider<SessionDiedRocketInteractor> rocketInteractorProvider,
      Provider<Navigator> navigatorProvider, Provider<StringResourceWrapper> stringsProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.stringsProvider = stringsProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
  }

  @Override
  public SessionDiedScreenPresenter get() {
    // Each call returns a new presenter, and every dependency is fetched anew, so whether
    // presenters share a navigator or an error handler depends on the scope of those bindings, not
    // on this factory.
    return new SessionDiedScreenPresenter(rocketInteractorProvider.get(), navigatorProvider.get(), stringsProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get());
  }
}
