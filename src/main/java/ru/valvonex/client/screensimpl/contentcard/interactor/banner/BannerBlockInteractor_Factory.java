/*
 * Wires a BannerBlockInteractor from seven providers: five from the banner package plus the
 * Prefetcher and the content params holder. It follows the same shape as
 * AdditionalMaterialsBlockInteractor_Factory. Here an audit interactor fills the first slot, where
 * that factory takes product options. The constructor only stores the providers, and get() reads
 * them.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.banner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BannerBlockInteractor_Factory implements Factory<BannerBlockInteractor> {
  /**
   * This provider is listed first because the interactor's constructor takes the audit interactor
   * first, and get() passes its arguments in field order.
   */
  public final Provider<BannerAuditInteractor> mAuditInteractorProvider;

  public final Provider<BannerStateInteractor> mStateInteractorProvider;

  public final Provider<BannerDataInteractor> mDataInteractorProvider;

  public final Provider<BannerNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<BannerRocketInteractor> mRocketInteractorProvider;

  public final Provider<Prefetcher> mPrefetcherProvider;

  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  /**
   * No argument is null-checked, so a missing binding surfaces only on the first get().
   */
  public BannerBlockInteractor_Factory(Provider<BannerAuditInteractor> mAuditInteractorProvider,
      Provider<BannerStateInteractor> mStateInteractorProvider,
      Provider<BannerDataInteractor> mDataInteractorProvider,
      Provider<BannerNavigationInteractor> mNavigationInteractorProvider,
      Provider<BannerRocketInteractor> mRocketInteractorProvider,
      Provider<Prefetcher> mPrefetcherProvider,
      Provider<ContentParamsHolder> contentParamsHolderProvider) {
    this.mAuditInteractorProvider = mAuditInteractorProvider;
    this.mStateInteractorProvider = mStateInteractorProvider;
    this.mDataInteractorProvider = mDataInteractorProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.mPrefetcherProvider = mPrefetcherProvider;
    this.contentParamsHolderProvider = contentParamsHolderProvider;
  }

  @Override
  public BannerBlockInteractor get() {
    // Each invocation makes seven provider calls, evaluated left to right. BannerDataInteractor is
    // requested directly here and can be requested again through the audit, navigation and rocket
    // providers, whose factories each take one too.
    return new BannerBlockInteractor(mAuditInteractorProvider.get(), mStateInteractorProvider.get(), mDataInteractorProvider.get(), mNavigationInteractorProvider.get(), mRocketInteractorProvider.get(), mPrefetcherProvider.get(), contentParamsHolderProvider.get());
  }
}
