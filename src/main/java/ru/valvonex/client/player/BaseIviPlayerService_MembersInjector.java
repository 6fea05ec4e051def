/*
 * Holds one Dagger provider for each of nine dependencies of BaseIviPlayerService: the bundle
 * argument linker, the player and ad databases, the alive runner, the two Pivi requesters, the
 * version info runner, the cache manager and analytics. The constructor only stores the providers,
 * and none of them is asked for a value when this object is built.
 */
package ru.valvonex.client.player;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.valvonex.analytics.Analytics;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.IAdvDatabase;
import ru.valvonex.models.PlayerDatabase;
import ru.valvonex.pivi.ProfitPiviRequester;
import ru.valvonex.pivi.VhsPiviRequester;
import ru.valvonex.storage.BundleArgsLinker;
import ru.valvonex.tools.cache.ICacheManager;

@QualifierMetadata
@DaggerGenerated
public final class BaseIviPlayerService_MembersInjector implements MembersInjector<BaseIviPlayerService> {
  public final Provider<BundleArgsLinker> mBundleArgsLinkerProvider;

  public final Provider<PlayerDatabase> mPlayerDatabaseProvider;

  public final Provider<IAdvDatabase> mAdvDatabaseProvider;

  public final Provider<AliveRunner> mAliveRunnerProvider;

  public final Provider<VhsPiviRequester> mVhsPiviRequesterProvider;

  /**
   * Despite its name, this field holds a provider of VersionInfoProvider.Runner, not a
   * VersionInfoProvider.
   */
  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public final Provider<ProfitPiviRequester> mProfitPiviRequesterProvider;

  public final Provider<ICacheManager> mCacheManagerProvider;

  public final Provider<Analytics> mAnalyticsProvider;

  /**
   * Private, and only assigns the nine fields in parameter order. No null check is made here, so a
   * null provider is stored as given.
   */
  private BaseIviPlayerService_MembersInjector(
      Provider<BundleArgsLinker> mBundleArgsLinkerProvider,
      Provider<PlayerDatabase> mPlayerDatabaseProvider, Provider<IAdvDatabase> mAdvDatabaseProvider,
      Provider<AliveRunner> mAliveRunnerProvider,
      Provider<VhsPiviRequester> mVhsPiviRequesterProvider,
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
      Provider<ProfitPiviRequester> mProfitPiviRequesterProvider,
      Provider<ICacheManager> mCacheManagerProvider, Provider<Analytics> mAnalyticsProvider) {
    this.mBundleArgsLinkerProvider = mBundleArgsLinkerProvider;
    this.mPlayerDatabaseProvider = mPlayerDatabaseProvider;
    this.mAdvDatabaseProvider = mAdvDatabaseProvider;
    this.mAliveRunnerProvider = mAliveRunnerProvider;
    this.mVhsPiviRequesterProvider = mVhsPiviRequesterProvider;
    this.mVersionInfoProvider = mVersionInfoProvider;
    this.mProfitPiviRequesterProvider = mProfitPiviRequesterProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
  }
}
