/*
 * Creates ProfileContextMenuScreenPresenter objects for Dagger from six stored providers. create()
 * receives the providers once and keeps them in public final fields. get() then resolves all six
 * and calls the presenter constructor. No presenter is kept, so each get() builds a new one with
 * newly resolved dependencies.
 */
package ru.valvonex.client.screensimpl.profilecontextmenu;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProfileContextMenuScreenPresenter_Factory implements Factory<ProfileContextMenuScreenPresenter> {
  public final Provider<ProfileContextMenuRocketInteractor> rocketInteractorProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  /**
   * Private, so instances come only from create(). Providers are stored as given; a null one goes
   * unnoticed until get() dereferences it and throws NullPointerException.
   */
  private ProfileContextMenuScreenPresenter_Factory(
      Provider<ProfileContextMenuRocketInteractor> rocketInteractorProvider,
      Provider<Navigator> navigatorProvider, Provider<StringResourceWrapper> stringsProvider,
      Provider<UserController> userControllerProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.stringsProvider = stringsProvider;
    this.userControllerProvider = userControllerProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
  }

  @Override
  public ProfileContextMenuScreenPresenter get() {
    // Arguments must stay in the presenter constructor's parameter order. They are resolved left
    // to right, so the rocket interactor is obtained first and the error handler last. If one
    // provider throws, the later ones are never asked.
    return new ProfileContextMenuScreenPresenter(rocketInteractorProvider.get(), navigatorProvider.get(), stringsProvider.get(), userControllerProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get());
  }

  /**
   * Takes untyped providers and forwards them by position, so callers must keep the declared
   * order. Two swapped providers still compile and fail only when get() casts a result to the
   * wrong type.
   */
  public static ProfileContextMenuScreenPresenter_Factory create(
      Provider rocketInteractorProvider,
      Provider navigatorProvider, Provider stringsProvider,
      Provider userControllerProvider,
      Provider screenResultProvider,
      Provider presenterErrorHandlerProvider) {
    return new ProfileContextMenuScreenPresenter_Factory(rocketInteractorProvider, navigatorProvider, stringsProvider, userControllerProvider, screenResultProvider, presenterErrorHandlerProvider);
  }
}
