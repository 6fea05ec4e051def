/*
 * Dagger factory for BroadcastAdditionalMaterialsInteractor, which needs a broadcasts repository
 * and a version runner. Both providers are kept from construction, and each get() asks them for
 * values and builds a new interactor.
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
public final class BroadcastAdditionalMaterialsInteractor_Factory implements Factory<BroadcastAdditionalMaterialsInteractor> {
  public final Provider<BroadcastsRepository> mBroadcastsRepositoryProvider;

  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

  public BroadcastAdditionalMaterialsInteractor_Factory(
      Provider<BroadcastsRepository> mBroadcastsRepositoryProvider,
      Provider<VersionInfoProvider.Runner> mRunnerProvider) {
    this.mBroadcastsRepositoryProvider = mBroadcastsRepositoryProvider;
    this.mRunnerProvider = mRunnerProvider;
  }

  @Override
  public BroadcastAdditionalMaterialsInteractor get() {
    // Arguments go in the order the interactor's constructor takes them, repository first and
    // runner second; each call yields a distinct interactor.
    return new BroadcastAdditionalMaterialsInteractor(mBroadcastsRepositoryProvider.get(), mRunnerProvider.get());
  }
}
