/*
 * Dagger factory for BundleGetMultiPurchaseOptionsInteractor: each get call asks its provider for
 * a MultiPurchaseOptionsRepository and passes it to a fresh interactor.
 */
package ru.valvonex.client.screensimpl.bundle.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.bundle.repository.MultiPurchaseOptionsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BundleGetMultiPurchaseOptionsInteractor_Factory implements Factory<BundleGetMultiPurchaseOptionsInteractor> {
  public final Provider<MultiPurchaseOptionsRepository> mMultiPurchaseOptionsRepositoryProvider;

  public BundleGetMultiPurchaseOptionsInteractor_Factory(
      Provider<MultiPurchaseOptionsRepository> mMultiPurchaseOptionsRepositoryProvider) {
    this.mMultiPurchaseOptionsRepositoryProvider = mMultiPurchaseOptionsRepositoryProvider;
  }

  @Override
  public BundleGetMultiPurchaseOptionsInteractor get() {
    // The repository is fetched on every call, not at construction, so the binding is resolved
    // only when an interactor is actually requested.
    return new BundleGetMultiPurchaseOptionsInteractor(mMultiPurchaseOptionsRepositoryProvider.get());
  }
}
