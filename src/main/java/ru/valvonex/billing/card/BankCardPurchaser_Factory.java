/*
 * Builds a BankCardPurchaser from four providers. The constructor only stores them, and get
 * resolves all four at call time and passes the results to the purchaser's constructor.
 */
package ru.valvonex.billing.card;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BankCardPurchaser_Factory implements Factory<BankCardPurchaser> {
  // The factory holds providers rather than values, so the activity and the other dependencies are
  // looked up only when get runs, not when the factory is built.
  public final Provider<Activity> mActivityProvider;

  public final Provider<BillingRepository> mBillingRepositoryProvider;

  public final Provider<Auth> mAuthProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public BankCardPurchaser_Factory(Provider<Activity> mActivityProvider,
      Provider<BillingRepository> mBillingRepositoryProvider, Provider<Auth> mAuthProvider,
      Provider<StringResourceWrapper> mStringsProvider) {
    this.mActivityProvider = mActivityProvider;
    this.mBillingRepositoryProvider = mBillingRepositoryProvider;
    this.mAuthProvider = mAuthProvider;
    this.mStringsProvider = mStringsProvider;
  }

  @Override
  public BankCardPurchaser get() {
    // Each call creates a new purchaser. The providers are read in the order activity, billing
    // repository, auth, strings, which must match the BankCardPurchaser constructor's parameter
    // order.
    return new BankCardPurchaser(mActivityProvider.get(), mBillingRepositoryProvider.get(), mAuthProvider.get(), mStringsProvider.get());
  }
}
