/*
 * Assembles LiveSearchCatalogPresenter for Dagger from twenty-seven providers. They span user and
 * subscription state, page and carousel interactors, live search and recommendation interactors,
 * navigation, dialogs, permissions, timing and AB tests. The constructor only stores the
 * providers; get resolves each one once, left to right in the presenter's parameter order, and
 * returns a new presenter on every call. Nothing is cached between calls, so any sharing of a
 * dependency between presenters comes only from how its provider is bound. Two of the providers
 * both yield UserController and fill separate constructor slots.
 */
package ru.valvonex.client.screensimpl.searchcatalog;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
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
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.TurkDiziStateInteractor;
import ru.valvonex.client.interactor.pages.MenuInteractor;
import ru.valvonex.client.screensimpl.searchcatalog.interactor.LiveSearchInteractor;
import ru.valvonex.client.screensimpl.searchcatalog.interactor.LiveSearchRecommendationsInteractor;
import ru.valvonex.client.screensimpl.searchcatalog.interactor.SearchCatalogNavigationInteractor;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.pages.interactor.BlocksCarouselStoreInteractor;
import ru.valvonex.pages.interactor.PageInteractor;
import ru.valvonex.pages.interactor.PagesInteractorFactory;
import ru.valvonex.pages.interactor.PreviewInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LiveSearchCatalogPresenter_Factory implements Factory<LiveSearchCatalogPresenter> {
  // First of the two UserController providers. This one feeds the presenter's first constructor
  // argument, while mUserControllerProvider feeds the thirteenth.
  public final Provider<UserController> userControllerProvider;

  public final Provider<PagesInteractorFactory> pagesInteractorFactoryProvider;

  public final Provider<LongClickContentController> longClickContentControllerProvider;

  public final Provider<BlocksCarouselStoreInteractor> blocksCarouselStoreInteractorProvider;

  public final Provider<PreviewInteractor> previewInteractorProvider;

  // Android Context passed straight to the presenter as its sixth argument.
  public final Provider<Context> mContextProvider;

  public final Provider<ConnectionController> mConnectionControllerProvider;

  public final Provider<PageInteractor> mPageInteractorProvider;

  public final Provider<SearchCatalogNavigationInteractor> mSearchCatalogNavigationInteractorProvider;

  public final Provider<DialogsController> mDialogsControllerProvider;

  public final Provider<PermissionManager> mPermissionManagerProvider;

  public final Provider<AppBuildConfiguration> mAppBuildConfigurationProvider;

  // Has the same type as userControllerProvider, so the compiler cannot tell the two apart.
  // Swapping them in the constructor or in get would still compile and silently change which
  // instance each presenter slot receives.
  public final Provider<UserController> mUserControllerProvider;

  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  // Provides the nested VersionInfoProvider.Runner type, not VersionInfoProvider itself.
  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

  public final Provider<ResourcesWrapper> mResourceWrapperProvider;

  // Despite the name, this field is a Provider wrapping a ScreenResultProvider. get unwraps it
  // once per presenter.
  public final Provider<ScreenResultProvider> mScreenResultProvider;

  public final Provider<LiveSearchInteractor> mLiveSearchInteractorProvider;

  // Supplies LiveSearchRecommendationsInteractor, which is passed next to the
  // mLiveSearchInteractorProvider value as consecutive presenter arguments.
  public final Provider<LiveSearchRecommendationsInteractor> mRecommendationsItemsProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  // Supplies LiveSearchRocketInteractor. That type lives in this package rather than the
  // interactor subpackage, so it needs no import.
  public final Provider<LiveSearchRocketInteractor> mRocketInteractorProvider;

  public final Provider<MenuInteractor> mMenuInteractorProvider;

  // Dagger Provider of the app's TimeProvider, resolved once per presenter like the rest.
  public final Provider<TimeProvider> timeProvider;

  // Passed as the presenter's twenty-sixth argument, just before the AbTestsManager.
  public final Provider<TurkDiziStateInteractor> turkDiziStateInteractorProvider;

  public final Provider<AbTestsManager> abTestsManagerProvider;

  // Parameters arrive in the same order as the fields and as the presenter's constructor. No
  // dependency is created or validated until get runs.
  public LiveSearchCatalogPresenter_Factory(Provider<UserController> userControllerProvider,
      Provider<PagesInteractorFactory> pagesInteractorFactoryProvider,
      Provider<LongClickContentController> longClickContentControllerProvider,
      Provider<BlocksCarouselStoreInteractor> blocksCarouselStoreInteractorProvider,
      Provider<PreviewInteractor> previewInteractorProvider, Provider<Context> mContextProvider,
      Provider<ConnectionController> mConnectionControllerProvider,
      Provider<PageInteractor> mPageInteractorProvider,
      Provider<SearchCatalogNavigationInteractor> mSearchCatalogNavigationInteractorProvider,
      Provider<DialogsController> mDialogsControllerProvider,
      Provider<PermissionManager> mPermissionManagerProvider,
      Provider<AppBuildConfiguration> mAppBuildConfigurationProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider,
      Provider<VersionInfoProvider.Runner> mRunnerProvider,
      Provider<ResourcesWrapper> mResourceWrapperProvider,
      Provider<ScreenResultProvider> mScreenResultProvider,
      Provider<LiveSearchInteractor> mLiveSearchInteractorProvider,
      Provider<LiveSearchRecommendationsInteractor> mRecommendationsItemsProvider,
      Provider<AppStatesGraph> appStatesGraphProvider, Provider<Navigator> navigatorProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<LiveSearchRocketInteractor> mRocketInteractorProvider,
      Provider<MenuInteractor> mMenuInteractorProvider, Provider<TimeProvider> timeProvider,
      Provider<TurkDiziStateInteractor> turkDiziStateInteractorProvider,
      Provider<AbTestsManager> abTestsManagerProvider) {
    // Assignments mirror the parameter list one to one. Every field is final, so leaving a
    // parameter unassigned would be a compile error.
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
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.mMenuInteractorProvider = mMenuInteractorProvider;
    this.timeProvider = timeProvider;
    this.turkDiziStateInteractorProvider = turkDiziStateInteractorProvider;
    this.abTestsManagerProvider = abTestsManagerProvider;
  }

  @Override
  public LiveSearchCatalogPresenter get() {
    // Each argument's position must match the presenter constructor. Java evaluates the arguments
    // left to right, so the providers run in this order. That matters only if resolving one has
    // side effects on another. The first and thirteenth slots share the UserController type, so
    // the type checker cannot catch those two being swapped.
    return new LiveSearchCatalogPresenter(userControllerProvider.get(), pagesInteractorFactoryProvider.get(), longClickContentControllerProvider.get(), blocksCarouselStoreInteractorProvider.get(), previewInteractorProvider.get(), mContextProvider.get(), mConnectionControllerProvider.get(), mPageInteractorProvider.get(), mSearchCatalogNavigationInteractorProvider.get(), mDialogsControllerProvider.get(), mPermissionManagerProvider.get(), mAppBuildConfigurationProvider.get(), mUserControllerProvider.get(), mSubscriptionControllerProvider.get(), mRunnerProvider.get(), mResourceWrapperProvider.get(), mScreenResultProvider.get(), mLiveSearchInteractorProvider.get(), mRecommendationsItemsProvider.get(), appStatesGraphProvider.get(), navigatorProvider.get(), presenterErrorHandlerProvider.get(), mRocketInteractorProvider.get(), mMenuInteractorProvider.get(), timeProvider.get(), turkDiziStateInteractorProvider.get(), abTestsManagerProvider.get());
  }
}
