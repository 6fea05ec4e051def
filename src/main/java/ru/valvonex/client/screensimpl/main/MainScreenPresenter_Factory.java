/*
 * Supplies MainScreenPresenter instances to the Dagger graph from twenty-three providers held in
 * final fields. The constructor stores the providers unchanged and resolves nothing. get() asks
 * every provider for a value and passes the results, in declaration order, to the presenter's
 * constructor. ScreenResultProvider is wired twice: screenResultProvider fills the first parameter
 * and mScreenResultProvider fills the eleventh. Apart from the providers there is no shared state,
 * and each get() call constructs a fresh presenter.
 */
package ru.valvonex.client.screensimpl.main;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.PerformanceMeter;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.SuperVpkController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.LongClickContentController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.interactor.pages.MenuInteractor;
import ru.valvonex.client.screensimpl.main.interactor.MainScreenStateInteractor;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.pages.interactor.BlocksCarouselStoreInteractor;
import ru.valvonex.pages.interactor.PageInteractor;
import ru.valvonex.pages.interactor.PagesInteractorFactory;
import ru.valvonex.pages.interactor.PreviewInteractor;
import ru.valvonex.tools.PreferencesManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MainScreenPresenter_Factory implements Factory<MainScreenPresenter> {
  /**
   * Resolved first in get() and passed as the presenter's first argument. A second provider of the
   * same type, mScreenResultProvider, is kept in a separate field.
   */
  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PageInteractor> pageInteractorProvider;

  public final Provider<PagesInteractorFactory> pagesInteractorFactoryProvider;

  public final Provider<LongClickContentController> longClickContentControllerProvider;

  public final Provider<BlocksCarouselStoreInteractor> blocksCarouselStoreInteractorProvider;

  public final Provider<PreviewInteractor> previewInteractorProvider;

  public final Provider<AppBuildConfiguration> mAppBuildConfigurationProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<ResourcesWrapper> mResourcesWrapperProvider;

  public final Provider<AppStatesGraph> mAppStatesGraphProvider;

  /**
   * Same type as screenResultProvider but a distinct field that feeds the eleventh constructor
   * argument. Because both have the same type, swapping them in get() would still compile, so
   * their positions must be kept deliberately.
   */
  public final Provider<ScreenResultProvider> mScreenResultProvider;

  public final Provider<MainScreenStateInteractor> mStateInteractorProvider;

  public final Provider<PerformanceMeter> mPerformanceMeterProvider;

  public final Provider<BaseNavigationInteractor> mBaseNavigationInteractorProvider;

  public final Provider<Navigator> navigatorProvider;

  /**
   * Supplies the Android Activity. Like every other provider here, it is called only inside get(),
   * at the moment a presenter is built.
   */
  public final Provider<Activity> mActivityProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  /**
   * MainPageRocketInteractor is used without an import, so it is declared in this same package.
   */
  public final Provider<MainPageRocketInteractor> screenRocketInteractorProvider;

  public final Provider<MenuInteractor> mMenuInteractorProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Yields the nested VersionInfoProvider.Runner type, not VersionInfoProvider itself, whatever
   * the field name suggests.
   */
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<AbTestsManager> abTestsManagerProvider;

  public final Provider<SuperVpkController> superVpkControllerProvider;

  /**
   * Parameters arrive in field order and are stored as given. No provider is invoked here, so
   * building the factory never triggers creation of any dependency.
   */
  public MainScreenPresenter_Factory(Provider<ScreenResultProvider> screenResultProvider,
      Provider<PageInteractor> pageInteractorProvider,
      Provider<PagesInteractorFactory> pagesInteractorFactoryProvider,
      Provider<LongClickContentController> longClickContentControllerProvider,
      Provider<BlocksCarouselStoreInteractor> blocksCarouselStoreInteractorProvider,
      Provider<PreviewInteractor> previewInteractorProvider,
      Provider<AppBuildConfiguration> mAppBuildConfigurationProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<ResourcesWrapper> mResourcesWrapperProvider,
      Provider<AppStatesGraph> mAppStatesGraphProvider,
      Provider<ScreenResultProvider> mScreenResultProvider,
      Provider<MainScreenStateInteractor> mStateInteractorProvider,
      Provider<PerformanceMeter> mPerformanceMeterProvider,
      Provider<BaseNavigationInteractor> mBaseNavigationInteractorProvider,
      Provider<Navigator> navigatorProvider, Provider<Activity> mActivityProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<MainPageRocketInteractor> screenRocketInteractorProvider,
      Provider<MenuInteractor> mMenuInteractorProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<AbTestsManager> abTestsManagerProvider,
      Provider<SuperVpkController> superVpkControllerProvider) {
    this.screenResultProvider = screenResultProvider;
    this.pageInteractorProvider = pageInteractorProvider;
    this.pagesInteractorFactoryProvider = pagesInteractorFactoryProvider;
    this.longClickContentControllerProvider = longClickContentControllerProvider;
    this.blocksCarouselStoreInteractorProvider = blocksCarouselStoreInteractorProvider;
    this.previewInteractorProvider = previewInteractorProvider;
    this.mAppBuildConfigurationProvider = mAppBuildConfigurationProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mResourcesWrapperProvider = mResourcesWrapperProvider;
    this.mAppStatesGraphProvider = mAppStatesGraphProvider;
    this.mScreenResultProvider = mScreenResultProvider;
    this.mStateInteractorProvider = mStateInteractorProvider;
    this.mPerformanceMeterProvider = mPerformanceMeterProvider;
    this.mBaseNavigationInteractorProvider = mBaseNavigationInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.mActivityProvider = mActivityProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.screenRocketInteractorProvider = screenRocketInteractorProvider;
    this.mMenuInteractorProvider = mMenuInteractorProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.versionInfoProvider = versionInfoProvider;
    this.abTestsManagerProvider = abTestsManagerProvider;
    this.superVpkControllerProvider = superVpkControllerProvider;
  }

  @Override
  public MainScreenPresenter get() {
    // Twenty-three get() calls, evaluated left to right. If any provider throws, the providers
    // after it are not queried and no presenter is produced. The two ScreenResultProvider values
    // come from separate get() calls on separate fields, in the first and eleventh positions. Any
    // change to the presenter constructor's parameters must be mirrored here in the same order.
    return new MainScreenPresenter(screenResultProvider.get(), pageInteractorProvider.get(), pagesInteractorFactoryProvider.get(), longClickContentControllerProvider.get(), blocksCarouselStoreInteractorProvider.get(), previewInteractorProvider.get(), mAppBuildConfigurationProvider.get(), mUserControllerProvider.get(), mResourcesWrapperProvider.get(), mAppStatesGraphProvider.get(), mScreenResultProvider.get(), mStateInteractorProvider.get(), mPerformanceMeterProvider.get(), mBaseNavigationInteractorProvider.get(), navigatorProvider.get(), mActivityProvider.get(), presenterErrorHandlerProvider.get(), screenRocketInteractorProvider.get(), mMenuInteractorProvider.get(), preferencesManagerProvider.get(), versionInfoProvider.get(), abTestsManagerProvider.get(), superVpkControllerProvider.get());
  }
}
