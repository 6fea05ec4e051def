/*
 * Supplies EpisodesBySeasonsInteractor objects, each built from the EpisodesDataInteractor that
 * the stored provider yields when get() runs.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodesDataInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EpisodesBySeasonsInteractor_Factory implements Factory<EpisodesBySeasonsInteractor> {
  public final Provider<EpisodesDataInteractor> episodesDataInteractorProvider;

  public EpisodesBySeasonsInteractor_Factory(
      Provider<EpisodesDataInteractor> episodesDataInteractorProvider) {
    this.episodesDataInteractorProvider = episodesDataInteractorProvider;
  }

  @Override
  public EpisodesBySeasonsInteractor get() {
    // Every call constructs a new interactor and re-reads the provider; this factory keeps no
    // instance of its own.
    return new EpisodesBySeasonsInteractor(episodesDataInteractorProvider.get());
  }
}
