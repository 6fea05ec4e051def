/*
 * Dagger factory for VerticalSeriesPlayerDataInteractor, which needs a
 * VerticalSeriesItemsRepository, an AliveRunner and a FavouritesRepository. create stores the
 * three providers, and each get call resolves them and passes the results to the interactor's
 * constructor.
 */
package ru.valvonex.client.screensimpl.verticalseries.player.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.FavouritesRepository;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.VerticalSeriesItemsRepository;
import ru.valvonex.entity.AliveRunner;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerticalSeriesPlayerDataInteractor_Factory implements Factory<VerticalSeriesPlayerDataInteractor> {
  public final Provider<VerticalSeriesItemsRepository> repositoryProvider;

  public final Provider<AliveRunner> runnerProvider;

  public final Provider<FavouritesRepository> favouritesRepositoryProvider;

  /**
   * Parameter order matches the fields assigned below; the three types differ, so a mismatched
   * argument fails to compile rather than wiring the wrong object.
   */
  private VerticalSeriesPlayerDataInteractor_Factory(
      Provider<VerticalSeriesItemsRepository> repositoryProvider,
      Provider<AliveRunner> runnerProvider,
      Provider<FavouritesRepository> favouritesRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.runnerProvider = runnerProvider;
    this.favouritesRepositoryProvider = favouritesRepositoryProvider;
  }

  @Override
  public VerticalSeriesPlayerDataInteractor get() {
    // Java evaluates arguments left to right, so the repository is fetched first, then the runner,
    // then favourites; if one provider throws, the later ones are not called and no interactor is
    // built.
    return new VerticalSeriesPlayerDataInteractor(repositoryProvider.get(), runnerProvider.get(), favouritesRepositoryProvider.get());
  }

  public static VerticalSeriesPlayerDataInteractor_Factory create(
      Provider<VerticalSeriesItemsRepository> repositoryProvider,
      Provider<AliveRunner> runnerProvider,
      Provider<FavouritesRepository> favouritesRepositoryProvider) {
    return new VerticalSeriesPlayerDataInteractor_Factory(repositoryProvider, runnerProvider, favouritesRepositoryProvider);
  }
}
