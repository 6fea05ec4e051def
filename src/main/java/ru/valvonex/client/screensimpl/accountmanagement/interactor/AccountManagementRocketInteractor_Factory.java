/*
 * A Dagger factory that produces AccountManagementRocketInteractor from four providers: strings,
 * Rocket, UserController and SubscriptionController. The constructor only stores them, and every
 * get() call resolves all four and builds a new interactor. A change to the interactor's
 * constructor therefore needs a matching field, constructor parameter and get() argument here.
 */
package ru.valvonex.client.screensimpl.accountmanagement.interactor;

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
public final class AccountManagementRocketInteractor_Factory implements Factory<AccountManagementRocketInteractor> {
  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<Rocket> rocketProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public AccountManagementRocketInteractor_Factory(Provider<StringResourceWrapper> stringsProvider,
      Provider<Rocket> rocketProvider, Provider<UserController> userControllerProvider,
      Provider<SubscriptionController> subscriptionControllerProvider) {
    this.stringsProvider = stringsProvider;
    this.rocketProvider = rocketProvider;
    this.userControllerProvider = userControllerProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
  }

  @Override
  public AccountManagementRocketInteractor get() {
    // The four providers are resolved left to right in the interactor's parameter order. If any
    // one of them throws, no interactor is built and the exception reaches the caller.
    return new AccountManagementRocketInteractor(stringsProvider.get(), rocketProvider.get(), userControllerProvider.get(), subscriptionControllerProvider.get());
  }
}
