/*
 * Dagger factory that assembles TvChannelPresenterImpl from twenty providers: version runners,
 * navigation, statistics, time, the TV channel use cases, purchase options, player, subscription,
 * preferences and runner dependencies. The constructor captures the providers without invoking
 * them. Each get call reads every provider once, in argument order, and passes the values into a
 * new presenter. Two providers share the GetTvChannelCastUseCase type, so only their positions in
 * the constructor and in get keep them apart. The class has no static create method, so callers
 * build it with the public constructor.
 */
package ru.valvonex.client.tv.presentation.presenter.tvchannels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.live.PixelStatistics;
import ru.valvonex.client.player.EmbeddedPlayer;
import ru.valvonex.client.tv.domain.usecase.tvchannels.GetAllTvChannelsUseCase;
import ru.valvonex.client.tv.domain.usecase.tvchannels.GetTvChannelCastUseCase;
import ru.valvonex.client.tv.domain.usecase.tvchannels.GetTvChannelInfoUseCase;
import ru.valvonex.client.tv.domain.usecase.tvchannels.GetTvChannelPurchaseOptionsUseCase;
import ru.valvonex.client.tv.domain.usecase.tvchannels.GetTvChannelStreamsUseCase;
import ru.valvonex.client.tv.domain.usecase.tvchannels.GetTvChannelsCategoriesUseCase;
import ru.valvonex.client.tv.domain.usecase.tvchannels.TvChannelsRocketInteractor;
import ru.valvonex.client.tvchannels.ChannelsStatistics;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.PreferencesManager;

