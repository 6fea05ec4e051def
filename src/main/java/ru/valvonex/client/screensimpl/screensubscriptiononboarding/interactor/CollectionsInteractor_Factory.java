/*
 * Creates a new CollectionsInteractor on every get() call from three providers: a content
 * repository, an image prefetcher and a VersionInfoProvider.Runner, all resolved only at that
 * moment.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.ContentRepository;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("unchecked")
public final class CollectionsInteractor_Factory implements Factory<CollectionsInteractor> {
  public final Provider<ContentRepository> mContentRepositoryProvider;

  public final Provider<Prefetcher> mPrefetcherProvider;

  /**
   * Despite its name, this field supplies a VersionInfoProvider.Runner, which becomes the
   * interactor's third constructor argument.
   */
  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public CollectionsInteractor_Factory(Provider<ContentRepository> mContentRepositoryProvider,
      Provider<Prefetcher> mPrefetcherProvider,
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider) {
    this.mContentRepositoryProvider = mContentRepositoryProvider;
    this.mPrefetcherProvider = mPrefetcherProvider;
    this.mVersionInfoProvider = mVersionInfoProvider;
  }

  @Override
  public CollectionsInteractor get() {
    // The arguments follow the constructor order of repository, prefetcher and runner, and the
    // three get() calls run in that order.
    return new CollectionsInteractor(mContentRepositoryProvider.get(), mPrefetcherProvider.get(), mVersionInfoProvider.get());
  }
}
