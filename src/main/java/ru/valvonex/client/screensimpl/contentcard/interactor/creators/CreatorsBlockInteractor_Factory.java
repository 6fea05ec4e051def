/*
 * Builds a CreatorsBlockInteractor from seven providers, three of which supply the navigation,
 * rocket and state interactors built by the sibling factories that follow in this package. The
 * factory stores the providers unresolved and calls each of them only inside get(), in the
 * constructor's parameter order, and each call returns a new block interactor. The creators data
 * interactor and the content params holder are also requested directly, alongside the
 * sub-interactors that take them too.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.creators;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.client.screensimpl.contentcard.interactor.CreatorsDataInteractor;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CreatorsBlockInteractor_Factory implements Factory<CreatorsBlockInteractor> {
  public final Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider;

  public final Provider<CreatorsDataInteractor> mDataInteractorProvider;

  // The navigation, rocket and state providers supply CreatorsNavigationInteractor,
  // CreatorsRocketInteractor and CreatorsStateInteractor, the types that the three factories after
  // this one construct.
  public final Provider<CreatorsNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<Prefetcher> mPrefetcherProvider;

  public final Provider<CreatorsRocketInteractor> mRocketInteractorProvider;

  public final Provider<CreatorsStateInteractor> mStateInteractorProvider;

  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  public CreatorsBlockInteractor_Factory(
      Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider,
      Provider<CreatorsDataInteractor> mDataInteractorProvider,
      Provider<CreatorsNavigationInteractor> mNavigationInteractorProvider,
      Provider<Prefetcher> mPrefetcherProvider,
      Provider<CreatorsRocketInteractor> mRocketInteractorProvider,
      Provider<CreatorsStateInteractor> mStateInteractorProvider,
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
  public CreatorsBlockInteractor get() {
    // Resolves all seven providers left to right on every call. Since no result is kept, two calls
    // give two block interactors, and whether their dependencies are the same objects depends only
    // on what each provider returns.
    return new CreatorsBlockInteractor(mContentCardInfoInteractorProvider.get(), mDataInteractorProvider.get(), mNavigationInteractorProvider.get(), mPrefetcherProvider.get(), mRocketInteractorProvider.get(), mStateInteractorProvider.get(), contentParamsHolderProvider.get());
  }
}
