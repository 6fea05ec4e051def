/*
 * Supplies SimilarRepository objects to Dagger from four providers: a cache manager, a version
 * runner and two separate requester types, RequesterContentCardFlow and FlowRequester. create()
 * stores them untouched, and each get() pulls one value from each and builds a new repository, so
 * no instance is cached here.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.mapi.requester.FlowRequester;
import ru.valvonex.mapi.requester.RequesterContentCardFlow;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SimilarRepository_Factory implements Factory<SimilarRepository> {
  public final Provider<ICacheManager> cacheProvider;

  public final Provider<VersionInfoProvider.Runner> versionProvider;

  // The two requester providers have different types, so the compiler keeps them from being passed
  // in each other's place.
  public final Provider<RequesterContentCardFlow> requesterContentCardFlowProvider;

  public final Provider<FlowRequester> requesterFlowProvider;

  private SimilarRepository_Factory(Provider<ICacheManager> cacheProvider,
      Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<RequesterContentCardFlow> requesterContentCardFlowProvider,
      Provider<FlowRequester> requesterFlowProvider) {
    this.cacheProvider = cacheProvider;
    this.versionProvider = versionProvider;
    this.requesterContentCardFlowProvider = requesterContentCardFlowProvider;
    this.requesterFlowProvider = requesterFlowProvider;
  }

  @Override
  public final SimilarRepository get() {
    // Arguments are evaluated left to right, so the cache provider is asked first and the
    // FlowRequester provider last; if one throws, the later providers are not called and no
    // repository is built.
    return new SimilarRepository(cacheProvider.get(), versionProvider.get(), requesterContentCardFlowProvider.get(), requesterFlowProvider.get());
  }

  // The private constructor makes this the only entry point; a null provider is accepted here and
  // only fails inside get().
  public static SimilarRepository_Factory create(Provider<ICacheManager> cacheProvider,
      Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<RequesterContentCardFlow> requesterContentCardFlowProvider,
      Provider<FlowRequester> requesterFlowProvider) {
    return new SimilarRepository_Factory(cacheProvider, versionProvider, requesterContentCardFlowProvider, requesterFlowProvider);
  }
}
