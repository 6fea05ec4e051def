/*
 * Builds SeasonsAndEpisodesInteractor objects, the type
 * SeasonsAndEpisodesPopupScreenPresenter_Factory requests, from five providers. Three supply
 * repositories directly, covering compilation info, favourites and HomerRepository. The other two
 * supply the types that EpisodesInteractor_Factory and ProductOptionsInteractor_Factory build in
 * this package. create is the only way to get an instance, and each get call reads all five
 * providers once and passes them in order to a new interactor.
 */
package ru.valvonex.client.screensimpl.seasonsandepisodespopup.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.seasonsandepisodespopup.repository.CompilationInfoRepository;
import ru.valvonex.client.screensimpl.seasonsandepisodespopup.repository.FavouriteRepository;
import ru.valvonex.modelrepository.flow.HomerRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SeasonsAndEpisodesInteractor_Factory implements Factory<SeasonsAndEpisodesInteractor> {
  public final Provider<CompilationInfoRepository> compilationInfoRepositoryProvider;

  /**
   * Gives an EpisodesInteractor, whose factory needs the episode and watch time repositories, so
   * one get here may resolve that pair as well.
   */
  public final Provider<EpisodesInteractor> episodesInteractorProvider;

  public final Provider<FavouriteRepository> favouriteRepositoryProvider;

  public final Provider<HomerRepository> homerRepositoryProvider;

  /**
   * Gives a ProductOptionsInteractor, whose factory builds it from the billing repository.
   */
  public final Provider<ProductOptionsInteractor> productOptionsInteractorProvider;

  private SeasonsAndEpisodesInteractor_Factory(
      Provider<CompilationInfoRepository> compilationInfoRepositoryProvider,
      Provider<EpisodesInteractor> episodesInteractorProvider,
      Provider<FavouriteRepository> favouriteRepositoryProvider,
      Provider<HomerRepository> homerRepositoryProvider,
      Provider<ProductOptionsInteractor> productOptionsInteractorProvider) {
    this.compilationInfoRepositoryProvider = compilationInfoRepositoryProvider;
    this.episodesInteractorProvider = episodesInteractorProvider;
    this.favouriteRepositoryProvider = favouriteRepositoryProvider;
    this.homerRepositoryProvider = homerRepositoryProvider;
    this.productOptionsInteractorProvider = productOptionsInteractorProvider;
  }

  @Override
  public final SeasonsAndEpisodesInteractor get() {
    // Argument order follows the constructor, with the episodes interactor placed between the
    // compilation info and favourite repositories.
    return new SeasonsAndEpisodesInteractor(compilationInfoRepositoryProvider.get(), episodesInteractorProvider.get(), favouriteRepositoryProvider.get(), homerRepositoryProvider.get(), productOptionsInteractorProvider.get());
  }

  public static SeasonsAndEpisodesInteractor_Factory create(
      Provider<CompilationInfoRepository> compilationInfoRepositoryProvider,
      Provider<EpisodesInteractor> episodesInteractorProvider,
      Provider<FavouriteRepository> favouriteRepositoryProvider,
      Provider<HomerRepository> homerRepositoryProvider,
      Provider<ProductOptionsInteractor> productOptionsInteractorProvider) {
    return new SeasonsAndEpisodesInteractor_Factory(compilationInfoRepositoryProvider, episodesInteractorProvider, favouriteRepositoryProvider, homerRepositoryProvider, productOptionsInteractorProvider);
  }
}
