/*
 * Dagger factory that builds a ShareContentNavigationInteractor on demand: each get() call reads
 * the navigator, resources wrapper and user controller from their providers and passes them to a
 * new interactor, so the factory itself keeps no instance between calls.
 */
package ru.valvonex.client.screensimpl.sharecontent.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShareContentNavigationInteractor_Factory implements Factory<ShareContentNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<ResourcesWrapper> resourcesProvider;

  public final Provider<UserController> userControllerProvider;

  public ShareContentNavigationInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<ResourcesWrapper> resourcesProvider,
      Provider<UserController> userControllerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.resourcesProvider = resourcesProvider;
    this.userControllerProvider = userControllerProvider;
  }

  @Override
  public ShareContentNavigationInteractor get() {
    // Provider order must match the interactor's constructor parameters, and a new interactor is
    // returned on every call.
    return new ShareContentNavigationInteractor(navigatorProvider.get(), resourcesProvider.get(), userControllerProvider.get());
  }
}
