/*
 * Dagger factory for CreatorsRequestRepository. Each get resolves one version runner and one cache
 * manager from the two providers, in constructor order, and returns a new repository for every
 * call.
 */
package ru.valvonex.client.screensimpl.fadedcontent.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CreatorsRequestRepository_Factory implements Factory<CreatorsRequestRepository> {
  /**
   * Both providers are stored unresolved and queried only in get, so dependencies are fetched when
   * a repository is built.
   */
  public final Provider<VersionInfoProvider.Runner> versionProvider;

  public final Provider<ICacheManager> cacheProvider;

  public CreatorsRequestRepository_Factory(Provider<VersionInfoProvider.Runner> versionProvider,
      Provider<ICacheManager> cacheProvider) {
    this.versionProvider = versionProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public CreatorsRequestRepository get() {
    return new CreatorsRequestRepository(versionProvider.get(), cacheProvider.get());
  }
}
