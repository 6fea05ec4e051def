/*
 * Builds the purchaser this factory is typed for from four providers, one per constructor
 * argument. Either the constructor or the static create method stores the providers. Each get call
 * then pulls a value from every provider and passes them to the purchaser's constructor. Nothing
 * is built until get is called.
 */
package ru.valvonex.billing.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SberPurchaser_Factory implements Factory<SberPurchaser> {
  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public final Provider<BillingRepository> mBillingRepositoryProvider;

  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  public final Provider<CheckCreditStatusInteractor> mCheckCreditStatusInteractorProvider;

  public SberPurchaser_Factory(Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
      Provider<BillingRepository> mBillingRepositoryProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider,
      Provider<CheckCreditStatusInteractor> mCheckCreditStatusInteractorProvider) {
    this.mVersionInfoProvider = mVersionInfoProvider;
    this.mBillingRepositoryProvider = mBillingRepositoryProvider;
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
    this.mCheckCreditStatusInteractorProvider = mCheckCreditStatusInteractorProvider;
  }

  @Override
  public SberPurchaser get() {
    // Argument order must match the purchaser constructor: version info, billing repository,
    // subscription controller, then credit-status interactor. Every call builds a new purchaser.
    return new SberPurchaser(mVersionInfoProvider.get(), mBillingRepositoryProvider.get(), mSubscriptionControllerProvider.get(), mCheckCreditStatusInteractorProvider.get());
  }

  // Takes the credit-status interactor's own factory as the fourth argument and passes it where a
  // Provider of that interactor is expected. That factory therefore supplies the interactor each
  // time get runs.
  public static SberPurchaser_Factory create(
          Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
          Provider<BillingRepository> mBillingRepositoryProvider,
          Provider<SubscriptionController> mSubscriptionControllerProvider,
          CheckCreditStatusInteractor_Factory mCheckCreditStatusInteractorProvider) {
    return new SberPurchaser_Factory(mVersionInfoProvider, mBillingRepositoryProvider, mSubscriptionControllerProvider, mCheckCreditStatusInteractorProvider);
  }
}
