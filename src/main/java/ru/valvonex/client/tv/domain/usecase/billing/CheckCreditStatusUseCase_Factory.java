/*
 * Builds a new CheckCreditStatusUseCase on each get() call. It hands the use case whatever
 * BillingRepository the stored provider yields at that moment, so sharing of the repository is
 * decided by that provider's binding, not here.
 */
package ru.valvonex.client.tv.domain.usecase.billing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.modelrepository.rx.BillingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckCreditStatusUseCase_Factory implements Factory<CheckCreditStatusUseCase> {
  public final Provider<BillingRepository> mBillingRepositoryProvider;

  public CheckCreditStatusUseCase_Factory(Provider<BillingRepository> mBillingRepositoryProvider) {
    this.mBillingRepositoryProvider = mBillingRepositoryProvider;
  }

  @Override
  public final CheckCreditStatusUseCase get() {
    return new CheckCreditStatusUseCase(mBillingRepositoryProvider.get());
  }
}
