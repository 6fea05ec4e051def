/*
 * Dagger Factory that builds a SuperVpkStoriesNavigationInteractor from three stored providers.
 * Each get() asks the navigator, resources and user controller providers for a value, in that
 * order, and passes them to a new interactor, so every call returns a separate instance.
 */
package ru.valvonex.client.screensimpl.supervpkstories.interactor;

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
public final class SuperVpkStoriesNavigationInteractor_Factory implements Factory<SuperVpkStoriesNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<ResourcesWrapper> resourcesProvider;

  public final Provider<UserController> userControllerProvider;

  public SuperVpkStoriesNavigationInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<ResourcesWrapper> resourcesProvider,
      Provider<UserController> userControllerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.resourcesProvider = resourcesProvider;
    this.userControllerProvider = userControllerProvider;
  }

  @Override
  public SuperVpkStoriesNavigationInteractor get() {
    return new SuperVpkStoriesNavigationInteractor(navigatorProvider.get(), resourcesProvider.get(), userControllerProvider.get());
  }
}
