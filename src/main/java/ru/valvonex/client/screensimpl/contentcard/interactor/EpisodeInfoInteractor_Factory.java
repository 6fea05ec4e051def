/*
 * Supplies EpisodeInfoInteractor objects, each wrapping the EpisodeInfoRepository that the stored
 * provider returns.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.repository.EpisodeInfoRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EpisodeInfoInteractor_Factory implements Factory<EpisodeInfoInteractor> {
  public final Provider<EpisodeInfoRepository> mEpisodeInfoRepositoryProvider;

  public EpisodeInfoInteractor_Factory(
      Provider<EpisodeInfoRepository> mEpisodeInfoRepositoryProvider) {
    this.mEpisodeInfoRepositoryProvider = mEpisodeInfoRepositoryProvider;
  }

  @Override
  public EpisodeInfoInteractor get() {
    // Resolves the repository anew on every call. Whether repeated calls share one repository is
    // decided by the provider, not by this factory.
    return new EpisodeInfoInteractor(mEpisodeInfoRepositoryProvider.get());
  }
}
