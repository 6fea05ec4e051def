/*
 * Builds an EpisodesInteractor from an episodes repository and a watch-time repository, both
 * reached through providers. The factory stores the providers when create() is called and only
 * calls them inside get(). get() constructs a new interactor on every call, and the factory holds
 * no other state.
 */
package ru.valvonex.client.screensimpl.audiotableofcontents.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.EpisodesRepository;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.WatchTimeRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EpisodesInteractor_Factory implements Factory<EpisodesInteractor> {
  public final Provider<EpisodesRepository> episodesRepositoryProvider;

  public final Provider<WatchTimeRepository> watchTimeRepositoryProvider;

  private EpisodesInteractor_Factory(Provider<EpisodesRepository> episodesRepositoryProvider,
      Provider<WatchTimeRepository> watchTimeRepositoryProvider) {
    this.episodesRepositoryProvider = episodesRepositoryProvider;
    this.watchTimeRepositoryProvider = watchTimeRepositoryProvider;
  }

  @Override
  public EpisodesInteractor get() {
    // The episodes repository is resolved before the watch-time repository, matching the
    // constructor's parameter order.
    return new EpisodesInteractor(episodesRepositoryProvider.get(), watchTimeRepositoryProvider.get());
  }

  /**
   * Entry point in place of the private constructor; both providers are stored uncalled.
   */
  public static EpisodesInteractor_Factory create(
      Provider<EpisodesRepository> episodesRepositoryProvider,
      Provider<WatchTimeRepository> watchTimeRepositoryProvider) {
    return new EpisodesInteractor_Factory(episodesRepositoryProvider, watchTimeRepositoryProvider);
  }
}
