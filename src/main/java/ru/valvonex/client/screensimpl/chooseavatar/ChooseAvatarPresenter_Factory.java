/*
 * Builds ChooseAvatarPresenter instances for a Dagger dependency graph. The class keeps sixteen
 * providers, one for each presenter constructor argument, and stores them once in its constructor.
 * Every get() call asks each provider for a value and passes the values in a fixed positional
 * order to a new presenter. The stored provider references are the only state, and nothing is
 * resolved before get() runs.
 */
package ru.valvonex.client.screensimpl.chooseavatar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.LongClickContentController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.UiKitLoaderController;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.profilewatching.ProfilesController;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.pages.interactor.BlocksCarouselStoreInteractor;
import ru.valvonex.pages.interactor.PageInteractor;
import ru.valvonex.pages.interactor.PagesInteractorFactory;
import ru.valvonex.pages.interactor.PreviewInteractor;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * The scope and qualifier metadata annotations are left empty, so this factory records no scope
 * and no qualifier for the presenter it builds.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChooseAvatarPresenter_Factory implements Factory<ChooseAvatarPresenter> {
  /**
   * Each field is final and set only by the constructor. The field order follows the order of the
   * presenter's constructor parameters.
   */
  public final Provider<PageInteractor> pageInteractorProvider;

  public final Provider<PagesInteractorFactory> pagesInteractorFactoryProvider;

  public final Provider<AppBuildConfiguration> appBuildConfigurationProvider;

  public final Provider<LongClickContentController> longClickContentControllerProvider;

  public final Provider<BlocksCarouselStoreInteractor> blocksCarouselStoreInteractorProvider;

  public final Provider<PreviewInteractor> previewInteractorProvider;

  public final Provider<ProfilesController> mProfilesControllerProvider;

  /**
   * Unlike most fields here, this name does not end in a doubled "Provider". Calling get() on it
   * returns the ScreenResultProvider object itself, not another provider.
   */
  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<UiKitLoaderController> loaderControllerProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<BaseNavigationInteractor> baseNavigationInteractorProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  /**
   * This provider supplies the screen-specific ChooseAvatarRocketInteractor. It comes from this
   * package, while every other dependency comes from shared modules.
   */
  public final Provider<ChooseAvatarRocketInteractor> screenRocketInteractorProvider;

  public final Provider<AbTestsManager> abTestsManagerProvider;

  /**
   * The constructor only copies references and does not call get() on any provider. Dependencies
   * are therefore resolved lazily, when a presenter is first requested. No null checks are made,
   * so a null provider fails only when get() dereferences it.
   */
  public ChooseAvatarPresenter_Factory(Provider<PageInteractor> pageInteractorProvider,
      Provider<PagesInteractorFactory> pagesInteractorFactoryProvider,
      Provider<AppBuildConfiguration> appBuildConfigurationProvider,
      Provider<LongClickContentController> longClickContentControllerProvider,
      Provider<BlocksCarouselStoreInteractor> blocksCarouselStoreInteractorProvider,
      Provider<PreviewInteractor> previewInteractorProvider,
      Provider<ProfilesController> mProfilesControllerProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<UiKitLoaderController> loaderControllerProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<BaseNavigationInteractor> baseNavigationInteractorProvider,
      Provider<UserController> userControllerProvider, Provider<Navigator> navigatorProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<ChooseAvatarRocketInteractor> screenRocketInteractorProvider,
      Provider<AbTestsManager> abTestsManagerProvider) {
    this.pageInteractorProvider = pageInteractorProvider;
    this.pagesInteractorFactoryProvider = pagesInteractorFactoryProvider;
    this.appBuildConfigurationProvider = appBuildConfigurationProvider;
    this.longClickContentControllerProvider = longClickContentControllerProvider;
    this.blocksCarouselStoreInteractorProvider = blocksCarouselStoreInteractorProvider;
    this.previewInteractorProvider = previewInteractorProvider;
    this.mProfilesControllerProvider = mProfilesControllerProvider;
    this.screenResultProvider = screenResultProvider;
    this.loaderControllerProvider = loaderControllerProvider;
    this.stringsProvider = stringsProvider;
    this.baseNavigationInteractorProvider = baseNavigationInteractorProvider;
    this.userControllerProvider = userControllerProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.screenRocketInteractorProvider = screenRocketInteractorProvider;
    this.abTestsManagerProvider = abTestsManagerProvider;
  }

  /**
   * Each call creates a new presenter with `new`. Whether two presenters share a dependency
   * depends on that dependency's own provider, not on this factory.
   */
  @Override
  public ChooseAvatarPresenter get() {
    // Java evaluates arguments left to right, so the providers are queried in declaration order.
    // If one throws, the later providers are not called and no presenter is built. The argument
    // positions must match the ChooseAvatarPresenter constructor exactly.
    return new ChooseAvatarPresenter(pageInteractorProvider.get(), pagesInteractorFactoryProvider.get(), appBuildConfigurationProvider.get(), longClickContentControllerProvider.get(), blocksCarouselStoreInteractorProvider.get(), previewInteractorProvider.get(), mProfilesControllerProvider.get(), screenResultProvider.get(), loaderControllerProvider.get(), stringsProvider.get(), baseNavigationInteractorProvider.get(), userControllerProvider.get(), navigatorProvider.get(), presenterErrorHandlerProvider.get(), screenRocketInteractorProvider.get(), abTestsManagerProvider.get());
  }
}
