/*
 * Dagger factory for GetBroadcastStatusInteractor: it holds providers for the broadcasts
 * repository and the version runner, and get() resolves both and constructs a new interactor every
 * time it is called.
 */
package ru.valvonex.client.appcore.interactor.broadcasts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BroadcastsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetBroadcastStatusInteractor_Factory implements Factory<GetBroadcastStatusInteractor> {
  public final Provider<BroadcastsRepository> mBroadcastsRepositoryProvider;

  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

  public GetBroadcastStatusInteractor_Factory(
      Provider<BroadcastsRepository> mBroadcastsRepositoryProvider,
      Provider<VersionInfoProvider.Runner> mRunnerProvider) {
    this.mBroadcastsRepositoryProvider = mBroadcastsRepositoryProvider;
    this.mRunnerProvider = mRunnerProvider;
  }

  @Override
  public GetBroadcastStatusInteractor get() {
    // The repository provider is queried before the runner provider, matching the constructor's
    // parameter order; nothing is kept between calls.
    return new GetBroadcastStatusInteractor(mBroadcastsRepositoryProvider.get(), mRunnerProvider.get());
  }
}
