/*
 * Dagger factory that assembles VerticalSeriesPlayerEpisodesListDataInteractor from a
 * ContentInfoRepository and a ProfitRepository supplied through providers.
 */
package ru.valvonex.client.screensimpl.verticalseries.player.episodes;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.flow.ContentInfoRepository;
import ru.valvonex.modelrepository.flow.ProfitRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerticalSeriesPlayerEpisodesListDataInteractor_Factory implements Factory<VerticalSeriesPlayerEpisodesListDataInteractor> {
  public final Provider<ContentInfoRepository> contentInfoRepositoryProvider;

  public final Provider<ProfitRepository> profitRepositoryProvider;

  /**
   * Keeps the providers themselves, not their values, so nothing is resolved until get is invoked.
   */
  private VerticalSeriesPlayerEpisodesListDataInteractor_Factory(
      Provider<ContentInfoRepository> contentInfoRepositoryProvider,
      Provider<ProfitRepository> profitRepositoryProvider) {
    this.contentInfoRepositoryProvider = contentInfoRepositoryProvider;
    this.profitRepositoryProvider = profitRepositoryProvider;
  }

  @Override
  public VerticalSeriesPlayerEpisodesListDataInteractor get() {
    // Content info is requested before profit; each invocation yields a new interactor, while
    // whether the repositories are shared across invocations is decided by their providers.
    return new VerticalSeriesPlayerEpisodesListDataInteractor(contentInfoRepositoryProvider.get(), profitRepositoryProvider.get());
  }

  /**
   * Static entry point, needed because the constructor is private.
   */
  public static VerticalSeriesPlayerEpisodesListDataInteractor_Factory create(
      Provider<ContentInfoRepository> contentInfoRepositoryProvider,
      Provider<ProfitRepository> profitRepositoryProvider) {
    return new VerticalSeriesPlayerEpisodesListDataInteractor_Factory(contentInfoRepositoryProvider, profitRepositoryProvider);
  }
}
