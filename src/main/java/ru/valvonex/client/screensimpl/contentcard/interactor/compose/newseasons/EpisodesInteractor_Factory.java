/*
 * Builds an EpisodesInteractor for dependency injection from a single EpisodesDataInteractor
 * provider. Every get() resolves the provider again and wraps the result in a new interactor. The
 * factory keeps no instance between calls; it holds only the provider.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.newseasons;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodesDataInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EpisodesInteractor_Factory implements Factory<EpisodesInteractor> {
  public final Provider<EpisodesDataInteractor> episodesDataInteractorProvider;

  public EpisodesInteractor_Factory(Provider<EpisodesDataInteractor> episodesDataInteractorProvider) {
    this.episodesDataInteractorProvider = episodesDataInteractorProvider;
  }

  @Override
  public EpisodesInteractor get() {
    return new EpisodesInteractor(episodesDataInteractorProvider.get());
  }
}
