/*
 * Builds a BroadcastInfoInteractor from three injected providers. The constructor only stores
 * them, and each get() call pulls one value from each provider and passes them to the interactor's
 * constructor. Nothing is cached here, so whether two built interactors share a repository,
 * prefetcher or resources wrapper depends only on the providers given.
 */
package ru.valvonex.client.screensimpl.broadcast.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.modelrepository.rx.BroadcastsRepository;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BroadcastInfoInteractor_Factory implements Factory<BroadcastInfoInteractor> {
  public final Provider<BroadcastsRepository> mRepositoryProvider;

  public final Provider<Prefetcher> mPrefetcherProvider;

  public final Provider<ResourcesWrapper> mStringResourcesWrapperProvider;

  public BroadcastInfoInteractor_Factory(
      Provider<BroadcastsRepository> mRepositoryProvider,
      Provider<Prefetcher> mPrefetcherProvider,
      Provider<ResourcesWrapper> mStringResourcesWrapperProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.mPrefetcherProvider = mPrefetcherProvider;
    this.mStringResourcesWrapperProvider = mStringResourcesWrapperProvider;
  }

  @Override
  public BroadcastInfoInteractor get() {
    // Providers are resolved in the order repository, prefetcher, resources wrapper, which must
    // match the parameter order of the BroadcastInfoInteractor constructor.
    return new BroadcastInfoInteractor(mRepositoryProvider.get(), mPrefetcherProvider.get(), mStringResourcesWrapperProvider.get());
  }
}
