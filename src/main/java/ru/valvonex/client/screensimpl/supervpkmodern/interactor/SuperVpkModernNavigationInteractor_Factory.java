/*
 * Creates SuperVpkModernNavigationInteractor instances from three providers: a Navigator, a
 * ResourcesWrapper and a UserController. The constructor stores the providers and does not read
 * them. get() resolves each one per call and builds a new interactor without caching it.
 */
package ru.valvonex.client.screensimpl.supervpkmodern.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SuperVpkModernNavigationInteractor_Factory implements Factory<SuperVpkModernNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<ResourcesWrapper> resourcesProvider;

  public final Provider<UserController> userControllerProvider;

  public SuperVpkModernNavigationInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<ResourcesWrapper> resourcesProvider,
      Provider<UserController> userControllerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.resourcesProvider = resourcesProvider;
    this.userControllerProvider = userControllerProvider;
  }

  @Override
  public SuperVpkModernNavigationInteractor get() {
    // The resolved arguments go in the order navigator, resources, user controller, matching the
    // interactor constructor's positions.
    return new SuperVpkModernNavigationInteractor(navigatorProvider.get(), resourcesProvider.get(), userControllerProvider.get());
  }
}
