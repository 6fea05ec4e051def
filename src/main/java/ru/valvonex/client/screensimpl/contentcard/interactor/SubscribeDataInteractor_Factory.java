/*
 * Constructs a SubscribeDataInteractor from two stored providers. One supplies the interactor that
 * adds or removes favourites, and the other supplies the repository that checks favourite status.
 * The factory keeps no built instance, so each get() call produces a new interactor.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor;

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
public final class SubscribeDataInteractor_Factory implements Factory<SubscribeDataInteractor> {
  public final Provider<AddOrRemoveFavouriteInteractor> addOrRemoveFavouriteInteractorProvider;

  public final Provider<CheckInFavouriteRepository> checkInFavouriteRepositoryProvider;

  public SubscribeDataInteractor_Factory(
      Provider<AddOrRemoveFavouriteInteractor> addOrRemoveFavouriteInteractorProvider,
      Provider<CheckInFavouriteRepository> checkInFavouriteRepositoryProvider) {
    this.addOrRemoveFavouriteInteractorProvider = addOrRemoveFavouriteInteractorProvider;
    this.checkInFavouriteRepositoryProvider = checkInFavouriteRepositoryProvider;
  }

  @Override
  public SubscribeDataInteractor get() {
    // Providers are read here, not in the constructor, so a null provider fails with a
    // NullPointerException only when get() runs. Arguments follow the target constructor's
    // parameter order.
    return new SubscribeDataInteractor(addOrRemoveFavouriteInteractorProvider.get(), checkInFavouriteRepositoryProvider.get());
  }
}
