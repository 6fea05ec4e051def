/*
 * Supplies ActionsRepository objects to Dagger: create() wraps a FavouritesRepository provider,
 * and each get() asks that provider for a value and builds a new repository around it, so this
 * factory never hands out the same instance twice.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.FavouritesRepository;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActionsRepository_Factory implements Factory<ActionsRepository> {
  public final Provider<FavouritesRepository> favouritesRepositoryProvider;

  private ActionsRepository_Factory(Provider<FavouritesRepository> favouritesRepositoryProvider) {
    this.favouritesRepositoryProvider = favouritesRepositoryProvider;
  }

  @Override
  public final ActionsRepository get() {
    // The provider is only consulted here, not in create(), so a null provider surfaces as a
    // NullPointerException on the first get() call.
    return new ActionsRepository(favouritesRepositoryProvider.get());
  }

  public static ActionsRepository_Factory create(
      Provider<FavouritesRepository> favouritesRepositoryProvider) {
    return new ActionsRepository_Factory(favouritesRepositoryProvider);
  }
}
