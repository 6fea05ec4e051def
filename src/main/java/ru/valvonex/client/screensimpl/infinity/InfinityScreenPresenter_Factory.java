/*
 * Builds the InfinityScreenPresenter from 35 providers. They cover the infinity block interactors,
 * the flow navigation and rocket interactors, an embedded player, billing, user and subscription
 * controllers, and activity-level services. The constructor only records the providers, so
 * creating the factory resolves no dependency. get() asks every provider for a value in parameter
 * order and passes all 35 to a new presenter. Several of those values, such as the blocks
 * controller and the seen-items interactor, are built by the other factories here, which pull
 * their own copies of dependencies the presenter also receives directly.
 */
package ru.valvonex.client.screensimpl.infinity;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.PerformanceMeter;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.SuperVpkController;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.KeepScreenController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.interactor.AddOrRemoveFavouriteInteractor;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.TurkDiziStateInteractor;
import ru.valvonex.client.player.EmbeddedPlayer;
import ru.valvonex.client.screensimpl.flow.FlowNavigationInteractor;
import ru.valvonex.client.screensimpl.flow.FlowScreenRocketInteractor;
import ru.valvonex.client.screensimpl.infinity.blocks.InfinityFlowContentHorizontalBlockInteractor;
import ru.valvonex.client.screensimpl.infinity.blocks.InfinityLandingInteractor;
import ru.valvonex.client.screensimpl.infinity.blocks.collection.InfinityCollectionInteractor;
import ru.valvonex.client.screensimpl.infinity.blocks.promo.InfinityPromoInteractor;
import ru.valvonex.client.screensimpl.infinity.blocks.top10.InfinityTop10Interactor;
import ru.valvonex.client.screensimpl.infinity.blocks.unfinished.InfinityUnfinishedInteractor;
import ru.valvonex.client.screensimpl.infinity.player.InfinityFlowVideoInteractor;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.flow.BillingRepository;
import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InfinityScreenPresenter_Factory implements Factory<InfinityScreenPresenter> {
  // InfinityBlocksController_Factory also consumes an AbTestsManager provider. The presenter and
  // its blocks controller see the same manager only when both providers return one shared object.
  public final Provider<AbTestsManager> abTestsManagerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  // The presenter uses this directly, and the blocks controller receives one too.
  // InfinityBlocksProvider_Factory.get() creates a new object each time, so the two end up with
  // different blocks providers unless the binding above that factory caches its result.
  public final Provider<InfinityBlocksProvider> blocksProvider;

  // This is a FlowScreenRocketInteractor, separate from the InfinityScreenRocketInteractor in
  // infinityRocketInteractorProvider. The presenter receives both interactors, plus a Rocket from
  // rocketProvider.
  public final Provider<FlowScreenRocketInteractor> flowRocketInteractorProvider;

  // Resolving this provider runs the controller's own dependency chain, which includes its
  // repository, seen-items interactor, blocks provider and rocket interactor.
  public final Provider<InfinityBlocksController> infinityBlocksControllerProvider;

  // This provider and the five block-interactor providers that follow are resolved one after
  // another in get(), between the blocks controller and the navigation interactor, which matches
  // the presenter constructor's parameter order.
  public final Provider<InfinityCollectionInteractor> infinityCollectionInteractorProvider;

  public final Provider<InfinityFlowContentHorizontalBlockInteractor> infinityFlowContentHorizontalBlockInteractorProvider;

  public final Provider<InfinityFlowVideoInteractor> infinityFlowVideoInteractorProvider;

  public final Provider<InfinityLandingInteractor> infinityLandingInteractorProvider;

  // InfinityNavigationInteractor_Factory builds this value from a Navigator and an AppStatesGraph.
  // The presenter also receives both of those directly through navigatorProvider and
  // appStatesGraphProvider.
  public final Provider<InfinityNavigationInteractor> infinityNavigationInteractorProvider;

  public final Provider<InfinityPromoInteractor> infinityPromoInteractorProvider;

  public final Provider<InfinityScreenRocketInteractor> infinityRocketInteractorProvider;

  // The blocks controller is handed the same interactor type. If the two providers call
  // InfinitySaveSeenItemsInteractor_Factory directly, the presenter and the controller each hold
  // their own instance.
  public final Provider<InfinitySaveSeenItemsInteractor> infinitySaveSeenItemsInteractorProvider;

  public final Provider<InfinityTop10Interactor> infinityTop10InteractorProvider;

  public final Provider<InfinityUnfinishedInteractor> infinityUnfinishedInteractorProvider;

  public final Provider<TurkDiziStateInteractor> turkDiziStateInteractorProvider;

  public final Provider<PerformanceMeter> performanceMeterProvider;

  public final Provider<ResourcesWrapper> resourcesWrapperProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<UserController> userControllerProvider;

  // The repository and seen-items factories call this field versionProvider, and all three request
  // the same VersionInfoProvider.Runner type.
  public final Provider<VersionInfoProvider.Runner> versionRunnerProvider;

  public final Provider<SuperVpkController> superVpkControllerProvider;

  // The Activity is resolved at each get() call, so the presenter receives whatever Activity the
  // provider returns at that moment, not one captured when the factory was built.
  public final Provider<Activity> activityProvider;

  public final Provider<ActivityCallbacksProvider> activityCallbacksProvider;

  public final Provider<AddOrRemoveFavouriteInteractor> addOrRemoveFavouriteInteractorProvider;

  // InfinitySaveSeenItemsInteractor_Factory also requests an AliveRunner, so the presenter and the
  // seen-items interactor share one only if both providers return the same object.
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  // get() on this field yields a DeviceIdProvider object, not a device ID. The same two-step
  // pattern applies to activityCallbacksProvider and screenResultProvider.
  public final Provider<DeviceIdProvider> deviceIdProvider;

  public final Provider<EmbeddedPlayer> embeddedPlayerProvider;

  // The presenter holds this flow-level navigation interactor alongside the infinity-level one and
  // the Navigator itself.
  public final Provider<FlowNavigationInteractor> flowNavigationInteractorProvider;

  public final Provider<KeepScreenController> keepScreenControllerProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<Rocket> rocketProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  // Every Provider type argument in this list is distinct, so generics stop a provider from being
  // assigned to the wrong field here. The order must still match get() and the presenter
  // constructor.
  public InfinityScreenPresenter_Factory(Provider<AbTestsManager> abTestsManagerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<InfinityBlocksProvider> blocksProvider,
      Provider<FlowScreenRocketInteractor> flowRocketInteractorProvider,
      Provider<InfinityBlocksController> infinityBlocksControllerProvider,
      Provider<InfinityCollectionInteractor> infinityCollectionInteractorProvider,
      Provider<InfinityFlowContentHorizontalBlockInteractor> infinityFlowContentHorizontalBlockInteractorProvider,
      Provider<InfinityFlowVideoInteractor> infinityFlowVideoInteractorProvider,
      Provider<InfinityLandingInteractor> infinityLandingInteractorProvider,
      Provider<InfinityNavigationInteractor> infinityNavigationInteractorProvider,
      Provider<InfinityPromoInteractor> infinityPromoInteractorProvider,
      Provider<InfinityScreenRocketInteractor> infinityRocketInteractorProvider,
      Provider<InfinitySaveSeenItemsInteractor> infinitySaveSeenItemsInteractorProvider,
      Provider<InfinityTop10Interactor> infinityTop10InteractorProvider,
      Provider<InfinityUnfinishedInteractor> infinityUnfinishedInteractorProvider,
      Provider<TurkDiziStateInteractor> turkDiziStateInteractorProvider,
      Provider<PerformanceMeter> performanceMeterProvider,
      Provider<ResourcesWrapper> resourcesWrapperProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<UserController> userControllerProvider,
      Provider<VersionInfoProvider.Runner> versionRunnerProvider,
      Provider<SuperVpkController> superVpkControllerProvider, Provider<Activity> activityProvider,
      Provider<ActivityCallbacksProvider> activityCallbacksProvider,
      Provider<AddOrRemoveFavouriteInteractor> addOrRemoveFavouriteInteractorProvider,
      Provider<AliveRunner> aliveRunnerProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<DeviceIdProvider> deviceIdProvider, Provider<EmbeddedPlayer> embeddedPlayerProvider,
      Provider<FlowNavigationInteractor> flowNavigationInteractorProvider,
      Provider<KeepScreenController> keepScreenControllerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider, Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider) {
    this.abTestsManagerProvider = abTestsManagerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.blocksProvider = blocksProvider;
    this.flowRocketInteractorProvider = flowRocketInteractorProvider;
    this.infinityBlocksControllerProvider = infinityBlocksControllerProvider;
    this.infinityCollectionInteractorProvider = infinityCollectionInteractorProvider;
    this.infinityFlowContentHorizontalBlockInteractorProvider = infinityFlowContentHorizontalBlockInteractorProvider;
    this.infinityFlowVideoInteractorProvider = infinityFlowVideoInteractorProvider;
    this.infinityLandingInteractorProvider = infinityLandingInteractorProvider;
    this.infinityNavigationInteractorProvider = infinityNavigationInteractorProvider;
    this.infinityPromoInteractorProvider = infinityPromoInteractorProvider;
    this.infinityRocketInteractorProvider = infinityRocketInteractorProvider;
    this.infinitySaveSeenItemsInteractorProvider = infinitySaveSeenItemsInteractorProvider;
    this.infinityTop10InteractorProvider = infinityTop10InteractorProvider;
    this.infinityUnfinishedInteractorProvider = infinityUnfinishedInteractorProvider;
    this.turkDiziStateInteractorProvider = turkDiziStateInteractorProvider;
    this.performanceMeterProvider = performanceMeterProvider;
    this.resourcesWrapperProvider = resourcesWrapperProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.userControllerProvider = userControllerProvider;
    this.versionRunnerProvider = versionRunnerProvider;
    this.superVpkControllerProvider = superVpkControllerProvider;
    this.activityProvider = activityProvider;
    this.activityCallbacksProvider = activityCallbacksProvider;
    this.addOrRemoveFavouriteInteractorProvider = addOrRemoveFavouriteInteractorProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.embeddedPlayerProvider = embeddedPlayerProvider;
    this.flowNavigationInteractorProvider = flowNavigationInteractorProvider;
    this.keepScreenControllerProvider = keepScreenControllerProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
  }

  @Override
  public final InfinityScreenPresenter get() {
    // Each call resolves all 35 providers left to right and builds one presenter. Two get() calls
    // therefore make 70 provider calls and produce two presenters. An exception from any provider,
    // for example the Activity one, aborts the call before any presenter exists.
    return new InfinityScreenPresenter(abTestsManagerProvider.get(), appStatesGraphProvider.get(), blocksProvider.get(), flowRocketInteractorProvider.get(), infinityBlocksControllerProvider.get(), infinityCollectionInteractorProvider.get(), infinityFlowContentHorizontalBlockInteractorProvider.get(), infinityFlowVideoInteractorProvider.get(), infinityLandingInteractorProvider.get(), infinityNavigationInteractorProvider.get(), infinityPromoInteractorProvider.get(), infinityRocketInteractorProvider.get(), infinitySaveSeenItemsInteractorProvider.get(), infinityTop10InteractorProvider.get(), infinityUnfinishedInteractorProvider.get(), turkDiziStateInteractorProvider.get(), performanceMeterProvider.get(), resourcesWrapperProvider.get(), subscriptionControllerProvider.get(), userControllerProvider.get(), versionRunnerProvider.get(), superVpkControllerProvider.get(), activityProvider.get(), activityCallbacksProvider.get(), addOrRemoveFavouriteInteractorProvider.get(), aliveRunnerProvider.get(), billingRepositoryProvider.get(), deviceIdProvider.get(), embeddedPlayerProvider.get(), flowNavigationInteractorProvider.get(), keepScreenControllerProvider.get(), navigatorProvider.get(), presenterErrorHandlerProvider.get(), rocketProvider.get(), screenResultProvider.get());
  }
}
