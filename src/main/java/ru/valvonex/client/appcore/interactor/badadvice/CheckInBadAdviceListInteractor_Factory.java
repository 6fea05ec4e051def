/*
 * Dagger factory for CheckInBadAdviceListInteractor that builds a fresh interactor on every get(),
 * passing it the repository its single provider returns at call time.
 */
package ru.valvonex.client.appcore.interactor.badadvice;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.repository.badadvice.CheckInBadAdviceListRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckInBadAdviceListInteractor_Factory implements Factory<CheckInBadAdviceListInteractor> {
  public final Provider<CheckInBadAdviceListRepository> mCheckInBadAdviceListRepositoryProvider;

  public CheckInBadAdviceListInteractor_Factory(
      Provider<CheckInBadAdviceListRepository> mCheckInBadAdviceListRepositoryProvider) {
    this.mCheckInBadAdviceListRepositoryProvider = mCheckInBadAdviceListRepositoryProvider;
  }

  @Override
  public CheckInBadAdviceListInteractor get() {
    // No instance is cached here: two get() calls give two interactors, and each one asks the
    // provider again for its repository.
    return new CheckInBadAdviceListInteractor(mCheckInBadAdviceListRepositoryProvider.get());
  }
}
