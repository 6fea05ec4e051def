/*
 * Builds a WatchLaterDataInteractor from an interactor that adds or removes favourites and a
 * repository that checks favourite status. These are the same two dependency types
 * SubscribeDataInteractor_Factory uses. ActionsInteractor, ActionsNavigationInteractor and
 * ActionsRocketInteractor take this interactor through their factories.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.actions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.interactor.AddOrRemoveFavouriteInteractor;
import ru.valvonex.client.screens.repository.CheckInFavouriteRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WatchLaterDataInteractor_Factory implements Factory<WatchLaterDataInteractor> {
  public final Provider<AddOrRemoveFavouriteInteractor> addOrRemoveFavouriteInteractorProvider;

  public final Provider<CheckInFavouriteRepository> checkInFavouriteRepositoryProvider;

  public WatchLaterDataInteractor_Factory(
      Provider<AddOrRemoveFavouriteInteractor> addOrRemoveFavouriteInteractorProvider,
      Provider<CheckInFavouriteRepository> checkInFavouriteRepositoryProvider) {
    this.addOrRemoveFavouriteInteractorProvider = addOrRemoveFavouriteInteractorProvider;
    this.checkInFavouriteRepositoryProvider = checkInFavouriteRepositoryProvider;
  }

  @Override
  public WatchLaterDataInteractor get() {
    // No instance is retained, so each call asks both providers again and returns a new
    // WatchLaterDataInteractor; a null provider surfaces here as a NullPointerException.
    return new WatchLaterDataInteractor(addOrRemoveFavouriteInteractorProvider.get(), checkInFavouriteRepositoryProvider.get());
  }
}
