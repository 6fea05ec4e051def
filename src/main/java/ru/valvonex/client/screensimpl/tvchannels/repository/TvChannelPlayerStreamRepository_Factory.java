/*
 * Makes TvChannelPlayerStreamRepository objects from a single provider of version runners; unlike
 * the other repository factories here, it passes no cache manager, only the runner.
 */
package ru.valvonex.client.screensimpl.tvchannels.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TvChannelPlayerStreamRepository_Factory
    implements Factory<TvChannelPlayerStreamRepository> {
  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public TvChannelPlayerStreamRepository_Factory(
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider) {
    this.mVersionInfoProvider = mVersionInfoProvider;
  }

  /**
   * One runner is fetched per call, and a fresh repository is built around it.
   */
  @Override
  public final TvChannelPlayerStreamRepository get() {
    return new TvChannelPlayerStreamRepository(mVersionInfoProvider.get());
  }
}