/**
 * The metadata annotations hold no scope or qualifier, and the factory keeps no presenter, so each
 * get returns a new one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TvChannelPresenterImpl_Factory implements Factory<TvChannelPresenterImpl> {
  public final Provider<VersionInfoProvider.Runner> mVersionInfoRunnerProvider;

  public final Provider<VersionInfoProvider.WhoAmIRunner> mWhoAmIRunnerProvider;

  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<ChannelsStatistics> mChannelsStatisticsProvider;

  /**
   * Supplies the time source handed to the presenter, resolved at each get like the other
   * providers.
   */
  public final Provider<TimeProvider> mTimeProvider;

  public final Provider<GetTvChannelsCategoriesUseCase> mGetTvChannelsCategoriesUseCaseProvider;

  public final Provider<GetAllTvChannelsUseCase> mGetTvChannelsUseCaseProvider;

  public final Provider<GetTvChannelInfoUseCase> mGetTvChannelInfoUseCaseProvider;

  /**
   * First of two providers of the same GetTvChannelCastUseCase type; it fills the ninth presenter
   * argument.
   */
  public final Provider<GetTvChannelCastUseCase> mGetTvChannelCastUseCaseProvider;

  /**
   * Second GetTvChannelCastUseCase provider, passed as the tenth argument; swapping it with the
   * one above would still compile, because the types are identical.
   */
  public final Provider<GetTvChannelCastUseCase> mGetTvChannelProgramCastUseCaseProvider;

  public final Provider<GetTvChannelStreamsUseCase> mGetTvChannelStreamsUseCaseProvider;

  public final Provider<GetTvChannelPurchaseOptionsUseCase> mPurchaseOptionsUseCaseProvider;

  public final Provider<PixelStatistics> mPixelStatisticsProvider;

  public final Provider<Rocket> mRocketProvider;

  public final Provider<DeviceIdProvider> mDeviceIdProvider;

  public final Provider<EmbeddedPlayer> mEmbeddedPlayerProvider;

  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  public final Provider<PreferencesManager> mPreferencesManagerProvider;

  /**
   * Provides a TvChannelsRocketInteractor, a different type from the Rocket supplied by
   * mRocketProvider; the presenter receives both.
   */
  public final Provider<TvChannelsRocketInteractor> mTvChannelsRocketProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  /**
   * Twenty providers, with the parameter order matching the field order and the argument order in
   * get.
   */
  public TvChannelPresenterImpl_Factory(
      Provider<VersionInfoProvider.Runner> mVersionInfoRunnerProvider,
      Provider<VersionInfoProvider.WhoAmIRunner> mWhoAmIRunnerProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<ChannelsStatistics> mChannelsStatisticsProvider,
      Provider<TimeProvider> mTimeProvider,
      Provider<GetTvChannelsCategoriesUseCase> mGetTvChannelsCategoriesUseCaseProvider,
      Provider<GetAllTvChannelsUseCase> mGetTvChannelsUseCaseProvider,
      Provider<GetTvChannelInfoUseCase> mGetTvChannelInfoUseCaseProvider,
      Provider<GetTvChannelCastUseCase> mGetTvChannelCastUseCaseProvider,
      Provider<GetTvChannelCastUseCase> mGetTvChannelProgramCastUseCaseProvider,
      Provider<GetTvChannelStreamsUseCase> mGetTvChannelStreamsUseCaseProvider,
      Provider<GetTvChannelPurchaseOptionsUseCase> mPurchaseOptionsUseCaseProvider,
      Provider<PixelStatistics> mPixelStatisticsProvider, Provider<Rocket> mRocketProvider,
      Provider<DeviceIdProvider> mDeviceIdProvider,
      Provider<EmbeddedPlayer> mEmbeddedPlayerProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<TvChannelsRocketInteractor> mTvChannelsRocketProvider,
      Provider<AliveRunner> aliveRunnerProvider) {
    // Each assignment only stores a reference; no provider is invoked, so constructing the factory
    // creates no dependency.
    this.mVersionInfoRunnerProvider = mVersionInfoRunnerProvider;
    this.mWhoAmIRunnerProvider = mWhoAmIRunnerProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mChannelsStatisticsProvider = mChannelsStatisticsProvider;
    this.mTimeProvider = mTimeProvider;
    this.mGetTvChannelsCategoriesUseCaseProvider = mGetTvChannelsCategoriesUseCaseProvider;
    this.mGetTvChannelsUseCaseProvider = mGetTvChannelsUseCaseProvider;
    this.mGetTvChannelInfoUseCaseProvider = mGetTvChannelInfoUseCaseProvider;
    // The two cast use case providers go into distinct fields, so their bindings may supply
    // different instances even though the types match.
    this.mGetTvChannelCastUseCaseProvider = mGetTvChannelCastUseCaseProvider;
    this.mGetTvChannelProgramCastUseCaseProvider = mGetTvChannelProgramCastUseCaseProvider;
    this.mGetTvChannelStreamsUseCaseProvider = mGetTvChannelStreamsUseCaseProvider;
    this.mPurchaseOptionsUseCaseProvider = mPurchaseOptionsUseCaseProvider;
    this.mPixelStatisticsProvider = mPixelStatisticsProvider;
    this.mRocketProvider = mRocketProvider;
    this.mDeviceIdProvider = mDeviceIdProvider;
    this.mEmbeddedPlayerProvider = mEmbeddedPlayerProvider;
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.mTvChannelsRocketProvider = mTvChannelsRocketProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
  }

  @Override
  public TvChannelPresenterImpl get() {
    // Arguments are evaluated left to right, so the providers are queried in field order, ending
    // with the alive runner; a null provider throws a NullPointerException here rather than at
    // construction.
    return new TvChannelPresenterImpl(mVersionInfoRunnerProvider.get(), mWhoAmIRunnerProvider.get(), mNavigatorProvider.get(), mChannelsStatisticsProvider.get(), mTimeProvider.get(), mGetTvChannelsCategoriesUseCaseProvider.get(), mGetTvChannelsUseCaseProvider.get(), mGetTvChannelInfoUseCaseProvider.get(), mGetTvChannelCastUseCaseProvider.get(), mGetTvChannelProgramCastUseCaseProvider.get(), mGetTvChannelStreamsUseCaseProvider.get(), mPurchaseOptionsUseCaseProvider.get(), mPixelStatisticsProvider.get(), mRocketProvider.get(), mDeviceIdProvider.get(), mEmbeddedPlayerProvider.get(), mSubscriptionControllerProvider.get(), mPreferencesManagerProvider.get(), mTvChannelsRocketProvider.get(), aliveRunnerProvider.get());
  }
}
