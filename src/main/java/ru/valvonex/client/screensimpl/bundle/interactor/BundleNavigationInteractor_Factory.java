/*
 * Lets Dagger create BundleNavigationInteractor. The two stored providers are read in get, which
 * builds a new interactor, and so registers a new set of input handlers, on every call.
 */
package ru.valvonex.client.screensimpl.bundle.interactor;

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
public final class BundleNavigationInteractor_Factory implements Factory<BundleNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<UserController> userControllerProvider;

  public BundleNavigationInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<UserController> userControllerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.userControllerProvider = userControllerProvider;
  }

  /**
   * Navigator is fetched before UserController, matching the constructor's parameter order.
   */
  @Override
  public BundleNavigationInteractor get() {
    return new BundleNavigationInteractor(navigatorProvider.get(), userControllerProvider.get());
  }
}
