/*
 * Dagger factory that assembles a GupNavigationInteractor from three providers: navigator, string
 * resource wrapper and user controller. Each call to get resolves all three and constructs a new
 * interactor.
 */
package ru.valvonex.client.screensimpl.screensubscriptionmanagement.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.tools.StringResourceWrapper;

public final class GupNavigationInteractor_Factory implements Factory<GupNavigationInteractor> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<StringResourceWrapper> stringsProvider;

  private final Provider<UserController> userControllerProvider;

  public GupNavigationInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<StringResourceWrapper> stringsProvider, Provider<UserController> userControllerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.stringsProvider = stringsProvider;
    this.userControllerProvider = userControllerProvider;
  }

  @Override
  public GupNavigationInteractor get() {
    // Providers are resolved in constructor argument order, so a failure in an earlier provider
    // stops the later ones from being queried.
    return newInstance(navigatorProvider.get(), stringsProvider.get(), userControllerProvider.get());
  }

  public static GupNavigationInteractor_Factory create(Provider<Navigator> navigatorProvider,
      Provider<StringResourceWrapper> stringsProvider, Provider<UserController> userControllerProvider) {
    // create only stores the providers; no dependency is resolved until get runs.
    return new GupNavigationInteractor_Factory(navigatorProvider, stringsProvider, userControllerProvider);
  }

  public static GupNavigationInteractor newInstance(Navigator navigator,
      StringResourceWrapper strings, UserController userController) {
    // Constructs the interactor from ready dependencies without providers; get delegates here.
    return new GupNavigationInteractor(navigator, strings, userController);
  }
}
