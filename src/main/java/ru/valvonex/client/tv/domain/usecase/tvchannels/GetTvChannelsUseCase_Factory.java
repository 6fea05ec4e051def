/*
 * Assembles GetTvChannelsUseCase objects from three stored providers: the channel repository, a
 * time provider and a performance settings controller. Each get call asks all three, left to right
 * in that order, and passes the results to the use case constructor. The factory keeps no
 * instance, so every call yields a new use case.
 */
package ru.valvonex.client.tv.domain.usecase.tvchannels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.PerfSettingsController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.modelrepository.rx.TvChannelsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetTvChannelsUseCase_Factory implements Factory<GetTvChannelsUseCase> {
  public final Provider<TvChannelsRepository> mTvChannelsRepositoryProvider;

  public final Provider<TimeProvider> mTimeProvider;

  public final Provider<PerfSettingsController> mPerfSettingsControllerProvider;

  public GetTvChannelsUseCase_Factory(
      Provider<TvChannelsRepository> mTvChannelsRepositoryProvider,
      Provider<TimeProvider> mTimeProvider,
      Provider<PerfSettingsController> mPerfSettingsControllerProvider) {
    this.mTvChannelsRepositoryProvider = mTvChannelsRepositoryProvider;
    this.mTimeProvider = mTimeProvider;
    this.mPerfSettingsControllerProvider = mPerfSettingsControllerProvider;
  }

  /**
   * The argument order matches the use case constructor's parameter order. Each provider is
   * resolved once per call, and a null provider throws NullPointerException here.
   */
  @Override
  public GetTvChannelsUseCase get() {
    return new GetTvChannelsUseCase(mTvChannelsRepositoryProvider.get(), mTimeProvider.get(), mPerfSettingsControllerProvider.get());
  }
}
