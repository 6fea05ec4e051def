/*
 * Builds an AdditionalMaterialsBlockInteractor from seven dependencies, each taken from its own
 * Provider only when get() runs. The constructor just stores the providers, so the factory can
 * exist before any of those objects are created. Every get() call runs the interactor's
 * constructor again and returns a new instance. Whether two results share a dependency is decided
 * by the providers passed in, not here.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.additionalmaterials;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.client.screensimpl.contentcard.interactor.ProductOptionsDataInteractor;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdditionalMaterialsBlockInteractor_Factory implements Factory<AdditionalMaterialsBlockInteractor> {
  /**
   * The fields are public and final. Each is assigned once in the constructor, and any caller can
   * read it to reach the same provider the interactor is fed from.
   */
  public final Provider<ProductOptionsDataInteractor> mProductOptionsDataInteractorProvider;

  public final Provider<AdditionalMaterialsStateInteractor> mStateInteractorProvider;

  public final Provider<AdditionalMaterialsDataInteractor> mDataInteractorProvider;

  public final Provider<AdditionalMaterialsNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<AdditionalMaterialsRocketInteractor> mRocketInteractorProvider;

  public final Provider<Prefetcher> mPrefetcherProvider;

  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  /**
   * The providers are stored in the order the interactor's constructor takes them. None is checked
   * for null, so a null provider fails with a NullPointerException only when get() dereferences
   * it.
   */
  public AdditionalMaterialsBlockInteractor_Factory(
      Provider<ProductOptionsDataInteractor> mProductOptionsDataInteractorProvider,
      Provider<AdditionalMaterialsStateInteractor> mStateInteractorProvider,
      Provider<AdditionalMaterialsDataInteractor> mDataInteractorProvider,
      Provider<AdditionalMaterialsNavigationInteractor> mNavigationInteractorProvider,
      Provider<AdditionalMaterialsRocketInteractor> mRocketInteractorProvider,
      Provider<Prefetcher> mPrefetcherProvider,
      Provider<ContentParamsHolder> contentParamsHolderProvider) {
    this.mProductOptionsDataInteractorProvider = mProductOptionsDataInteractorProvider;
    this.mStateInteractorProvider = mStateInteractorProvider;
    this.mDataInteractorProvider = mDataInteractorProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.mPrefetcherProvider = mPrefetcherProvider;
    this.contentParamsHolderProvider = contentParamsHolderProvider;
  }

  @Override
  public AdditionalMaterialsBlockInteractor get() {
    // Java evaluates arguments left to right, so the providers are asked in field order, from
    // product options first to content params last. If one throws, the later providers are not
    // called and no interactor is built.
    return new AdditionalMaterialsBlockInteractor(mProductOptionsDataInteractorProvider.get(), mStateInteractorProvider.get(), mDataInteractorProvider.get(), mNavigationInteractorProvider.get(), mRocketInteractorProvider.get(), mPrefetcherProvider.get(), contentParamsHolderProvider.get());
  }
}
