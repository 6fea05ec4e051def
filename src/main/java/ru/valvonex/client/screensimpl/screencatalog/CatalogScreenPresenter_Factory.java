/*
 * Assembles a CatalogScreenPresenter for Dagger from sixteen providers covering build
 * configuration, user state, the catalog's Rocket interactor, page, menu, carousel and preview
 * interactors, navigation, resources and A/B tests. The constructor only records the providers and
 * defers all resolution to get(). get() asks each provider once and passes the sixteen values
 * straight to the presenter constructor. Nothing is memoized here, so every get() builds a
 * distinct presenter. Any sharing of dependencies between presenters follows from the providers'
 * own bindings.
 */
package ru.valvonex.client.screensimpl.screencatalog;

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
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.pages.interactor.BlocksCarouselStoreInteractor;
import ru.valvonex.pages.interactor.PageInteractor;
import ru.valvonex.pages.interactor.PagesInteractorFactory;
import ru.valvonex.pages.interactor.PreviewInteractor;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CatalogScreenPresenter_Factory implements Factory<CatalogScreenPresenter> {
  public final Provider<AppBuildConfiguration> appBuildConfigurationProvider;

  public final Provider<UserController> userControllerProvider;

  // Same type that CatalogRocketInteractor_Factory builds from a Rocket, strings and an
  // AppBuildConfiguration.
  public final Provider<CatalogRocketInteractor> rocketInteractorProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  // Supplies the nested Runner type of VersionInfoProvider, not VersionInfoProvider itself, so the
  // presenter receives a Runner.
  public final Provider<VersionInfoProvider.Runner> versionInfoRunnerProvider;

  // Both a ResourcesWrapper and a StringResourceWrapper are injected; they are distinct types and
  // come from separate providers.
  public final Provider<ResourcesWrapper> resourcesProvider;

  public final Provider<PageInteractor> pageInteractorProvider;

  public final Provider<MenuInteractor> menuInteractorProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  // Injected alongside the ready PageInteractor from pageInteractorProvider; the two come from
  // separate providers and are resolved independently in get().
  public final Provider<PagesInteractorFactory> pagesInteractorFactoryProvider;

  public final Provider<LongClickContentController> longClickContentControllerProvider;

  public final Provider<BlocksCarouselStoreInteractor> blocksCarouselStoreInteractorProvider;

  public final Provider<PreviewInteractor> previewInteractorProvider;

  public final Provider<AbTestsManager> abTestsManagerProvider;

  // Stores all sixteen providers with no null checks and no calls on them, so wiring problems in a
  // provider show up only when get() runs.
  public CatalogScreenPresenter_Factory(Provider<AppBuildConfiguration> appBuildConfigurationProvider,
      Provider<UserController> userControllerProvider,
      Provider<CatalogRocketInteractor> rocketInteractorProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<VersionInfoProvider.Runner> versionInfoRunnerProvider,
      Provider<ResourcesWrapper> resourcesProvider, Provider<PageInteractor> pageInteractorProvider,
      Provider<MenuInteractor> menuInteractorProvider, Provider<Navigator> navigatorProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<PagesInteractorFactory> pagesInteractorFactoryProvider,
      Provider<LongClickContentController> longClickContentControllerProvider,
      Provider<BlocksCarouselStoreInteractor> blocksCarouselStoreInteractorProvider,
      Provider<PreviewInteractor> previewInteractorProvider,
      Provider<AbTestsManager> abTestsManagerProvider) {
    this.appBuildConfigurationProvider = appBuildConfigurationProvider;
    this.userControllerProvider = userControllerProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.screenResultProvider = screenResultProvider;
    this.versionInfoRunnerProvider = versionInfoRunnerProvider;
    this.resourcesProvider = resourcesProvider;
    this.pageInteractorProvider = pageInteractorProvider;
    this.menuInteractorProvider = menuInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.stringsProvider = stringsProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.pagesInteractorFactoryProvider = pagesInteractorFactoryProvider;
    this.longClickContentControllerProvider = longClickContentControllerProvider;
    this.blocksCarouselStoreInteractorProvider = blocksCarouselStoreInteractorProvider;
    this.previewInteractorProvider = previewInteractorProvider;
    this.abTestsManagerProvider = abTestsManagerProvider;
  }

  @Override
  public CatalogScreenPresenter get() {
    // Each argument lines up with a CatalogScreenPresenter constructor parameter, and no two share
    // a type. Java evaluates them left to right, so appBuildConfigurationProvider is resolved
    // first and abTestsManagerProvider last. An exception from any provider aborts the remaining
    // calls, and no presenter is returned.
    return new CatalogScreenPresenter(appBuildConfigurationProvider.get(), userControllerProvider.get(), rocketInteractorProvider.get(), screenResultProvider.get(), versionInfoRunnerProvider.get(), resourcesProvider.get(), pageInteractorProvider.get(), menuInteractorProvider.get(), navigatorProvider.get(), stringsProvider.get(), presenterErrorHandlerProvider.get(), pagesInteractorFactoryProvider.get(), longClickContentControllerProvider.get(), blocksCarouselStoreInteractorProvider.get(), previewInteractorProvider.get(), abTestsManagerProvider.get());
  }
}
