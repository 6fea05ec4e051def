/*
 * Supplies AudioPlaybackDataMediatorImpl instances for Dagger from twelve providers: the embedded
 * player, the version info runner, the next-video, video-descriptor and profit repositories, the
 * Android Context, activity callbacks, the alive runner, Rocket, the device id, and pixel and live
 * statistics. create adapts concrete factory objects into those provider fields. get() resolves
 * all twelve on each call and passes them to the constructor in field order. No state is shared
 * between calls other than the stored providers.
 */
package ru.valvonex.client.player.audio;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.ActivityCallbacksProvider;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.live.LiveStatistics;
import ru.valvonex.client.live.LiveStatisticsImpl_Factory;
import ru.valvonex.client.live.PixelStatistics;
import ru.valvonex.client.live.PixelStatisticsImpl_Factory;
import ru.valvonex.client.player.EmbeddedPlayer;
import ru.valvonex.client.player.EmbeddedPlayerImpl_Factory;
import ru.valvonex.di.RepositoriesModule_ProvideNextVideoRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideVideoDescriptorRepositoryFlowFactory;
import ru.valvonex.entity.AliveRunner;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.flow.ProfitRepository;
import ru.valvonex.modelrepository.flow.ProfitRepository_Factory;
import ru.valvonex.modelrepository.flow.VhsNextVideoRepository;
import ru.valvonex.modelrepository.flow.VideoDescriptorRepository;
import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AudioPlaybackDataMediatorImpl_Factory implements Factory<AudioPlaybackDataMediatorImpl> {
  public final Provider<EmbeddedPlayer> embeddedPlayerProvider;

  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<VhsNextVideoRepository> vhsNextVideoRepositoryProvider;

  public final Provider<VideoDescriptorRepository> videoDescriptorRepositoryProvider;

  public final Provider<ProfitRepository> profitRepositoryProvider;

  /**
   * Resolved on every get() like the others, so the mediator receives whatever Context the bound
   * provider returns at that moment.
   */
  public final Provider<Context> contextProvider;

  public final Provider<ActivityCallbacksProvider> activityCallbacksProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<Rocket> rocketProvider;

  public final Provider<DeviceIdProvider> deviceIdProvider;

  public final Provider<PixelStatistics> pixelStatisticsProvider;

  public final Provider<LiveStatistics> liveStatisticsProvider;

  /**
   * Private, so instances are made only through create. It stores the twelve providers without
   * null checks.
   */
  private AudioPlaybackDataMediatorImpl_Factory(
      Provider<EmbeddedPlayer> embeddedPlayerProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<VhsNextVideoRepository> vhsNextVideoRepositoryProvider,
      Provider<VideoDescriptorRepository> videoDescriptorRepositoryProvider,
      Provider<ProfitRepository> profitRepositoryProvider, Provider<Context> contextProvider,
      Provider<ActivityCallbacksProvider> activityCallbacksProvider,
      Provider<AliveRunner> aliveRunnerProvider, Provider<Rocket> rocketProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<PixelStatistics> pixelStatisticsProvider,
      Provider<LiveStatistics> liveStatisticsProvider) {
    this.embeddedPlayerProvider = embeddedPlayerProvider;
    this.versionInfoProvider = versionInfoProvider;
    this.vhsNextVideoRepositoryProvider = vhsNextVideoRepositoryProvider;
    this.videoDescriptorRepositoryProvider = videoDescriptorRepositoryProvider;
    this.profitRepositoryProvider = profitRepositoryProvider;
    this.contextProvider = contextProvider;
    this.activityCallbacksProvider = activityCallbacksProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.rocketProvider = rocketProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.pixelStatisticsProvider = pixelStatisticsProvider;
    this.liveStatisticsProvider = liveStatisticsProvider;
  }

  @Override
  public AudioPlaybackDataMediatorImpl get() {
    // Each call invokes get() on every provider once, left to right, and builds a new mediator. If
    // any provider throws, construction stops before the constructor runs, and the providers to
    // its left will already have been called.
    return new AudioPlaybackDataMediatorImpl(embeddedPlayerProvider.get(), versionInfoProvider.get(), vhsNextVideoRepositoryProvider.get(), videoDescriptorRepositoryProvider.get(), profitRepositoryProvider.get(), contextProvider.get(), activityCallbacksProvider.get(), aliveRunnerProvider.get(), rocketProvider.get(), deviceIdProvider.get(), pixelStatisticsProvider.get(), liveStatisticsProvider.get());
  }

  /**
   * Five arguments are concrete factory classes rather than Provider types. The three repository
   * factories are passed straight through, so they must already be assignable to the matching
   * Provider field type. The embedded player factory and both statistics factories are cast to raw
   * Provider instead.
   */
  public static AudioPlaybackDataMediatorImpl_Factory create(
      EmbeddedPlayerImpl_Factory embeddedPlayerProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      RepositoriesModule_ProvideNextVideoRepositoryFactory vhsNextVideoRepositoryProvider,
      RepositoriesModule_ProvideVideoDescriptorRepositoryFlowFactory videoDescriptorRepositoryProvider,
      ProfitRepository_Factory profitRepositoryProvider, Provider<Context> contextProvider,
      Provider<ActivityCallbacksProvider> activityCallbacksProvider,
      Provider<AliveRunner> aliveRunnerProvider, Provider<Rocket> rocketProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      PixelStatisticsImpl_Factory pixelStatisticsProvider,
      LiveStatisticsImpl_Factory liveStatisticsProvider) {
    // The raw casts are unchecked, so the element type is not verified at compile time. If one of
    // those factories produced an object that is not an EmbeddedPlayer, PixelStatistics or
    // LiveStatistics, the failure would appear as a ClassCastException inside get(), not here.
    return new AudioPlaybackDataMediatorImpl_Factory((Provider) embeddedPlayerProvider, versionInfoProvider, vhsNextVideoRepositoryProvider, videoDescriptorRepositoryProvider, profitRepositoryProvider, contextProvider, activityCallbacksProvider, aliveRunnerProvider, rocketProvider, deviceIdProvider, (Provider) pixelStatisticsProvider, (Provider) liveStatisticsProvider);
  }
}
