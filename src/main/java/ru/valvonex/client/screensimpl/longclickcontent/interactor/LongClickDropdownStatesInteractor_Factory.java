/*
 * Builds a LongClickDropdownStatesInteractor for Dagger from a CheckInFavouriteRepository, a
 * CheckContentRateInteractor and a CheckInBadAdviceListInteractor. The constructor stores the
 * three providers, and get() queries all three and passes their values in that order. The rate
 * interactor is the type CheckContentRateInteractor_Factory builds. The resulting states
 * interactor is in turn an input of LongClickContentScreenPresenter_Factory.
 */
package ru.valvonex.client.screensimpl.longclickcontent.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.interactor.badadvice.CheckInBadAdviceListInteractor;
import ru.valvonex.client.screens.repository.CheckInFavouriteRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LongClickDropdownStatesInteractor_Factory implements Factory<LongClickDropdownStatesInteractor> {
  public final Provider<CheckInFavouriteRepository> mCheckInFavouriteRepositoryProvider;

  public final Provider<CheckContentRateInteractor> mCheckContentRateInteractorProvider;

  public final Provider<CheckInBadAdviceListInteractor> mCheckInBadAdviceListInteractorProvider;

  public LongClickDropdownStatesInteractor_Factory(
      Provider<CheckInFavouriteRepository> mCheckInFavouriteRepositoryProvider,
      Provider<CheckContentRateInteractor> mCheckContentRateInteractorProvider,
      Provider<CheckInBadAdviceListInteractor> mCheckInBadAdviceListInteractorProvider) {
    this.mCheckInFavouriteRepositoryProvider = mCheckInFavouriteRepositoryProvider;
    this.mCheckContentRateInteractorProvider = mCheckContentRateInteractorProvider;
    this.mCheckInBadAdviceListInteractorProvider = mCheckInBadAdviceListInteractorProvider;
  }

  @Override
  public LongClickDropdownStatesInteractor get() {
    // The favourite, rate and bad-advice dependencies are resolved left to right, so a failure in
    // an earlier provider leaves the later ones unasked and creates no interactor.
    return new LongClickDropdownStatesInteractor(mCheckInFavouriteRepositoryProvider.get(), mCheckContentRateInteractorProvider.get(), mCheckInBadAdviceListInteractorProvider.get());
  }
}
