/*
 * Builds GenresItemsInteractor objects for dependency injection from two providers, one for a
 * GenresItemsRepository and one for a Prefetcher. Both are held unresolved and are only asked for
 * a value when get() builds an interactor.
 */
package ru.valvonex.client.screensimpl.genres.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.genres.repository.GenresItemsRepository;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GenresItemsInteractor_Factory implements Factory<GenresItemsInteractor> {
  public final Provider<GenresItemsRepository> mRepositoryProvider;

  public final Provider<Prefetcher> mPrefetcherProvider;

  public GenresItemsInteractor_Factory(Provider<GenresItemsRepository> mRepositoryProvider,
      Provider<Prefetcher> mPrefetcherProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.mPrefetcherProvider = mPrefetcherProvider;
  }

  @Override
  public GenresItemsInteractor get() {
    // Java evaluates the arguments left to right, so the repository is obtained before the
    // prefetcher; the argument order must match the interactor constructor's parameter order.
    return new GenresItemsInteractor(mRepositoryProvider.get(), mPrefetcherProvider.get());
  }
}
