/*
 * A Dagger factory for AccountManagementNavigationInteractor that keeps the Navigator provider.
 * Each get() call resolves it and passes the result to a new interactor.
 */
package ru.valvonex.client.screensimpl.accountmanagement.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountManagementNavigationInteractor_Factory implements Factory<AccountManagementNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public AccountManagementNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public AccountManagementNavigationInteractor get() {
    // Nothing is cached here, so whether the navigator is shared depends on how its provider was
    // scoped.
    return new AccountManagementNavigationInteractor(navigatorProvider.get());
  }
}
