/*
 * Builds a TvPlusPageInteractor on demand from two providers, one for a BlocksRepository and one
 * for a VersionInfoProvider.Runner. The constructor only stores the providers, and nothing is
 * resolved until get() runs.
 */
package ru.valvonex.client.screensimpl.tvplus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BlocksRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TvPlusPageInteractor_Factory implements Factory<TvPlusPageInteractor> {
  public final Provider<BlocksRepository> mBlocksRepositoryProvider;

  public final Provider<VersionInfoProvider.Runner> versionRunnerProvider;

  public TvPlusPageInteractor_Factory(Provider<BlocksRepository> mBlocksRepositoryProvider,
      Provider<VersionInfoProvider.Runner> versionRunnerProvider) {
    this.mBlocksRepositoryProvider = mBlocksRepositoryProvider;
    this.versionRunnerProvider = versionRunnerProvider;
  }

  @Override
  public TvPlusPageInteractor get() {
    // Each call queries both providers afresh, left to right, and returns a new interactor, so
    // whether instances are shared is up to the providers.
    return new TvPlusPageInteractor(mBlocksRepositoryProvider.get(), versionRunnerProvider.get());
  }
}
