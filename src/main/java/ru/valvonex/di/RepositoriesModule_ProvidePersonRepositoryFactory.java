/*
 * Supplies the PersonRepository binding. On each get() it fetches an ICacheManager from the
 * injected provider and builds a new PersonRepositoryImpl around it.
 */
package ru.valvonex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.rx.PersonRepository;
import ru.valvonex.modelrepository.rx.PersonRepositoryImpl;
import ru.valvonex.tools.cache.ICacheManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RepositoriesModule_ProvidePersonRepositoryFactory implements Factory<PersonRepository> {
  public final RepositoriesModule module;

  public final Provider<ICacheManager> cacheManagerProvider;

  public RepositoriesModule_ProvidePersonRepositoryFactory(RepositoriesModule module,
      Provider<ICacheManager> cacheManagerProvider) {
    this.module = module;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public final PersonRepository get() {
    // The only dependency is the cache manager. The return type is the PersonRepository interface,
    // which hides PersonRepositoryImpl from callers.
    return new PersonRepositoryImpl(cacheManagerProvider.get());
  }
}
