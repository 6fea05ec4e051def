/*
 * Creates a LogoutScreenPresenter from eight providers: Auth, the logout rocket interactor,
 * Navigator, string resources, UserController, AbTestsManager, ScreenResultProvider and
 * PresenterErrorHandler. The constructor only records the providers, and resolution is deferred to
 * get(). Because the factory stores no result, each call yields a distinct presenter object.
 * Whether the injected dependencies are shared between presenters depends on how their own
 * providers are bound.
 */
package ru.valvonex.client.screensimpl.screenlogout;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LogoutScreenPresenter_Factory implements Factory<LogoutScreenPresenter> {
  public final Provider<Auth> authProvider;

  public final Provider<LogoutRocketInteractor> rocketInteractorProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<AbTestsManager> abTestsManagerProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  /**
   * All eight providers are assigned before any is used, so get() can be called as soon as
   * construction finishes. Nothing here checks for null providers.
   */
  public LogoutScreenPresenter_Factory(Provider<Auth> authProvider,
      Provider<LogoutRocketInteractor> rocketInteractorProvider, Provider<Navigator> navigatorProvider,
      Provider<StringResourceWrapper> stringsProvider, Provider<UserController> userControllerProvider,
      Provider<AbTestsManager> abTestsManagerProvider, Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    this.authProvider = authProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.stringsProvider = stringsProvider;
    this.userControllerProvider = userControllerProvider;
    this.abTestsManagerProvider = abTestsManagerProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
  }

  /**
   * Eight provider lookups happen per call, in field order from Auth to PresenterErrorHandler,
   * matching the presenter's parameter list. An exception from any lookup propagates out of get()
   * and no presenter is returned.
   */
  @Override
  public LogoutScreenPresenter get() {
    return new LogoutScreenPresenter(authProvider.get(), rocketInteractorProvider.get(), navigatorProvider.get(), stringsProvider.get(), userControllerProvider.get(), abTestsManagerProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get());
  }
}
