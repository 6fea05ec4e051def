/*
 * Dagger factory that creates BroadcastPlayerPresenterImpl instances from nine providers covering
 * the stream and status interactors, navigation, statistics, screen keeping and the embedded
 * player. The providers are captured once at construction and read again on every get, which
 * builds a fresh presenter from their current values. Argument order in get is the only link
 * between each provider and the matching presenter constructor parameter.
 */
package ru.valvonex.client.tv.presentation.presenter.sport;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.KeepScreenController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.interactor.broadcasts.GetBroadcastStatusInteractor;
import ru.valvonex.client.appcore.interactor.broadcasts.GetBroadcastStreamInteractor;
import ru.valvonex.client.live.LiveStatistics;
import ru.valvonex.client.live.PixelStatistics;
import ru.valvonex.client.player.EmbeddedPlayer;
import ru.valvonex.modelrepository.VersionInfoProvider;

/**
 * No scope or qualifier values are recorded, and the factory itself caches nothing between get
 * calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BroadcastPlayerPresenterImpl_Factory implements Factory<BroadcastPlayerPresenterImpl> {
  public final Provider<GetBroadcastStreamInteractor> mStreamInteractorProvider;

  /**
   * Supplies a VersionInfoProvider.Runner, whatever the field name suggests; the runner is what
   * reaches the presenter.
   */
  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<GetBroadcastStatusInteractor> mBroadcastStatusInteractorProvider;

  public final Provider<LiveStatistics> mLiveStatisticsProvider;

  /**
   * Supplies the broadcast id as a boxed Integer, read anew on each get call rather than fixed
   * when the factory is built.
   */
  public final Provider<Integer> mBroadcastIdProvider;

  public final Provider<KeepScreenController> mKeepScreenControllerProvider;

  public final Provider<PixelStatistics> mPixelStatisticsProvider;

  public final Provider<EmbeddedPlayer> mEmbeddedPlayerProvider;

  public BroadcastPlayerPresenterImpl_Factory(
      Provider<GetBroadcastStreamInteractor> mStreamInteractorProvider,
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<GetBroadcastStatusInteractor> mBroadcastStatusInteractorProvider,
      Provider<LiveStatistics> mLiveStatisticsProvider, Provider<Integer> mBroadcastIdProvider,
      Provider<KeepScreenController> mKeepScreenControllerProvider,
      Provider<PixelStatistics> mPixelStatisticsProvider,
      Provider<EmbeddedPlayer> mEmbeddedPlayerProvider) {
    // The constructor only stores references; no provider is called here, so building the factory
    // creates none of the dependencies.
    this.mStreamInteractorProvider = mStreamInteractorProvider;
    this.mVersionInfoProvider = mVersionInfoProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mBroadcastStatusInteractorProvider = mBroadcastStatusInteractorProvider;
    this.mLiveStatisticsProvider = mLiveStatisticsProvider;
    this.mBroadcastIdProvider = mBroadcastIdProvider;
    this.mKeepScreenControllerProvider = mKeepScreenControllerProvider;
    this.mPixelStatisticsProvider = mPixelStatisticsProvider;
    this.mEmbeddedPlayerProvider = mEmbeddedPlayerProvider;
  }

  @Override
  public BroadcastPlayerPresenterImpl get() {
    // Each provider is asked once per call, in left-to-right argument order, so each presenter
    // gets whatever instance every binding hands out at that moment, including the embedded
    // player.
    return new BroadcastPlayerPresenterImpl(mStreamInteractorProvider.get(), mVersionInfoProvider.get(), mNavigatorProvider.get(), mBroadcastStatusInteractorProvider.get(), mLiveStatisticsProvider.get(), mBroadcastIdProvider.get(), mKeepScreenControllerProvider.get(), mPixelStatisticsProvider.get(), mEmbeddedPlayerProvider.get());
  }

  /**
   * Static helper with the constructor's exact parameter order; it adds no validation, so a null
   * provider fails only when get dereferences it.
   */
  public static BroadcastPlayerPresenterImpl_Factory create(Provider<GetBroadcastStreamInteractor> mStreamInteractorProvider,
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<GetBroadcastStatusInteractor> mBroadcastStatusInteractorProvider,
      Provider<LiveStatistics> mLiveStatisticsProvider,
      Provider<Integer> mBroadcastIdProvider,
      Provider<KeepScreenController> mKeepScreenControllerProvider,
      Provider<PixelStatistics> mPixelStatisticsProvider,
      Provider<EmbeddedPlayer> mEmbeddedPlayerProvider) {
    return new BroadcastPlayerPresenterImpl_Factory(mStreamInteractorProvider, mVersionInfoProvider, mNavigatorProvider, mBroadcastStatusInteractorProvider, mLiveStatisticsProvider, mBroadcastIdProvider, mKeepScreenControllerProvider, mPixelStatisticsProvider, mEmbeddedPlayerProvider);
  }
}
