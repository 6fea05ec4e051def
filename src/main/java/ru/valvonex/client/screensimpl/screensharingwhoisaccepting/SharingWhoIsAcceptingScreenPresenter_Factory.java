/*
 * Builds SharingWhoIsAcceptingScreenPresenter objects for Dagger from nine Providers given at
 * construction. The constructor only stores them and resolves nothing. Each get() pulls one value
 * from every Provider and passes all nine to the presenter's constructor in a fixed order. The
 * factory keeps no state beyond these references and holds no reference to the presenters it
 * returns.
 */
package ru.valvonex.client.screensimpl.screensharingwhoisaccepting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.UserAccountsController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screens.interactor.ProfilesInteractor;
import ru.valvonex.client.screensimpl.screensharingwhoisaccepting.interactor.SharingWhoIsAcceptingRocketInteractor;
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
public final class SharingWhoIsAcceptingScreenPresenter_Factory implements Factory<SharingWhoIsAcceptingScreenPresenter> {
  public final Provider<Auth> authProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<ProfilesInteractor> profilesInteractorProvider;

  // Supplies this screen's own rocket interactor, the type built by
  // SharingWhoIsAcceptingRocketInteractor_Factory, which is separate from the ProfilesInteractor
  // above.
  public final Provider<SharingWhoIsAcceptingRocketInteractor> rocketInteractorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<UserAccountsController> userAccountsControllerProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  // Providers are stored as given with no null check, so a null Provider surfaces only as a
  // NullPointerException on the first get(). All nine parameter types differ, so a caller that
  // swaps two of them fails to compile rather than miswiring at run time.
  public SharingWhoIsAcceptingScreenPresenter_Factory(Provider<Auth> authProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ProfilesInteractor> profilesInteractorProvider,
      Provider<SharingWhoIsAcceptingRocketInteractor> rocketInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<UserAccountsController> userAccountsControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<ScreenResultProvider> screenResultProvider) {
    this.authProvider = authProvider;
    this.navigatorProvider = navigatorProvider;
    this.profilesInteractorProvider = profilesInteractorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.stringsProvider = stringsProvider;
    this.userAccountsControllerProvider = userAccountsControllerProvider;
    this.userControllerProvider = userControllerProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.screenResultProvider = screenResultProvider;
  }

  @Override
  public SharingWhoIsAcceptingScreenPresenter get() {
    // Java evaluates arguments left to right, so authProvider is asked first and
    // screenResultProvider last. If any Provider throws, the later ones are never asked and no
    // presenter is built. Every successful call constructs a new presenter.
    return new SharingWhoIsAcceptingScreenPresenter(authProvider.get(), navigatorProvider.get(), profilesInteractorProvider.get(), rocketInteractorProvider.get(), stringsProvider.get(), userAccountsControllerProvider.get(), userControllerProvider.get(), presenterErrorHandlerProvider.get(), screenResultProvider.get());
  }
}
