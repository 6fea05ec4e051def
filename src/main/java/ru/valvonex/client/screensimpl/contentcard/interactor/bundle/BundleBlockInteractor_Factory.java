/*
 * Builds a BundleBlockInteractor from seven injected providers whenever the graph asks for one.
 * The constructor only stores the providers, and nothing is resolved until get() runs. get() pulls
 * one value from each provider and passes the values straight to the interactor's constructor. The
 * navigation and rocket factories also take a BundleDataInteractor provider, so whether all of
 * them share one data interactor depends on how that provider is bound, not on this factory.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.bundle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BundleBlockInteractor_Factory implements Factory<BundleBlockInteractor> {
  public final Provider<BundleStateInteractor> mStateInteractorProvider;

  public final Provider<BundleDataInteractor> mDataInteractorProvider;

  public final Provider<BundleNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<BundleRocketInteractor> mRocketInteractorProvider;

  public final Provider<Prefetcher> mPrefetcherProvider;

  public final Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider;

  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  public BundleBlockInteractor_Factory(Provider<BundleStateInteractor> mStateInteractorProvider,
      Provider<BundleDataInteractor> mDataInteractorProvider,
      Provider<BundleNavigationInteractor> mNavigationInteractorProvider,
      Provider<BundleRocketInteractor> mRocketInteractorProvider,
      Provider<Prefetcher> mPrefetcherProvider,
      Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider,
      Provider<ContentParamsHolder> contentParamsHolderProvider) {
    this.mStateInteractorProvider = mStateInteractorProvider;
    this.mDataInteractorProvider = mDataInteractorProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.mPrefetcherProvider = mPrefetcherProvider;
    this.mContentCardInfoInteractorProvider = mContentCardInfoInteractorProvider;
    this.contentParamsHolderProvider = contentParamsHolderProvider;
  }

  @Override
  public BundleBlockInteractor get() {
    // Java evaluates arguments left to right, so the state, data, navigation and rocket
    // interactors are obtained before the prefetcher, info interactor and params holder. Every
    // argument is positional, so this order must match the BundleBlockInteractor constructor's
    // parameter order.
    return new BundleBlockInteractor(mStateInteractorProvider.get(), mDataInteractorProvider.get(), mNavigationInteractorProvider.get(), mRocketInteractorProvider.get(), mPrefetcherProvider.get(), mContentCardInfoInteractorProvider.get(), contentParamsHolderProvider.get());
  }
}
