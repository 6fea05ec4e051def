/*
 * Dagger-generated factory that keeps one Provider per constructor dependency and, on each get(),
 * asks every provider for an instance and builds a new SubscriptionManagementNavigationInteractor
 * from them. Nothing is cached here, so any reuse comes from the providers or the component's
 * scoping.
 */
package ru.valvonex.client.screensimpl.screensubscriptionmanagement.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionManagementNavigationInteractor_Factory implements Factory<SubscriptionManagementNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<ResourcesWrapper> resourcesProvider;

  public final Provider<UserController> userControllerProvider;

  public SubscriptionManagementNavigationInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<ResourcesWrapper> resourcesProvider,
      Provider<UserController> userControllerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.resourcesProvider = resourcesProvider;
    this.userControllerProvider = userControllerProvider;
  }

  @Override
  public SubscriptionManagementNavigationInteractor get() {
    // Arguments follow the constructor's order: navigator, resources, user controller.
    return new SubscriptionManagementNavigationInteractor(navigatorProvider.get(), resourcesProvider.get(), userControllerProvider.get());
  }
}
