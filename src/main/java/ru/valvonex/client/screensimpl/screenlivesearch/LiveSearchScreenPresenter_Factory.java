/*
 * Assembles a LiveSearchScreenPresenter for Dagger from twenty-five stored providers, one for each
 * presenter constructor parameter. The constructor only records the providers and calls none of
 * them. Each get() call resolves all twenty-five in a single pass, passes them by position to the
 * presenter constructor and returns a new presenter. Because every dependency is fetched again on
 * each call, whether two presenters share an object, such as the interactors or the Context,
 * depends on how each provider is bound. The field order here, the constructor's parameter order
 * and the argument order in get() all line up one to one.
 */
package ru.valvonex.client.screensimpl.screenlivesearch;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.entity.PermissionManager;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.LongClickContentController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.interactor.pages.MenuInteractor;
import ru.valvonex.client.screensimpl.screenlivesearch.interactor.LiveSearchInteractor;
import ru.valvonex.client.screensimpl.screenlivesearch.interactor.LiveSearchNavigationInteractor;
import ru.valvonex.client.screensimpl.screenlivesearch.interactor.LiveSearchRecommendationsInteractor;
import ru.valvonex.client.screensimpl.screenlivesearch.interactor.LiveSearchRocketInteractor;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.pages.interactor.BlocksCarouselStoreInteractor;
import ru.valvonex.pages.interactor.PageInteractor;
import ru.valvonex.pages.interactor.PagesInteractorFactory;
import ru.valvonex.pages.interactor.PreviewInteractor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LiveSearchScreenPresenter_Factory implements Factory<LiveSearchScreenPresenter> {
  /**
   * One of two UserController providers in this factory. get() passes this one as the presenter's
   * first argument; mUserControllerProvider goes thirteenth.
   */
  public final Provider<UserController> userControllerProvider;

  /**
   * This factory provider is resolved second in get(). The presenter also gets a ready
   * PageInteractor, eighth, from mPageInteractorProvider.
   */
  public final Provider<PagesInteractorFactory> pagesInteractorFactoryProvider;

  public final Provider<LongClickContentController> longClickContentControllerProvider;

  public final Provider<BlocksCarouselStoreInteractor> blocksCarouselStoreInteractorProvider;

  public final Provider<PreviewInteractor> previewInteractorProvider;

  /**
   * The Android Context is resolved on each get() call and passed as the sixth argument, after the
   * preview interactor.
   */
  public final Provider<Context> mContextProvider;

  public final Provider<ConnectionController> mConnectionControllerProvider;

  /**
   * Passed eighth, directly after the connection controller and before the
   * LiveSearchNavigationInteractor provider held in the next field.
   */
  public final Provider<PageInteractor> mPageInteractorProvider;

  public final Provider<LiveSearchNavigationInteractor> mSearchCatalogNavigationInteractorProvider;

  public final Provider<DialogsController> mDialogsControllerProvider;

  public final Provider<PermissionManager> mPermissionManagerProvider;

  public final Provider<AppBuildConfiguration> mAppBuildConfigurationProvider;

  /**
   * Has the same type as userControllerProvider, so the compiler cannot tell the two apart.
   * Swapping them in the constructor or in get() would still compile but would give each presenter
   * parameter the other binding's UserController.
   */
  public final Provider<UserController> mUserControllerProvider;

  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  /**
   * Resolved fifteenth. Its type is the same Runner that LiveSearchRepository_Factory takes, but
   * this provider is held and queried separately.
   */
  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

  public final Provider<ResourcesWrapper> mResourceWrapperProvider;

  /**
   * Holds a Provider of ScreenResultProvider. Calling get() on it yields the ScreenResultProvider
   * object that becomes the presenter's seventeenth argument.
   */
  public final Provider<ScreenResultProvider> mScreenResultProvider;

  public final Provider<LiveSearchInteractor> mLiveSearchInteractorProvider;

  /**
   * Provides the recommendations interactor, passed nineteenth, right after the
   * LiveSearchInteractor.
   */
  public final Provider<LiveSearchRecommendationsInteractor> mRecommendationsItemsProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  /**
   * Resolved twenty-second, after the navigator and the error handler and before the menu
   * interactor.
   */
  public final Provider<LiveSearchRocketInteractor> mRocketInteractorProvider;

  public final Provider<MenuInteractor> mMenuInteractorProvider;

  /**
   * Holds a Provider of TimeProvider; calling get() on it gives the TimeProvider instance passed
   * as the twenty-fourth argument.
   */
  public final Provider<TimeProvider> timeProvider;

  /**
   * Last provider in every list here. Its AbTestsManager becomes the presenter's twenty-fifth and
   * final argument.
   */
  public final Provider<AbTestsManager> abTestsManagerProvider;

  /**
   * The twenty-five parameters arrive in the same order as the fields and are copied one for one.
   * No provider is called here, so building the factory creates no dependencies.
   */
  public LiveSearchScreenPresenter_Factory(Provider<UserController> userControllerProvider,
      Provider<PagesInteractorFactory> pagesInteractorFactoryProvider,
      Provider<LongClickContentController> longClickContentControllerProvider,
      Provider<BlocksCarouselStoreInteractor> blocksCarouselStoreInteractorProvider,
      Provider<PreviewInteractor> previewInteractorProvider, Provider<Context> mContextProvider,
      Provider<ConnectionController> mConnectionControllerProvider,
      Provider<PageInteractor> mPageInteractorProvider,
      Provider<LiveSearchNavigationInteractor> mSearchCatalogNavigationInteractorProvider,
      Provider<DialogsController> mDialogsControllerProvider,
      Provider<PermissionManager> mPermissionManagerProvider,
      Provider<AppBuildConfiguration> mAppBuildConfigurationProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider,
      Provider<VersionInfoProvider.Runner> mRunnerProvider, Provider<ResourcesWrapper> mResourceWrapperProvider,
      Provider<ScreenResultProvider> mScreenResultProvider,
      Provider<LiveSearchInteractor> mLiveSearchInteractorProvider,
      Provider<LiveSearchRecommendationsInteractor> mRecommendationsItemsProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<LiveSearchRocketInteractor> mRocketInteractorProvider,
      Provider<MenuInteractor> mMenuInteractorProvider, Provider<TimeProvider> timeProvider,
      Provider<AbTestsManager> abTestsManagerProvider) {
    this.userControllerProvider = userControllerProvider;
    this.pagesInteractorFactoryProvider = pagesInteractorFactoryProvider;
    this.longClickContentControllerProvider = longClickContentControllerProvider;
    this.blocksCarouselStoreInteractorProvider = blocksCarouselStoreInteractorProvider;
    this.previewInteractorProvider = previewInteractorProvider;
    this.mContextProvider = mContextProvider;
    this.mConnectionControllerProvider = mConnectionControllerProvider;
    this.mPageInteractorProvider = mPageInteractorProvider;
    this.mSearchCatalogNavigationInteractorProvider = mSearchCatalogNavigationInteractorProvider;
    this.mDialogsControllerProvider = mDialogsControllerProvider;
    this.mPermissionManagerProvider = mPermissionManagerProvider;
    this.mAppBuildConfigurationProvider = mAppBuildConfigurationProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
    this.mRunnerProvider = mRunnerProvider;
    this.mResourceWrapperProvider = mResourceWrapperProvider;
    this.mScreenResultProvider = mScreenResultProvider;
    this.mLiveSearchInteractorProvider = mLiveSearchInteractorProvider;
    this.mRecommendationsItemsProvider = mRecommendationsItemsProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.mMenuInteractorProvider = mMenuInteractorProvider;
    this.timeProvider = timeProvider;
    this.abTestsManagerProvider = abTestsManagerProvider;
  }

  @Override
  public LiveSearchScreenPresenter get() {
    // All twenty-five providers are queried left to right on every call, from the first
    // UserController through to the A/B tests manager. If any provider throws, no presenter is
    // built and the exception propagates out of get(), after the earlier providers have already
    // run. This list must stay aligned with the presenter constructor, above all the first and
    // thirteenth slots, which hold the two UserController values and are told apart only by
    // position.
    return new LiveSearchScreenPresenter(userControllerProvider.get(), pagesInteractorFactoryProvider.get(), longClickContentControllerProvider.get(), blocksCarouselStoreInteractorProvider.get(), previewInteractorProvider.get(), mContextProvider.get(), mConnectionControllerProvider.get(), mPageInteractorProvider.get(), mSearchCatalogNavigationInteractorProvider.get(), mDialogsControllerProvider.get(), mPermissionManagerProvider.get(), mAppBuildConfigurationProvider.get(), mUserControllerProvider.get(), mSubscriptionControllerProvider.get(), mRunnerProvider.get(), mResourceWrapperProvider.get(), mScreenResultProvider.get(), mLiveSearchInteractorProvider.get(), mRecommendationsItemsProvider.get(), navigatorProvider.get(), presenterErrorHandlerProvider.get(), mRocketInteractorProvider.get(), mMenuInteractorProvider.get(), timeProvider.get(), abTestsManagerProvider.get());
  }
}
