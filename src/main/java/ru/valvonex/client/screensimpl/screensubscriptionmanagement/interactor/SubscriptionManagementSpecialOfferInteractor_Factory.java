/*
 * Dagger Factory that builds SubscriptionManagementSpecialOfferInteractor from providers for the
 * user controller, the preferences manager and the navigation interactor. get() pulls a fresh
 * value from each provider and passes them to newInstance in constructor order.
 */
package ru.valvonex.client.screensimpl.screensubscriptionmanagement.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.tools.PreferencesManager;

@DaggerGenerated
public final class SubscriptionManagementSpecialOfferInteractor_Factory implements Factory<SubscriptionManagementSpecialOfferInteractor> {
  /**
   * Each get() call asks these providers again, so the scope of each provider decides whether
   * instances are shared.
   */
  public final Provider<UserController> userControllerProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<SubscriptionManagementNavigationInteractor> navigationInteractorProvider;

  public SubscriptionManagementSpecialOfferInteractor_Factory(
      Provider<UserController> userControllerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SubscriptionManagementNavigationInteractor> navigationInteractorProvider) {
    this.userControllerProvider = userControllerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
  }

  @Override
  public SubscriptionManagementSpecialOfferInteractor get() {
    // The argument order must match the constructor: user controller, preferences manager,
    // navigation interactor.
    return newInstance(userControllerProvider.get(), preferencesManagerProvider.get(), navigationInteractorProvider.get());
  }

  /**
   * Static entry point that stores the providers without resolving them.
   */
  public static SubscriptionManagementSpecialOfferInteractor_Factory create(
      Provider<UserController> userControllerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SubscriptionManagementNavigationInteractor> navigationInteractorProvider) {
    return new SubscriptionManagementSpecialOfferInteractor_Factory(userControllerProvider, preferencesManagerProvider, navigationInteractorProvider);
  }

  /**
   * Builds the interactor directly from ready values and bypasses the providers.
   */
  public static SubscriptionManagementSpecialOfferInteractor newInstance(
      UserController userController, PreferencesManager preferencesManager,
      SubscriptionManagementNavigationInteractor navigationInteractor) {
    return new SubscriptionManagementSpecialOfferInteractor(userController, preferencesManager, navigationInteractor);
  }
}
