/*
 * Builds EpisodesInteractor objects from an episodes repository provider and a watch time
 * repository provider. The private constructor leaves create as the only way in, and each get call
 * reads both providers once to construct a new interactor. SeasonsAndEpisodesInteractor_Factory
 * takes an EpisodesInteractor provider, the type this factory produces.
 */
package ru.valvonex.client.screensimpl.seasonsandepisodespopup.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.seasonsandepisodespopup.repository.EpisodesRepository;
import ru.valvonex.client.screensimpl.seasonsandepisodespopup.repository.WatchTimeRepository;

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
  public final EpisodesInteractor get() {
    // Both providers are read on every call, so the interactor gets whatever they return at that
    // moment, whether shared or new.
    return new EpisodesInteractor(episodesRepositoryProvider.get(), watchTimeRepositoryProvider.get());
  }

  public static EpisodesInteractor_Factory create(
      Provider<EpisodesRepository> episodesRepositoryProvider,
      Provider<WatchTimeRepository> watchTimeRepositoryProvider) {
    return new EpisodesInteractor_Factory(episodesRepositoryProvider, watchTimeRepositoryProvider);
  }
}
