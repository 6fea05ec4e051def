/*
 * Builds account purchasers for injection. One provider is held for each constructor argument, and
 * every get call asks each provider for a value and passes the three values to the constructor.
 */
package ru.valvonex.billing.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountPurchaser_Factory implements Factory<AccountPurchaser> {
  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<Auth> authProvider;

  public AccountPurchaser_Factory(Provider<BillingRepository> billingRepositoryProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider, Provider<Auth> authProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.versionInfoProvider = versionInfoProvider;
    this.authProvider = authProvider;
  }

  @Override
  public AccountPurchaser get() {
    // A new purchaser is built on every call. Whether its dependencies are shared between
    // purchasers depends only on what the providers return.
    return new AccountPurchaser(billingRepositoryProvider.get(), versionInfoProvider.get(), authProvider.get());
  }
}
