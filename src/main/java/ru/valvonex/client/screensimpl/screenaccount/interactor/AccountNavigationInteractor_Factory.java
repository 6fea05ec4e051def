/*
 * Dagger factory for AccountNavigationInteractor. It holds a Navigator provider, and each get()
 * pulls a Navigator from that provider and constructs a new interactor, so no instance is reused
 * across calls.
 */
package ru.valvonex.client.screensimpl.screenaccount.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountNavigationInteractor_Factory implements Factory<AccountNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public AccountNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public AccountNavigationInteractor get() {
    return newInstance(navigatorProvider.get());
  }

  // Only wraps the provider and does not resolve it, so no Navigator is obtained until get() runs.
  public static AccountNavigationInteractor_Factory create(Provider<Navigator> navigatorProvider) {
    return new AccountNavigationInteractor_Factory(navigatorProvider);
  }

  // Builds the interactor from a Navigator that is already at hand and skips the provider
  // entirely.
  public static AccountNavigationInteractor newInstance(Navigator navigator) {
    return new AccountNavigationInteractor(navigator);
  }
}
