/*
 * Supplies an EpisodesDataInteractor on demand by resolving one EpisodesRepository provider inside
 * get().
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.episodes;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.repository.EpisodesRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EpisodesDataInteractor_Factory implements Factory<EpisodesDataInteractor> {
  public final Provider<EpisodesRepository> mEpisodesRepositoryProvider;

  public EpisodesDataInteractor_Factory(
      Provider<EpisodesRepository> mEpisodesRepositoryProvider) {
    this.mEpisodesRepositoryProvider = mEpisodesRepositoryProvider;
  }

  @Override
  public EpisodesDataInteractor get() {
    // Creates a new interactor each time around whatever repository the provider returns. Sharing
    // that repository across interactors depends on how the provider is bound.
    return new EpisodesDataInteractor(mEpisodesRepositoryProvider.get());
  }
}
