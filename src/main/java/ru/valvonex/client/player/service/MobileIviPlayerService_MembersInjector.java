/*
 * Holds the ten providers that Dagger uses to fill the injected members of an already constructed
 * MobileIviPlayerService, unlike the factories above, which build their target themselves. Storage
 * and databases, the two Pivi requesters, version info, cache, analytics, an alive runner and a
 * continue-watch reminder are each kept as an unresolved provider. No dependency is created until
 * that provider's get() is called.
 */
package ru.valvonex.client.player.service;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.valvonex.analytics.Analytics;
import ru.valvonex.client.utils.ContinueWatchReminder;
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
public final class MobileIviPlayerService_MembersInjector implements MembersInjector<MobileIviPlayerService> {
  public final Provider<BundleArgsLinker> mBundleArgsLinkerProvider;

  public final Provider<PlayerDatabase> mPlayerDatabaseProvider;

  public final Provider<IAdvDatabase> mAdvDatabaseProvider;

  /**
   * This AliveRunner is the appcore.entity type, distinct from the ru.valvonex.entity.AliveRunner
   * that the informer interactor takes.
   */
  public final Provider<AliveRunner> mAliveRunnerProvider;

  public final Provider<VhsPiviRequester> mVhsPiviRequesterProvider;

  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public final Provider<ProfitPiviRequester> mProfitPiviRequesterProvider;

  public final Provider<ICacheManager> mCacheManagerProvider;

  public final Provider<Analytics> mAnalyticsProvider;

  public final Provider<ContinueWatchReminder> mContinueWatchReminderProvider;

  /**
   * The constructor is private, so only code inside this class can create instances. Each
   * parameter is stored unchanged in the field of the same name.
   */
  private MobileIviPlayerService_MembersInjector(Provider<BundleArgsLinker> mBundleArgsLinkerProvider,
      Provider<PlayerDatabase> mPlayerDatabaseProvider,
      Provider<IAdvDatabase> mAdvDatabaseProvider, Provider<AliveRunner> mAliveRunnerProvider,
      Provider<VhsPiviRequester> mVhsPiviRequesterProvider,
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
      Provider<ProfitPiviRequester> mProfitPiviRequesterProvider,
      Provider<ICacheManager> mCacheManagerProvider, Provider<Analytics> mAnalyticsProvider,
      Provider<ContinueWatchReminder> mContinueWatchReminderProvider) {
    this.mBundleArgsLinkerProvider = mBundleArgsLinkerProvider;
    this.mPlayerDatabaseProvider = mPlayerDatabaseProvider;
    this.mAdvDatabaseProvider = mAdvDatabaseProvider;
    this.mAliveRunnerProvider = mAliveRunnerProvider;
    this.mVhsPiviRequesterProvider = mVhsPiviRequesterProvider;
    this.mVersionInfoProvider = mVersionInfoProvider;
    this.mProfitPiviRequesterProvider = mProfitPiviRequesterProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.mContinueWatchReminderProvider = mContinueWatchReminderProvider;
  }
}
