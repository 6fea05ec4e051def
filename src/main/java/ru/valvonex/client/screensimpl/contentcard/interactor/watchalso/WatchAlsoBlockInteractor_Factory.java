/*
 * Builds a WatchAlsoBlockInteractor from seven injected providers, one for each constructor
 * argument. The constructor only stores the providers, and no dependency is fetched until get()
 * runs. Each get() call asks every provider again and returns a new interactor, so this factory
 * keeps no instance of its own. The sibling factories in this package also build the data,
 * navigation, rocket and state interactors it takes. Whether get() receives shared or fresh copies
 * of these is decided by the providers passed in.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.watchalso;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WatchAlsoBlockInteractor_Factory implements Factory<WatchAlsoBlockInteractor> {
  // The fields are final, so the providers are fixed for the factory's life. None is checked for
  // null here, so a null provider only fails with a NullPointerException when get() calls it.
  public final Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider;

  public final Provider<WatchAlsoDataInteractor> mDataInteractorProvider;

  public final Provider<WatchAlsoNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<Prefetcher> mPrefetcherProvider;

  public final Provider<WatchAlsoRocketInteractor> mRocketInteractorProvider;

  public final Provider<WatchAlsoStateInteractor> mStateInteractorProvider;

  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  public WatchAlsoBlockInteractor_Factory(
      Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider,
      Provider<WatchAlsoDataInteractor> mDataInteractorProvider,
      Provider<WatchAlsoNavigationInteractor> mNavigationInteractorProvider,
      Provider<Prefetcher> mPrefetcherProvider,
      Provider<WatchAlsoRocketInteractor> mRocketInteractorProvider,
      Provider<WatchAlsoStateInteractor> mStateInteractorProvider,
      Provider<ContentParamsHolder> contentParamsHolderProvider) {
    this.mContentCardInfoInteractorProvider = mContentCardInfoInteractorProvider;
    this.mDataInteractorProvider = mDataInteractorProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.mPrefetcherProvider = mPrefetcherProvider;
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.mStateInteractorProvider = mStateInteractorProvider;
    this.contentParamsHolderProvider = contentParamsHolderProvider;
  }

  @Override
  public WatchAlsoBlockInteractor get() {
    // Java evaluates these arguments left to right, so the providers are called in declared order,
    // which must match the interactor constructor's parameter order.
    return new WatchAlsoBlockInteractor(mContentCardInfoInteractorProvider.get(), mDataInteractorProvider.get(), mNavigationInteractorProvider.get(), mPrefetcherProvider.get(), mRocketInteractorProvider.get(), mStateInteractorProvider.get(), contentParamsHolderProvider.get());
  }
}
