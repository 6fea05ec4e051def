/*
 * Creates FamilyManagementRocketInteractor objects for injection by combining a string resource
 * wrapper, the Rocket instance, the user controller and the subscription controller. The four
 * providers are stored at construction and resolved only inside get(), which builds a fresh
 * interactor on every call.
 */
package ru.valvonex.client.screensimpl.familymanagement.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FamilyManagementRocketInteractor_Factory implements Factory<FamilyManagementRocketInteractor> {
  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<Rocket> rocketProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  /**
   * Holds the providers without calling them, so building this factory does not require the
   * dependencies to exist yet.
   */
  public FamilyManagementRocketInteractor_Factory(
      Provider<StringResourceWrapper> stringsProvider, Provider<Rocket> rocketProvider,
      Provider<UserController> userControllerProvider,
      Provider<SubscriptionController> subscriptionControllerProvider) {
    this.stringsProvider = stringsProvider;
    this.rocketProvider = rocketProvider;
    this.userControllerProvider = userControllerProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
  }

  @Override
  public FamilyManagementRocketInteractor get() {
    // Provider values are taken in the order strings, rocket, user controller, subscription
    // controller, matching the interactor's constructor.
    return new FamilyManagementRocketInteractor(stringsProvider.get(), rocketProvider.get(), userControllerProvider.get(), subscriptionControllerProvider.get());
  }
}
