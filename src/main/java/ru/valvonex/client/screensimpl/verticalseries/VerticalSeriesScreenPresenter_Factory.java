/*
 * Assembles a VerticalSeriesScreenPresenter from fifteen providers held in final fields. A caller
 * obtains the factory through create, which passes the providers straight to the private
 * constructor. Each get() then pulls one value from every provider and hands them, in a fixed
 * order, to a new presenter. The factory holds no presenter itself, so sharing of any dependency
 * depends entirely on the providers supplied. One of these providers can be a
 * VerticalSeriesRocketInteractor_Factory, which itself builds its interactor from a Rocket
 * provider.
 */
package ru.valvonex.client.screensimpl.verticalseries;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.LongClickContentController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.pages.interactor.BlocksCarouselStoreInteractor;
import ru.valvonex.pages.interactor.PageInteractor;
import ru.valvonex.pages.interactor.PagesInteractorFactory;
import ru.valvonex.pages.interactor.PreviewInteractor;

/**
 * The annotations carry no qualifier or scope entries, so nothing here limits the factory to one
 * presenter per scope; that is left to whoever wraps it.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("cast")
public final class VerticalSeriesScreenPresenter_Factory implements Factory<VerticalSeriesScreenPresenter> {
  /**
   * Each field is assigned once in the constructor and read only in get(); none is null-checked,
   * so a null provider is stored as is and the next get() fails with a NullPointerException.
   */
  public final Provider<Navigator> navigatorProvider;

  public final Provider<ResourcesWrapper> resourcesWrapperProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<AppBuildConfiguration> appBuildConfigurationProvider;

  public final Provider<BlocksCarouselStoreInteractor> blocksCarouselStoreInteractorProvider;

  public final Provider<LongClickContentController> longClickContentControllerProvider;

  public final Provider<PageInteractor> pageInteractorProvider;

  public final Provider<PagesInteractorFactory> pagesInteractorFactoryProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<PreviewInteractor> previewInteractorProvider;

  /**
   * Can be fed by VerticalSeriesRocketInteractor_Factory, whose get() builds a new interactor on
   * every call, so each presenter then gets its own rocket interactor.
   */
  public final Provider<VerticalSeriesRocketInteractor> rocketInteractorProvider;

  /**
   * The field is named for VersionInfoProvider but holds a provider of its Runner type, which is
   * what the presenter constructor receives.
   */
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<AbTestsManager> abTestsManagerProvider;

  /**
   * Private, so create is the only entry point; the parameter order here, in create and in get()
   * must line up with the presenter constructor.
   */
  private VerticalSeriesScreenPresenter_Factory(Provider<Navigator> navigatorProvider,
      Provider<ResourcesWrapper> resourcesWrapperProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<UserController> userControllerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<AppBuildConfiguration> appBuildConfigurationProvider,
      Provider<BlocksCarouselStoreInteractor> blocksCarouselStoreInteractorProvider,
      Provider<LongClickContentController> longClickContentControllerProvider,
      Provider<PageInteractor> pageInteractorProvider,
      Provider<PagesInteractorFactory> pagesInteractorFactoryProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<PreviewInteractor> previewInteractorProvider,
      Provider<VerticalSeriesRocketInteractor> rocketInteractorProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<AbTestsManager> abTestsManagerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.resourcesWrapperProvider = resourcesWrapperProvider;
    this.screenResultProvider = screenResultProvider;
    this.userControllerProvider = userControllerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.appBuildConfigurationProvider = appBuildConfigurationProvider;
    this.blocksCarouselStoreInteractorProvider = blocksCarouselStoreInteractorProvider;
    this.longClickContentControllerProvider = longClickContentControllerProvider;
    this.pageInteractorProvider = pageInteractorProvider;
    this.pagesInteractorFactoryProvider = pagesInteractorFactoryProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.previewInteractorProvider = previewInteractorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.versionInfoProvider = versionInfoProvider;
    this.abTestsManagerProvider = abTestsManagerProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are asked in field order; if one
   * throws, the later ones are not called and no presenter is returned.
   */
  @Override
  public VerticalSeriesScreenPresenter get() {
    // For example, three get() calls make 45 provider calls and produce three distinct presenters,
    // even when every provider hands back the same object.
    return new VerticalSeriesScreenPresenter(navigatorProvider.get(), resourcesWrapperProvider.get(), screenResultProvider.get(), userControllerProvider.get(), appStatesGraphProvider.get(), appBuildConfigurationProvider.get(), blocksCarouselStoreInteractorProvider.get(), longClickContentControllerProvider.get(), pageInteractorProvider.get(), pagesInteractorFactoryProvider.get(), presenterErrorHandlerProvider.get(), previewInteractorProvider.get(), rocketInteractorProvider.get(), versionInfoProvider.get(), abTestsManagerProvider.get());
  }

  /**
   * Only wraps the given providers; nothing is fetched until get() is called, so providers whose
   * values are not ready yet can be passed in here.
   */
  public static VerticalSeriesScreenPresenter_Factory create(Provider<Navigator> navigatorProvider,
      Provider<ResourcesWrapper> resourcesWrapperProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<UserController> userControllerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<AppBuildConfiguration> appBuildConfigurationProvider,
      Provider<BlocksCarouselStoreInteractor> blocksCarouselStoreInteractorProvider,
      Provider<LongClickContentController> longClickContentControllerProvider,
      Provider<PageInteractor> pageInteractorProvider,
      Provider<PagesInteractorFactory> pagesInteractorFactoryProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<PreviewInteractor> previewInteractorProvider,
      Provider<VerticalSeriesRocketInteractor> rocketInteractorProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<AbTestsManager> abTestsManagerProvider) {
    return new VerticalSeriesScreenPresenter_Factory(navigatorProvider, resourcesWrapperProvider, screenResultProvider, userControllerProvider, appStatesGraphProvider, appBuildConfigurationProvider, blocksCarouselStoreInteractorProvider, longClickContentControllerProvider, pageInteractorProvider, pagesInteractorFactoryProvider, presenterErrorHandlerProvider, previewInteractorProvider, rocketInteractorProvider, versionInfoProvider, abTestsManagerProvider);
  }
}
