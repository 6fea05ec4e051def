/*
 * Dagger Factory for the flow-package SpeedtestRepositoryImpl. Its only dependency is a
 * SpeedtestPiviRequester; it needs no version runner and no cache manager.
 */
package ru.valvonex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.flow.SpeedtestRepositoryImpl;
import ru.valvonex.pivi.SpeedtestPiviRequester;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RepositoriesModule_ProvideSpeedtestRepositoryFlowFactory implements Factory<SpeedtestRepositoryImpl> {
  public final RepositoriesModule module;

  public final Provider<SpeedtestPiviRequester> speedtestPiviRequesterProvider;

  public RepositoriesModule_ProvideSpeedtestRepositoryFlowFactory(RepositoriesModule module,
      Provider<SpeedtestPiviRequester> speedtestPiviRequesterProvider) {
    this.module = module;
    this.speedtestPiviRequesterProvider = speedtestPiviRequesterProvider;
  }

  @Override
  public final SpeedtestRepositoryImpl get() {
    // The requester is resolved on every get() call. Each new SpeedtestRepositoryImpl therefore
    // receives whatever instance the provider hands out at that moment.
    return new SpeedtestRepositoryImpl(speedtestPiviRequesterProvider.get());
  }
}
