/*
 * Assembles a TvPlusScreenPresenter from fifteen dependencies, each reached through its own
 * Provider, which the constructor keeps in a public final field. Nothing is resolved up front:
 * get() pulls one value from every provider and passes them positionally to the presenter's
 * constructor, producing a new presenter on each call. Two of these types, TvPlusPageInteractor
 * and TvPlusRocketInteractor, also have factories in this package, so building one presenter can
 * pull in a BlocksRepository, a Rocket and further objects.
 */
package ru.valvonex.client.screensimpl.tvplus;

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
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.interactor.pages.MenuInteractor;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.pages.interactor.BlocksCarouselStoreInteractor;
import ru.valvonex.pages.interactor.PageInteractor;
import ru.valvonex.pages.interactor.PagesInteractorFactory;
import ru.valvonex.pages.interactor.PreviewInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TvPlusScreenPresenter_Factory implements Factory<TvPlusScreenPresenter> {
  /**
   * Supplies the general PageInteractor and fills the first constructor slot. It is easy to
   * confuse with mPageInteractorProvider, which supplies a TvPlusPageInteractor.
   */
  public final Provider<PageInteractor> pageInteractorProvider;

  public final Provider<PagesInteractorFactory> pagesInteractorFactoryProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<AppBuildConfiguration> appBuildConfigurationProvider;

  public final Provider<LongClickContentController> longClickContentControllerProvider;

  public final Provider<BlocksCarouselStoreInteractor> blocksCarouselStoreInteractorProvider;

  public final Provider<PreviewInteractor> previewInteractorProvider;

  public final Provider<ScreenResultProvider> mScreenResultProvider;

  public final Provider<ResourcesWrapper> mResourcesProvider;

  /**
   * Despite the similar name, this yields a TvPlusPageInteractor and goes in the tenth constructor
   * slot, whereas pageInteractorProvider fills the first.
   */
  public final Provider<TvPlusPageInteractor> mPageInteractorProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  /**
   * The name suggests a screen rocket interactor, but the field is typed TvPlusRocketInteractor,
   * whose constructor takes a TvPlusScreenRocketInteractor. The field type, not its name, decides
   * what is injected here.
   */
  public final Provider<TvPlusRocketInteractor> screenRocketInteractorProvider;

  public final Provider<MenuInteractor> menuInteractorProvider;

  public final Provider<AbTestsManager> abTestsManagerProvider;

  public TvPlusScreenPresenter_Factory(Provider<PageInteractor> pageInteractorProvider,
      Provider<PagesInteractorFactory> pagesInteractorFactoryProvider,
      Provider<UserController> userControllerProvider,
      Provider<AppBuildConfiguration> appBuildConfigurationProvider,
      Provider<LongClickContentController> longClickContentControllerProvider,
      Provider<BlocksCarouselStoreInteractor> blocksCarouselStoreInteractorProvider,
      Provider<PreviewInteractor> previewInteractorProvider,
      Provider<ScreenResultProvider> mScreenResultProvider,
      Provider<ResourcesWrapper> mResourcesProvider,
      Provider<TvPlusPageInteractor> mPageInteractorProvider, Provider<Navigator> navigatorProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<TvPlusRocketInteractor> screenRocketInteractorProvider,
      Provider<MenuInteractor> menuInteractorProvider,
      Provider<AbTestsManager> abTestsManagerProvider) {
    // Providers are stored without checks, so a null one is kept as is and only fails with a
    // NullPointerException when get() dereferences it.
    this.pageInteractorProvider = pageInteractorProvider;
    this.pagesInteractorFactoryProvider = pagesInteractorFactoryProvider;
    this.userControllerProvider = userControllerProvider;
    this.appBuildConfigurationProvider = appBuildConfigurationProvider;
    this.longClickContentControllerProvider = longClickContentControllerProvider;
    this.blocksCarouselStoreInteractorProvider = blocksCarouselStoreInteractorProvider;
    this.previewInteractorProvider = previewInteractorProvider;
    this.mScreenResultProvider = mScreenResultProvider;
    this.mResourcesProvider = mResourcesProvider;
    this.mPageInteractorProvider = mPageInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.screenRocketInteractorProvider = screenRocketInteractorProvider;
    this.menuInteractorProvider = menuInteractorProvider;
    this.abTestsManagerProvider = abTestsManagerProvider;
  }

  @Override
  public TvPlusScreenPresenter get() {
    // The argument order must match the presenter constructor exactly. Java evaluates the fifteen
    // get() calls left to right, so pageInteractorProvider is queried first and
    // abTestsManagerProvider last. An exception from any of them aborts construction after the
    // earlier providers have already been called.
    return new TvPlusScreenPresenter(pageInteractorProvider.get(), pagesInteractorFactoryProvider.get(), userControllerProvider.get(), appBuildConfigurationProvider.get(), longClickContentControllerProvider.get(), blocksCarouselStoreInteractorProvider.get(), previewInteractorProvider.get(), mScreenResultProvider.get(), mResourcesProvider.get(), mPageInteractorProvider.get(), navigatorProvider.get(), presenterErrorHandlerProvider.get(), screenRocketInteractorProvider.get(), menuInteractorProvider.get(), abTestsManagerProvider.get());
  }
}
