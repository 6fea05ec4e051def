/*
 * Supplies FavouriteRepository instances to Dagger's object graph, each built around a
 * NotificationsRepository taken from the one stored provider; create is the only public way to
 * build the factory.
 */
package ru.valvonex.client.screensimpl.seasonsandepisodespopup.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.NotificationsRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FavouriteRepository_Factory implements Factory<FavouriteRepository> {
  public final Provider<NotificationsRepository> notificationsRepositoryProvider;

  private FavouriteRepository_Factory(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  /**
   * Calls the provider on every get and wraps the result in a new FavouriteRepository; whether the
   * notifications repository is shared depends on how its provider is bound.
   */
  @Override
  public FavouriteRepository get() {
    return new FavouriteRepository(notificationsRepositoryProvider.get());
  }

  public static FavouriteRepository_Factory create(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    return new FavouriteRepository_Factory(notificationsRepositoryProvider);
  }
}
