/*
 * Assembles a LandingScreenPresenter from twelve providers covering base screen dependencies, user
 * and auth state, an embedded player, resources, billing and landing repositories, subscriptions,
 * screen results, error handling and navigation. The factory holds the providers from construction
 * and calls all twelve on every get(), so each presenter receives its own round of resolved
 * values, while sharing whatever the providers themselves reuse.
 */
package ru.valvonex.client.screensimpl.screenlanding;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.player.EmbeddedPlayer;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screensimpl.screenlanding.interactor.LandingRocketInteractor;
import ru.valvonex.modelrepository.flow.LandingRepository;
import ru.valvonex.modelrepository.rx.BillingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LandingScreenPresenter_Factory implements Factory<LandingScreenPresenter> {
  public final Provider<BaseScreenDependencies> mBaseScreenDependenciesProvider;

  public final Provider<UserController> mUserControllerProvider;

  /**
   * Feeds the landing rocket interactor, which LandingRocketInteractor_Factory can build from a
   * single Rocket provider.
   */
  public final Provider<LandingRocketInteractor> mRocketInteractorProvider;

  public final Provider<Auth> mAuthProvider;

  public final Provider<EmbeddedPlayer> mEmbeddedPlayerProvider;

  public final Provider<ResourcesWrapper> mResourcesProvider;

  /**
   * Supplies the BillingRepository from ru.valvonex.modelrepository.rx, not a flow-based repository
   * like the one from mLandingRepositoryProvider.
   */
  public final Provider<BillingRepository> mBillingRepositoryRxProvider;

  /**
   * Supplies the flow-based landing repository, passed to the presenter right after the rx billing
   * repository.
   */
  public final Provider<LandingRepository> mLandingRepositoryProvider;

  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<Navigator> navigatorProvider;

  /**
   * All twelve parameters are assigned one-to-one to the fields with no validation, so a null
   * provider is detected only when get() calls it.
   */
  public LandingScreenPresenter_Factory(
      Provider<BaseScreenDependencies> mBaseScreenDependenciesProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<LandingRocketInteractor> mRocketInteractorProvider, Provider<Auth> mAuthProvider,
      Provider<EmbeddedPlayer> mEmbeddedPlayerProvider,
      Provider<ResourcesWrapper> mResourcesProvider,
      Provider<BillingRepository> mBillingRepositoryRxProvider,
      Provider<LandingRepository> mLandingRepositoryProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<Navigator> navigatorProvider) {
    this.mBaseScreenDependenciesProvider = mBaseScreenDependenciesProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.mAuthProvider = mAuthProvider;
    this.mEmbeddedPlayerProvider = mEmbeddedPlayerProvider;
    this.mResourcesProvider = mResourcesProvider;
    this.mBillingRepositoryRxProvider = mBillingRepositoryRxProvider;
    this.mLandingRepositoryProvider = mLandingRepositoryProvider;
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Arguments follow the presenter constructor's order, which puts navigatorProvider last here,
   * whereas the flow-VPN and downloads presenter factories pass the navigator second. Java
   * evaluates them left to right, so mBaseScreenDependenciesProvider is resolved first and
   * navigatorProvider last. If any provider throws, the providers after it are never called and no
   * presenter is built.
   */
  @Override
  public final LandingScreenPresenter get() {
    return new LandingScreenPresenter(mBaseScreenDependenciesProvider.get(), mUserControllerProvider.get(), mRocketInteractorProvider.get(), mAuthProvider.get(), mEmbeddedPlayerProvider.get(), mResourcesProvider.get(), mBillingRepositoryRxProvider.get(), mLandingRepositoryProvider.get(), mSubscriptionControllerProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get(), navigatorProvider.get());
  }
}
