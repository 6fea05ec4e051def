/*
 * Produces ContextMenuInteractor instances for Dagger from providers of the favourites,
 * content-rate check and bad-advice repositories. create captures the providers, and each get call
 * resolves all three and builds a new interactor from them in the constructor's parameter order.
 */
package ru.valvonex.client.screensimpl.contextmenu.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.FavouritesRepository;
import ru.valvonex.client.screens.repository.CheckContentRateRepository;
import ru.valvonex.di.RepositoriesModule_ProvideBadAdviceRepositoryFactory;
import ru.valvonex.modelrepository.flow.BadAdviceRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContextMenuInteractor_Factory implements Factory<ContextMenuInteractor> {
  public final Provider<FavouritesRepository> favouritesRepositoryProvider;

  public final Provider<CheckContentRateRepository> checkContentRateRepositoryProvider;

  /**
   * Stored as a plain Provider, even though create accepts only the module's dedicated factory for
   * this repository.
   */
  public final Provider<BadAdviceRepository> badAdviceRepositoryProvider;

  private ContextMenuInteractor_Factory(
      Provider<FavouritesRepository> favouritesRepositoryProvider,
      Provider<CheckContentRateRepository> checkContentRateRepositoryProvider,
      Provider<BadAdviceRepository> badAdviceRepositoryProvider) {
    this.favouritesRepositoryProvider = favouritesRepositoryProvider;
    this.checkContentRateRepositoryProvider = checkContentRateRepositoryProvider;
    this.badAdviceRepositoryProvider = badAdviceRepositoryProvider;
  }

  @Override
  public ContextMenuInteractor get() {
    return new ContextMenuInteractor(favouritesRepositoryProvider.get(), checkContentRateRepositoryProvider.get(), badAdviceRepositoryProvider.get());
  }

  /**
   * The third parameter is typed as RepositoriesModule_ProvideBadAdviceRepositoryFactory, which
   * the constructor accepts as a Provider<BadAdviceRepository>. That module factory therefore
   * supplies the repository to every interactor built through this method.
   */
  public static ContextMenuInteractor_Factory create(
      Provider<FavouritesRepository> favouritesRepositoryProvider,
      Provider<CheckContentRateRepository> checkContentRateRepositoryProvider,
      RepositoriesModule_ProvideBadAdviceRepositoryFactory badAdviceRepositoryProvider) {
    return new ContextMenuInteractor_Factory(favouritesRepositoryProvider, checkContentRateRepositoryProvider, badAdviceRepositoryProvider);
  }
}
