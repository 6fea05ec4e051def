/*
 * Builds SomethingWentWrongScreenPresenter objects for Dagger from eight Providers. These include
 * this screen's own navigation and rocket interactors as well as a Navigator. Construction only
 * stores the Providers. get() resolves each of them once and passes the results into a new
 * presenter, so the factory keeps no state between calls beyond those references.
 */
package ru.valvonex.client.screensimpl.screensomethingwentwrong;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.interactor.SupportInfoInteractor;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.screensomethingwentwrong.interactor.SomethingWentWrongNavigationInteractor;
import ru.valvonex.client.screensimpl.screensomethingwentwrong.interactor.SomethingWentWrongRocketInteractor;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SomethingWentWrongScreenPresenter_Factory implements Factory<SomethingWentWrongScreenPresenter> {
  public final Provider<SomethingWentWrongNavigationInteractor> navigationInteractorProvider;

  public final Provider<SomethingWentWrongRocketInteractor> rocketInteractorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<SupportInfoInteractor> supportInfoInteractorProvider;

  // This is separate from navigationInteractorProvider: it supplies the Navigator itself, and the
  // presenter receives both.
  public final Provider<Navigator> navigatorProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  // Parameter order mirrors the argument order in get(). All eight types differ, so a caller that
  // mixes two of them up fails at compile time instead of wiring the wrong dependency.
  public SomethingWentWrongScreenPresenter_Factory(
      Provider<SomethingWentWrongNavigationInteractor> navigationInteractorProvider,
      Provider<SomethingWentWrongRocketInteractor> rocketInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<UserController> userControllerProvider,
      Provider<SupportInfoInteractor> supportInfoInteractorProvider,
      Provider<Navigator> navigatorProvider, Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.stringsProvider = stringsProvider;
    this.userControllerProvider = userControllerProvider;
    this.supportInfoInteractorProvider = supportInfoInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
  }

  @Override
  public SomethingWentWrongScreenPresenter get() {
    // Arguments are evaluated left to right, so the navigation interactor is requested first and
    // the error handler last. If one Provider throws, the rest stay unrequested and no presenter
    // is created. Each call yields a new presenter.
    return new SomethingWentWrongScreenPresenter(navigationInteractorProvider.get(), rocketInteractorProvider.get(), stringsProvider.get(), userControllerProvider.get(), supportInfoInteractorProvider.get(), navigatorProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get());
  }
}
