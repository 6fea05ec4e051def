/*
 * Dagger Factory for SubscriptionManagementUnsubscribeInteractor. Its one provider supplies the
 * navigation interactor, which is resolved again on each get().
 */
package ru.valvonex.client.screensimpl.screensubscriptionmanagement.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SubscriptionManagementUnsubscribeInteractor_Factory implements Factory<SubscriptionManagementUnsubscribeInteractor> {
  public final Provider<SubscriptionManagementNavigationInteractor> navigationInteractorProvider;

  public SubscriptionManagementUnsubscribeInteractor_Factory(
      Provider<SubscriptionManagementNavigationInteractor> navigationInteractorProvider) {
    this.navigationInteractorProvider = navigationInteractorProvider;
  }

  @Override
  public SubscriptionManagementUnsubscribeInteractor get() {
    // Resolves the provider at call time and forwards the value to newInstance.
    return newInstance(navigationInteractorProvider.get());
  }

  public static SubscriptionManagementUnsubscribeInteractor_Factory create(
      Provider<SubscriptionManagementNavigationInteractor> navigationInteractorProvider) {
    return new SubscriptionManagementUnsubscribeInteractor_Factory(navigationInteractorProvider);
  }

  /**
   * Builds the interactor directly from a ready navigation interactor and bypasses the provider.
   */
  public static SubscriptionManagementUnsubscribeInteractor newInstance(
      SubscriptionManagementNavigationInteractor navigationInteractor) {
    return new SubscriptionManagementUnsubscribeInteractor(navigationInteractor);
  }
}
