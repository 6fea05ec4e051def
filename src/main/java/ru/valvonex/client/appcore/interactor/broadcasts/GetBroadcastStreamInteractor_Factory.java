/*
 * Dagger factory that builds a GetBroadcastStreamInteractor from a BroadcastsRepository and a
 * VersionInfoProvider.Runner, both supplied through Providers stored at construction.
 */
package ru.valvonex.client.appcore.interactor.broadcasts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BroadcastsRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetBroadcastStreamInteractor_Factory implements Factory<GetBroadcastStreamInteractor> {
  public final Provider<BroadcastsRepository> mBroadcastsRepositoryProvider;

  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

  public GetBroadcastStreamInteractor_Factory(
      Provider<BroadcastsRepository> mBroadcastsRepositoryProvider,
      Provider<VersionInfoProvider.Runner> mRunnerProvider) {
    this.mBroadcastsRepositoryProvider = mBroadcastsRepositoryProvider;
    this.mRunnerProvider = mRunnerProvider;
  }

  /**
   * The providers are read on every call, not in the constructor, so each get() creates a new
   * interactor with whatever instances the providers hand out then; the repository is passed
   * first, then the runner.
   */
  @Override
  public GetBroadcastStreamInteractor get() {
    return new GetBroadcastStreamInteractor(mBroadcastsRepositoryProvider.get(), mRunnerProvider.get());
  }
}
