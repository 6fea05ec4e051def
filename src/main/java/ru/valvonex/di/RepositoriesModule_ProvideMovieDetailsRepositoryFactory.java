/*
 * Supplies the MovieDetailsRepository binding. Each get() resolves an ICacheManager from the
 * stored provider and wraps it in a new MovieDetailsRepositoryImpl.
 */
package ru.valvonex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.rx.MovieDetailsRepository;
import ru.valvonex.modelrepository.rx.MovieDetailsRepositoryImpl;
import ru.valvonex.tools.cache.ICacheManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RepositoriesModule_ProvideMovieDetailsRepositoryFactory implements Factory<MovieDetailsRepository> {
  public final RepositoriesModule module;

  public final Provider<ICacheManager> cacheManagerProvider;

  public RepositoriesModule_ProvideMovieDetailsRepositoryFactory(RepositoriesModule module,
      Provider<ICacheManager> cacheManagerProvider) {
    this.module = module;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public final MovieDetailsRepository get() {
    // Callers see only the MovieDetailsRepository interface, so the concrete
    // MovieDetailsRepositoryImpl type stays inside this factory. No instance is reused between
    // calls.
    return new MovieDetailsRepositoryImpl(cacheManagerProvider.get());
  }
}
