/*
 * Builds FlowInteractor for Dagger from five providers, resolving each once per get() in
 * constructor-argument order and returning a new interactor on every call.
 * FlowScreenPresenter_Factory declares a provider of this type, so building a presenter can pass
 * through here.
 */
package ru.valvonex.client.screensimpl.flow.flow;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.FlowItemsRepository;
import ru.valvonex.client.player.FlowPreloadController;
import ru.valvonex.client.screens.repository.CheckInFavouriteRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FlowInteractor_Factory implements Factory<FlowInteractor> {
  public final Provider<FlowItemsRepository> mRepositoryProvider;

  /**
   * FlowScreenPresenter_Factory also requests AliveRunner and AppBuildConfiguration. Whether both
   * factories receive one shared object depends on how those types are scoped in the graph, not on
   * this class.
   */
  public final Provider<AliveRunner> runnerProvider;

  public final Provider<FlowPreloadController> mFlowPreloadControllerProvider;

  public final Provider<CheckInFavouriteRepository> mCheckInFavouriteRepositoryProvider;

  public final Provider<AppBuildConfiguration> mAppBuildConfigurationProvider;

  public FlowInteractor_Factory(Provider<FlowItemsRepository> mRepositoryProvider,
      Provider<AliveRunner> runnerProvider,
      Provider<FlowPreloadController> mFlowPreloadControllerProvider,
      Provider<CheckInFavouriteRepository> mCheckInFavouriteRepositoryProvider,
      Provider<AppBuildConfiguration> mAppBuildConfigurationProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.runnerProvider = runnerProvider;
    this.mFlowPreloadControllerProvider = mFlowPreloadControllerProvider;
    this.mCheckInFavouriteRepositoryProvider = mCheckInFavouriteRepositoryProvider;
    this.mAppBuildConfigurationProvider = mAppBuildConfigurationProvider;
  }

  @Override
  public FlowInteractor get() {
    // Arguments are evaluated left to right, so the repository is resolved first and the build
    // configuration last. Their positions must match FlowInteractor's constructor parameters.
    return new FlowInteractor(mRepositoryProvider.get(), runnerProvider.get(), mFlowPreloadControllerProvider.get(), mCheckInFavouriteRepositoryProvider.get(), mAppBuildConfigurationProvider.get());
  }
}
