/*
 * Dagger factory for TvCategoriesInteractor. Each get() takes a repository from the provider and
 * passes it to the injectable constructor, returning a new interactor on every call.
 */
package ru.valvonex.client.screensimpl.tvchannels.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.tvchannels.repository.TvCategoriesRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TvCategoriesInteractor_Factory implements Factory<TvCategoriesInteractor> {
  /**
   * This provider is read at each get() call rather than at construction, so the factory can exist
   * before any repository does.
   */
  public final Provider<TvCategoriesRepository> tvCategoriesRepositoryProvider;

  public TvCategoriesInteractor_Factory(
      Provider<TvCategoriesRepository> tvCategoriesRepositoryProvider) {
    this.tvCategoriesRepositoryProvider = tvCategoriesRepositoryProvider;
  }

  @Override
  public TvCategoriesInteractor get() {
    return new TvCategoriesInteractor(tvCategoriesRepositoryProvider.get());
  }
}
