/*
 * Supplies CollectionsRepository objects to Dagger from three providers, a cache manager, a
 * version runner and a content-card flow requester. create() stores them without touching them,
 * and each get() pulls one value from each provider and builds a new repository, so no instance is
 * kept or reused here.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class CollectionsRepository_Factory implements Factory<CollectionsRepository> {
  // The three providers are final and set once in the constructor, so a factory is bound for life
  // to the providers passed to create().
  public final Provider<ICacheManager> cacheProvider;

  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<RequesterContentCardFlow> requesterContentCardFlowProvider;

  private CollectionsRepository_Factory(Provider<ICacheManager> cacheProvider,
      Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<RequesterContentCardFlow> requesterContentCardFlowProvider) {
    this.cacheProvider = cacheProvider;
    this.versionProvider = versionProvider;
    this.requesterContentCardFlowProvider = requesterContentCardFlowProvider;
  }

  @Override
  public final CollectionsRepository get() {
    // Java evaluates the arguments left to right, so the cache provider is asked first and the
    // requester provider last; a failing provider stops construction before any later one is
    // called.
    return new CollectionsRepository(cacheProvider.get(), versionProvider.get(), requesterContentCardFlowProvider.get());
  }

  // The only way to build this factory, since the constructor is private; no argument is checked
  // here, so a null provider only fails later, inside get().
  public static CollectionsRepository_Factory create(Provider<ICacheManager> cacheProvider,
      Provider<VersionInfoProvider.Runner> versionProvider, Provider<RequesterContentCardFlow> requesterContentCardFlowProvider) {
    return new CollectionsRepository_Factory(cacheProvider, versionProvider, requesterContentCardFlowProvider);
  }
}
