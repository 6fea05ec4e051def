/*
 * Supplies the ContentRepository binding as a Dagger Factory. Each get() call asks the
 * cache-manager provider for an ICacheManager and wraps it in a new ContentRepositoryImpl, which
 * callers see only through the ContentRepository interface.
 */
package ru.valvonex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.rx.ContentRepository;
import ru.valvonex.modelrepository.rx.ContentRepositoryImpl;
import ru.valvonex.tools.cache.ICacheManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RepositoriesModule_ProvideContentRepositoryImplFactory implements Factory<ContentRepository> {
  public final RepositoriesModule module;

  public final Provider<ICacheManager> cacheManagerProvider;

  public RepositoriesModule_ProvideContentRepositoryImplFactory(RepositoriesModule module,
      Provider<ICacheManager> cacheManagerProvider) {
    this.module = module;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public final ContentRepository get() {
    // A fresh ContentRepositoryImpl is built on every call, with no caching in this class. Whether
    // the cache manager is shared between instances depends on what the injected provider returns.
    return new ContentRepositoryImpl(cacheManagerProvider.get());
  }
}
