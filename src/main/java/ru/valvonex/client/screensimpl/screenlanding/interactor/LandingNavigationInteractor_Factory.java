/*
 * Dagger factory that builds a LandingNavigationInteractor from a Navigator and a UserController,
 * both pulled from providers only when get() is called.
 */
package ru.valvonex.client.screensimpl.screenlanding.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LandingNavigationInteractor_Factory implements Factory<LandingNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<UserController> userControllerProvider;

  public LandingNavigationInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<UserController> userControllerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.userControllerProvider = userControllerProvider;
  }

  @Override
  public final LandingNavigationInteractor get() {
    // The navigator is requested before the user controller, matching the interactor's constructor
    // order; a new interactor results from every call.
    return new LandingNavigationInteractor(navigatorProvider.get(), userControllerProvider.get());
  }
}
