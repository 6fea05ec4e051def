/*
 * Builds InfinityFavouritesRepository objects on top of a FavouritesRepository provider: create
 * stores that provider, and each get() call resolves it and wraps the result in a new
 * InfinityFavouritesRepository.
 */
package ru.valvonex.client.screensimpl.infinity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.FavouritesRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InfinityFavouritesRepository_Factory implements Factory {
  // Public, so the provider can be read from outside the factory; final, so it never changes after
  // construction.
  public final Provider<FavouritesRepository> favouritesRepositoryProvider;

  private InfinityFavouritesRepository_Factory(
      Provider<FavouritesRepository> favouritesRepositoryProvider) {
    this.favouritesRepositoryProvider = favouritesRepositoryProvider;
  }

  @Override
  public final Object get() {
    return new InfinityFavouritesRepository(favouritesRepositoryProvider.get());
  }

  public static InfinityFavouritesRepository_Factory create(
      Provider<FavouritesRepository> favouritesRepositoryProvider) {
    return new InfinityFavouritesRepository_Factory(favouritesRepositoryProvider);
  }
}
