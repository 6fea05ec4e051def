/*
 * Dagger factory that builds a CompilationsRepositoryImpl around a MovieDetailsRepository fetched
 * from its provider each time get runs.
 */
package ru.valvonex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.rx.MovieDetailsRepository;
import ru.valvonex.modelrepository.rx.compilations.CompilationsRepositoryImpl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RepositoriesModule_CompilationsRepositoryFactory implements Factory {
  public final RepositoriesModule module;

  // Its result is handed to the constructor unchanged; this factory does not inspect it.
  public final Provider<MovieDetailsRepository> repositoryProvider;

  public RepositoriesModule_CompilationsRepositoryFactory(RepositoriesModule module,
      Provider<MovieDetailsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final Object get() {
    // Fetched before the module check, so a provider failure is reported first.
    MovieDetailsRepository repository = repositoryProvider.get();
    // fails fast when the module is null
    module.getClass();
    // A fresh wrapper on each call, around whatever repository the provider supplied.
    return new CompilationsRepositoryImpl(repository);
  }
}
