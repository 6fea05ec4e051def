/*
 * Creates a new MetaGenresInteractor on each get() call by resolving a VersionInfoProvider.Runner,
 * a MetaGenresRepository and a Prefetcher from stored providers and passing them in that order.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.screensubscriptiononboarding.repository.MetaGenresRepository;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("unchecked")
public final class MetaGenresInteractor_Factory implements Factory<MetaGenresInteractor> {
  /**
   * Holds the Runner provider, which comes first here, whereas in CollectionsInteractor_Factory
   * the runner is the last argument.
   */
  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public final Provider<MetaGenresRepository> mMetaGenresRepositoryProvider;

  public final Provider<Prefetcher> mPrefetcherProvider;

  public MetaGenresInteractor_Factory(Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
      Provider<MetaGenresRepository> mMetaGenresRepositoryProvider,
      Provider<Prefetcher> mPrefetcherProvider) {
    this.mVersionInfoProvider = mVersionInfoProvider;
    this.mMetaGenresRepositoryProvider = mMetaGenresRepositoryProvider;
    this.mPrefetcherProvider = mPrefetcherProvider;
  }

  @Override
  public MetaGenresInteractor get() {
    // The providers are resolved only here, runner first; a failure in any get() call propagates
    // to the caller and no interactor is created.
    return new MetaGenresInteractor(mVersionInfoProvider.get(), mMetaGenresRepositoryProvider.get(), mPrefetcherProvider.get());
  }
}
