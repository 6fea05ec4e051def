/*
 * Dagger factory for PurchaseOptionsActionsInteractor, holding one provider for the screen
 * navigation interactor and one for the purchase parameters.
 */
package ru.valvonex.client.screensimpl.purchaseoptions.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.screensimpl.purchaseoptions.PurchaseParams;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class PurchaseOptionsActionsInteractor_Factory implements Factory<PurchaseOptionsActionsInteractor> {
  public final Provider<PurchaseOptionsScreenNavigationInteractor> mPurchaseOptionsScreenNavigationInteractorProvider;

  public final Provider<PurchaseParams> mPurchaseParamsProvider;

  public PurchaseOptionsActionsInteractor_Factory(
      Provider<PurchaseOptionsScreenNavigationInteractor> mPurchaseOptionsScreenNavigationInteractorProvider,
      Provider<PurchaseParams> mPurchaseParamsProvider) {
    this.mPurchaseOptionsScreenNavigationInteractorProvider = mPurchaseOptionsScreenNavigationInteractorProvider;
    this.mPurchaseParamsProvider = mPurchaseParamsProvider;
  }

  @Override
  public final PurchaseOptionsActionsInteractor get() {
    // Both providers are resolved inside get, in constructor argument order. Each call therefore
    // yields a new actions interactor built from whatever instances those providers return at that
    // moment, and the factory keeps no state between calls.
    return new PurchaseOptionsActionsInteractor(mPurchaseOptionsScreenNavigationInteractorProvider.get(), mPurchaseParamsProvider.get());
  }
}
