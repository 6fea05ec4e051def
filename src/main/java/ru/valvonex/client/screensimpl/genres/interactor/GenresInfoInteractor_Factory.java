/*
 * Builds GenresInfoInteractor objects for dependency injection. The only input is a
 * GenresInfoRepository, which is taken from the stored provider on each get() call rather than in
 * the constructor, so the repository's own binding decides whether interactors share one.
 */
package ru.valvonex.client.screensimpl.genres.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.genres.repository.GenresInfoRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GenresInfoInteractor_Factory implements Factory<GenresInfoInteractor> {
  public final Provider<GenresInfoRepository> mGenresInfoRepositoryProvider;

  public GenresInfoInteractor_Factory(Provider<GenresInfoRepository> mGenresInfoRepositoryProvider) {
    this.mGenresInfoRepositoryProvider = mGenresInfoRepositoryProvider;
  }

  @Override
  public GenresInfoInteractor get() {
    // The repository is fetched at build time, so a provider that throws fails here, not when the
    // factory is made.
    return new GenresInfoInteractor(mGenresInfoRepositoryProvider.get());
  }
}
