/*
 * A Dagger factory that builds a new AccountManagementConfirmRocketInteractor each time get() is
 * called. It takes three providers: a StringResourceWrapper, a Rocket and a UserController. The
 * constructor only stores them, so nothing is resolved until get() runs.
 */
package ru.valvonex.client.screensimpl.accountmanagement.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.auth.UserController;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountManagementConfirmRocketInteractor_Factory implements Factory<AccountManagementConfirmRocketInteractor> {
  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<Rocket> rocketProvider;

  public final Provider<UserController> userControllerProvider;

  public AccountManagementConfirmRocketInteractor_Factory(
      Provider<StringResourceWrapper> stringsProvider, Provider<Rocket> rocketProvider,
      Provider<UserController> userControllerProvider) {
    this.stringsProvider = stringsProvider;
    this.rocketProvider = rocketProvider;
    this.userControllerProvider = userControllerProvider;
  }

  @Override
  public AccountManagementConfirmRocketInteractor get() {
    // The providers are resolved in the interactor constructor's parameter order: strings, then
    // rocket, then user controller.
    return new AccountManagementConfirmRocketInteractor(stringsProvider.get(), rocketProvider.get(), userControllerProvider.get());
  }
}
