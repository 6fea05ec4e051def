/*
 * Dagger factory for AccountRocketInteractor. Each get() takes a Rocket from the stored provider
 * and constructs a new interactor, and create() only wraps the provider without resolving it.
 */
package ru.valvonex.client.screensimpl.screenaccount.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountRocketInteractor_Factory implements Factory<AccountRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public AccountRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
    this.rocketProvider = rocketProvider;
  }

  @Override
  public AccountRocketInteractor get() {
    return newInstance(rocketProvider.get());
  }

  public static AccountRocketInteractor_Factory create(Provider<Rocket> rocketProvider) {
    return new AccountRocketInteractor_Factory(rocketProvider);
  }

  // Builds the interactor straight from a ready Rocket and bypasses the provider.
  public static AccountRocketInteractor newInstance(Rocket rocket) {
    return new AccountRocketInteractor(rocket);
  }
}
