/*
 * Constructs PagesScreenPresenter instances for the Dagger graph from fourteen providers. The
 * constructor only records the providers. Each call to get() queries all fourteen in declaration
 * order and passes the results positionally into the presenter's constructor. Nothing is cached
 * between calls, so every get() returns a newly built presenter.
 */
package ru.valvonex.client.screensimpl.pages;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.LongClickContentController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.pages.interactor.BlocksCarouselStoreInteractor;
import ru.valvonex.pages.interactor.PageInteractor;
import ru.valvonex.pages.interactor.PagesInteractorFactory;
import ru.valvonex.pages.interactor.PreviewInteractor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PagesScreenPresenter_Factory implements Factory<PagesScreenPresenter> {
  public final Provider<PagesInteractorFactory> pagesInteractorFactoryProvider;

  public final Provider<AppBuildConfiguration> appBuildConfigurationProvider;

  public final Provider<LongClickContentController> longClickContentControllerProvider;

  public final Provider<PageInteractor> pageInteractorProvider;

  public final Provider<BlocksCarouselStoreInteractor> blocksCarouselStoreInteractorProvider;

  public final Provider<PreviewInteractor> previewInteractorProvider;

  public final Provider<ScreenResultProvider> mScreenResultProvider;

  public final Provider<UserController> mUserControllerProvider;

  /**
   * Yields a ResourcesWrapper rather than raw resources; it is passed as the ninth presenter
   * argument.
   */
  public final Provider<ResourcesWrapper> mResourcesProvider;

  /**
   * Yields a BaseNavigationInteractor. It is distinct from navigatorProvider, which yields a
   * Navigator, and the two are passed as the tenth and eleventh arguments respectively.
   */
  public final Provider<BaseNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  /**
   * PagesRocketInteractor is used without an import, so it is declared in this same package.
   */
  public final Provider<PagesRocketInteractor> screenRocketInteractorProvider;

  public final Provider<AbTestsManager> abTestsManagerProvider;

  /**
   * Stores each provider unchanged and resolves none of them, deferring every dependency until
   * get() is called.
   */
  public PagesScreenPresenter_Factory(Provider<PagesInteractorFactory> pagesInteractorFactoryProvider,
      Provider<AppBuildConfiguration> appBuildConfigurationProvider,
      Provider<LongClickContentController> longClickContentControllerProvider,
      Provider<PageInteractor> pageInteractorProvider,
      Provider<BlocksCarouselStoreInteractor> blocksCarouselStoreInteractorProvider,
      Provider<PreviewInteractor> previewInteractorProvider,
      Provider<ScreenResultProvider> mScreenResultProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<ResourcesWrapper> mResourcesProvider,
      Provider<BaseNavigationInteractor> mNavigationInteractorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<PagesRocketInteractor> screenRocketInteractorProvider,
      Provider<AbTestsManager> abTestsManagerProvider) {
    this.pagesInteractorFactoryProvider = pagesInteractorFactoryProvider;
    this.appBuildConfigurationProvider = appBuildConfigurationProvider;
    this.longClickContentControllerProvider = longClickContentControllerProvider;
    this.pageInteractorProvider = pageInteractorProvider;
    this.blocksCarouselStoreInteractorProvider = blocksCarouselStoreInteractorProvider;
    this.previewInteractorProvider = previewInteractorProvider;
    this.mScreenResultProvider = mScreenResultProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mResourcesProvider = mResourcesProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.screenRocketInteractorProvider = screenRocketInteractorProvider;
    this.abTestsManagerProvider = abTestsManagerProvider;
  }

  @Override
  public PagesScreenPresenter get() {
    // Arguments are evaluated left to right, so providers are queried in field order, and an
    // exception from any one stops construction before the later providers run. The order must
    // match PagesScreenPresenter's constructor.
    return new PagesScreenPresenter(pagesInteractorFactoryProvider.get(), appBuildConfigurationProvider.get(), longClickContentControllerProvider.get(), pageInteractorProvider.get(), blocksCarouselStoreInteractorProvider.get(), previewInteractorProvider.get(), mScreenResultProvider.get(), mUserControllerProvider.get(), mResourcesProvider.get(), mNavigationInteractorProvider.get(), navigatorProvider.get(), presenterErrorHandlerProvider.get(), screenRocketInteractorProvider.get(), abTestsManagerProvider.get());
  }
}
