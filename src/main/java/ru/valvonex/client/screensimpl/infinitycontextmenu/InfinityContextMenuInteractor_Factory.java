/*
 * Creates InfinityContextMenuInteractor objects from three repository providers: favourites check,
 * content-rate check and bad-advice. The constructor only stores the providers. Each get()
 * resolves them in that order and passes them to a new interactor.
 */
package ru.valvonex.client.screensimpl.infinitycontextmenu;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screens.repository.CheckContentRateRepository;
import ru.valvonex.client.screens.repository.CheckInFavouriteRepository;
import ru.valvonex.modelrepository.flow.BadAdviceRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class InfinityContextMenuInteractor_Factory implements Factory<InfinityContextMenuInteractor> {
  /**
   * Supplies the favourites-check repository, the interactor's first argument.
   */
  public final Provider<CheckInFavouriteRepository> checkInFavouriteRepositoryProvider;

  public final Provider<CheckContentRateRepository> checkContentRateRepositoryProvider;

  /**
   * Supplies the BadAdviceRepository, the third and last argument.
   */
  public final Provider<BadAdviceRepository> badAdviceRepositoryProvider;

  public InfinityContextMenuInteractor_Factory(
      Provider<CheckInFavouriteRepository> checkInFavouriteRepositoryProvider,
      Provider<CheckContentRateRepository> checkContentRateRepositoryProvider,
      Provider<BadAdviceRepository> badAdviceRepositoryProvider) {
    this.checkInFavouriteRepositoryProvider = checkInFavouriteRepositoryProvider;
    this.checkContentRateRepositoryProvider = checkContentRateRepositoryProvider;
    this.badAdviceRepositoryProvider = badAdviceRepositoryProvider;
  }

  @Override
  public InfinityContextMenuInteractor get() {
    // Builds a new interactor on each call. Arguments are evaluated left to right, so the
    // favourites provider is asked first.
    return new InfinityContextMenuInteractor(checkInFavouriteRepositoryProvider.get(), checkContentRateRepositoryProvider.get(), badAdviceRepositoryProvider.get());
  }
}
