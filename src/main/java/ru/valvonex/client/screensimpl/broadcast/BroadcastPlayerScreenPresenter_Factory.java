/*
 * Supplies BroadcastPlayerScreenPresenter instances through Dagger's Factory interface. The
 * constructor keeps twelve providers, and get() resolves every one of them in declaration order
 * and hands the results to a new presenter. Nothing is cached here, so each get() builds a fresh
 * presenter. Whether its dependencies are shared between presenters is decided by the bindings
 * behind the providers.
 */
package ru.valvonex.client.screensimpl.broadcast;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.KeepScreenController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.interactor.broadcasts.GetBroadcastStatusInteractor;
import ru.valvonex.client.live.LiveStatistics;
import ru.valvonex.client.live.PixelStatistics;
import ru.valvonex.client.player.EmbeddedPlayer;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.interactor.PlayerModeInteractor;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BroadcastsRepository;
import ru.valvonex.rocket.Rocket;

/**
 * Lets the dependency graph obtain a BroadcastPlayerScreenPresenter without calling its
 * constructor directly. Because get() is the only creation path, a change to the presenter's
 * constructor requires the same change to the fields, the constructor and get() below.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BroadcastPlayerScreenPresenter_Factory implements Factory<BroadcastPlayerScreenPresenter> {
  public final Provider<Rocket> rocketProvider;

  /**
   * Despite its name, this field is a Provider of ScreenResultProvider, not the
   * ScreenResultProvider itself. Its get() is what yields the object the presenter uses.
   */
  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  /**
   * The providers prefixed with m are passed after the first three, keeping the same relative
   * order as the presenter's constructor parameters.
   */
  public final Provider<PixelStatistics> mPixelStatisticsProvider;

  public final Provider<BroadcastsRepository> mBroadcastsRepositoryProvider;

  public final Provider<PlayerModeInteractor> mPlayerModeInteractorProvider;

  public final Provider<GetBroadcastStatusInteractor> mBroadcastStatusInteractorProvider;

  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<LiveStatistics> mLiveStatisticsProvider;

  public final Provider<VersionInfoProvider.Runner> mVersionInfoProviderRunnerProvider;

  public final Provider<KeepScreenController> mKeepScreenControllerProvider;

  public final Provider<EmbeddedPlayer> mEmbeddedPlayerProvider;

  /**
   * Assigns each provider unchanged and calls none of them. Dependency creation is therefore
   * deferred until get(), and a null provider goes unnoticed until then.
   */
  public BroadcastPlayerScreenPresenter_Factory(Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<PixelStatistics> mPixelStatisticsProvider,
      Provider<BroadcastsRepository> mBroadcastsRepositoryProvider,
      Provider<PlayerModeInteractor> mPlayerModeInteractorProvider,
      Provider<GetBroadcastStatusInteractor> mBroadcastStatusInteractorProvider,
      Provider<Navigator> mNavigatorProvider, Provider<LiveStatistics> mLiveStatisticsProvider,
      Provider<VersionInfoProvider.Runner> mVersionInfoProviderRunnerProvider,
      Provider<KeepScreenController> mKeepScreenControllerProvider,
      Provider<EmbeddedPlayer> mEmbeddedPlayerProvider) {
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.mPixelStatisticsProvider = mPixelStatisticsProvider;
    this.mBroadcastsRepositoryProvider = mBroadcastsRepositoryProvider;
    this.mPlayerModeInteractorProvider = mPlayerModeInteractorProvider;
    this.mBroadcastStatusInteractorProvider = mBroadcastStatusInteractorProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mLiveStatisticsProvider = mLiveStatisticsProvider;
    this.mVersionInfoProviderRunnerProvider = mVersionInfoProviderRunnerProvider;
    this.mKeepScreenControllerProvider = mKeepScreenControllerProvider;
    this.mEmbeddedPlayerProvider = mEmbeddedPlayerProvider;
  }

  @Override
  public BroadcastPlayerScreenPresenter get() {
    // Resolves all twelve providers in a single expression, left to right, and passes them
    // positionally. The argument order must follow the presenter's constructor exactly. If any
    // provider throws, no presenter is created and the exception propagates.
    return new BroadcastPlayerScreenPresenter(rocketProvider.get(), screenResultProvider.get(), baseScreenDependenciesProvider.get(), mPixelStatisticsProvider.get(), mBroadcastsRepositoryProvider.get(), mPlayerModeInteractorProvider.get(), mBroadcastStatusInteractorProvider.get(), mNavigatorProvider.get(), mLiveStatisticsProvider.get(), mVersionInfoProviderRunnerProvider.get(), mKeepScreenControllerProvider.get(), mEmbeddedPlayerProvider.get());
  }
}
