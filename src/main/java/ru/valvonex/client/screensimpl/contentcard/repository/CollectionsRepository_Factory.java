/*
 * Builds CollectionsRepository objects for Dagger from three providers: a cache manager, a
 * version-info runner and a content-card requester. create wraps the providers in a factory, and
 * every get call pulls one value from each and constructs a new repository with them.
 */
package ru.valvonex.client.screensimpl.contentcard.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.mapi.requester.RequesterContentCard;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CollectionsRepository_Factory implements Factory<CollectionsRepository> {
  public final Provider<ICacheManager> cacheProvider;

  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<RequesterContentCard> requesterContentCardProvider;

  private CollectionsRepository_Factory(Provider<ICacheManager> cacheProvider,
      Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<RequesterContentCard> requesterContentCardProvider) {
    this.cacheProvider = cacheProvider;
    this.versionProvider = versionProvider;
    this.requesterContentCardProvider = requesterContentCardProvider;
  }

  @Override
  public CollectionsRepository get() {
    // Values are fetched from the providers on each call rather than kept in the factory, so
    // whether two repositories share a cache manager depends on how that provider is bound.
    return new CollectionsRepository(cacheProvider.get(), versionProvider.get(), requesterContentCardProvider.get());
  }

  public static CollectionsRepository_Factory create(Provider<ICacheManager> cacheProvider,
      Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<RequesterContentCard> requesterContentCardProvider) {
    return new CollectionsRepository_Factory(cacheProvider, versionProvider, requesterContentCardProvider);
  }
}
