/*
 * Supplies AddOrRemoveFavouriteInteractor instances from four providers: the add repository, the
 * remove repository, the watch-later controller and the vpk controller. The constructor stores the
 * providers without calling them. Each get pulls one value from every provider and constructs a
 * fresh interactor, so two calls share dependencies only if the providers return the same objects.
 */
package ru.valvonex.client.appcore.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.WatchLaterController;
import ru.valvonex.client.SuperVpkController;
import ru.valvonex.client.appcore.repository.AddToFavouriteRepository;
import ru.valvonex.client.appcore.repository.RemoveFromFavouriteRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddOrRemoveFavouriteInteractor_Factory implements Factory<AddOrRemoveFavouriteInteractor> {
  public final Provider<AddToFavouriteRepository> addToFavouriteRepositoryProvider;

  public final Provider<RemoveFromFavouriteRepository> removeFromFavouriteRepositoryProvider;

  public final Provider<WatchLaterController> watchLaterControllerProvider;

  public final Provider<SuperVpkController> superVpkControllerProvider;

  public AddOrRemoveFavouriteInteractor_Factory(
      Provider<AddToFavouriteRepository> addToFavouriteRepositoryProvider,
      Provider<RemoveFromFavouriteRepository> removeFromFavouriteRepositoryProvider,
      Provider<WatchLaterController> watchLaterControllerProvider,
      Provider<SuperVpkController> superVpkControllerProvider) {
    this.addToFavouriteRepositoryProvider = addToFavouriteRepositoryProvider;
    this.removeFromFavouriteRepositoryProvider = removeFromFavouriteRepositoryProvider;
    this.watchLaterControllerProvider = watchLaterControllerProvider;
    this.superVpkControllerProvider = superVpkControllerProvider;
  }

  @Override
  public AddOrRemoveFavouriteInteractor get() {
    // Argument order must mirror the interactor constructor: add repository, remove repository,
    // watch-later controller, vpk controller.
    return new AddOrRemoveFavouriteInteractor(addToFavouriteRepositoryProvider.get(), removeFromFavouriteRepositoryProvider.get(), watchLaterControllerProvider.get(), superVpkControllerProvider.get());
  }
}
