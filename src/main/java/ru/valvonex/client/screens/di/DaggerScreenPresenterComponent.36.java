package ru.valvonex.client.screens.di;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.PermissionManager;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screens.interactor.HandleDownloadInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.CastBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.client.screensimpl.contentcard.interactor.CurrentEpisodeInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.HomerContentCardButtonsInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.HomerContentCardButtonsInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.ProductOptionsDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.SubscribeDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.actions.ActionsBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.actions.ActionsBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.actions.ActionsInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.actions.ActionsNavigationInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.actions.ActionsRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.additionalmaterials.AdditionalMaterialsBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.additionalmaterials.AdditionalMaterialsBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.additionalmaterials.AdditionalMaterialsDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.additionalmaterials.AdditionalMaterialsDataInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.additionalmaterials.AdditionalMaterialsNavigationInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.additionalmaterials.AdditionalMaterialsNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.additionalmaterials.AdditionalMaterialsRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.additionalmaterials.AdditionalMaterialsRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.additionalmaterials.AdditionalMaterialsStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.additionalmaterials.AdditionalMaterialsStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.banner.BannerAuditInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.banner.BannerAuditInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.banner.BannerBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.banner.BannerBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.banner.BannerDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.banner.BannerDataInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.banner.BannerNavigationInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.banner.BannerNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.banner.BannerRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.banner.BannerRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.banner.BannerStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.banner.BannerStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.bundle.BundleDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.bundle.BundleDataInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.bundle.BundleNavigationInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.bundle.BundleNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.bundle.BundleRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.bundle.BundleRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.bundle.BundleStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.bundle.BundleStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.ButtonsRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.ButtonsRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.ButtonsStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.ButtonsStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.ButtonsTypeDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.ButtonsTypeDataInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.HomerButtonsStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.HomerButtonsStateInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.content.ContentButtonsBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.content.ContentButtonsBlockInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.content.ContentButtonsNavigationInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.content.ContentButtonsNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.contentcard.repository.HomerContentCardButtonsRepository;
import ru.valvonex.client.screensimpl.contentcard.repository.HomerContentCardButtonsRepository_Factory;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.download.process.DownloadStorageHandler;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.pivi.HomerPiviRequester;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.ColorResourceWrapper;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;
import ru.valvonex.tools.imagefetcher.Prefetcher;

/**
 * Generated Dagger container for the ScreenPresenterComponent implementation. Wiring changes
 * belong in the modules and constructors it reads from.
 */
@DaggerGenerated
public final class DaggerScreenPresenterComponent {
  /**
   * Holds the provider graph for screen presenters. Singleton-like scoping here is per component
   * instance, not per process.
   */
  public static final class ScreenPresenterComponentImpl implements ScreenPresenterComponent {
    /**
     * Each provider field is null until an initialize step assigns it. The scoped ones hold a
     * DoubleCheck wrapper, so they give out one instance for the life of this component.
     */
    private Provider<AliveRunner> aliveRunnerProvider;

    private Provider<AppStatesGraph> appStatesGraphProvider;

    private Provider<BannerAuditInteractor> bannerAuditInteractorProvider;

    private Provider<BannerBlockInteractor> bannerBlockInteractorProvider;

    private Provider<BannerDataInteractor> bannerDataInteractorProvider;

    private Provider<BannerNavigationInteractor> bannerNavigationInteractorProvider;

    private Provider<ButtonsRocketInteractor> buttonsRocketInteractorProvider;

    private Provider<ButtonsTypeDataInteractor> buttonsTypeDataInteractorProvider;

    private Provider<BundleDataInteractor> bundleDataInteractorProvider;

    private Provider<BundleNavigationInteractor> bundleNavigationInteractorProvider;

    private Provider<DownloadStorageHandler> downloadStorageProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<AdditionalMaterialsBlockInteractor> additionalMaterialsBlockInteractorProvider;

    private Provider<AppBuildConfiguration> appBuildConfigurationProvider;

    private Provider<AdditionalMaterialsDataInteractor> additionalMaterialsDataInteractorProvider;

    private Provider<AdditionalMaterialsRocketInteractor> additionalMaterialsRocketInteractorProvider;

    private Provider<ActionsNavigationInteractor> actionsNavigationInteractorProvider;

    private Provider<ButtonsStateInteractor> buttonsStateInteractorProvider;

    private Provider<AdditionalMaterialsNavigationInteractor> additionalMaterialsNavigationInteractorProvider;

    private Provider<AdditionalMaterialsStateInteractor> additionalMaterialsStateInteractorProvider;

    private Provider<ActionsRocketInteractor> actionsRocketInteractorProvider;

    private Provider<ContentCardInfoInteractor> contentCardInfoInteractorProvider;

    private Provider<ContentParamsHolder> contentParamsHolderProvider;

    private Provider<ActionsBlockInteractor> actionsBlockInteractorProvider;

    private Provider<VersionInfoProvider.Runner> versionInfoProvider;

    private Provider<HomerPiviRequester> homerPiviRequesterProvider;

    private Provider<HomerContentCardButtonsRepository> homerContentCardButtonsRepositoryProvider;

    private Provider<HomerContentCardButtonsInteractor> homerContentCardButtonsInteractorProvider;

    private Provider<BundleStateInteractor> bundleStateInteractorProvider;

    private Provider<ColorResourceWrapper> colorResourceWrapperProvider;

    private Provider<ResourcesWrapper> resourcesWrapperProvider;

    private Provider<ICacheManager> cacheManagerProvider;

    private Provider<BundleRocketInteractor> bundleRocketInteractorProvider;

    private Provider<DialogsController> dialogsControllerProvider;

    private Provider<BannerStateInteractor> bannerStateInteractorProvider;

    private Provider<ActionsInteractor> actionsInteractorProvider;

    private Provider<BannerRocketInteractor> bannerRocketInteractorProvider;

    private Provider<Prefetcher> prefetcherProvider;

    private Provider<PermissionManager> permissionManagerProvider;

    private Provider<Rocket> rocketProvider;

    private Provider<Context> contextProvider;

    private Provider<StringResourceWrapper> stringResourceWrapperProvider;

    private Provider<HomerButtonsStateInteractor> homerButtonsStateInteractorProvider;

    private Provider<SubscribeDataInteractor> subscribeDataInteractorProvider;

    private Provider<ContentCardRocketInteractor> contentCardRocketInteractorProvider;

    private Provider<CastBlockInteractor> castBlockInteractorProvider;

    private Provider<HandleDownloadInteractor> handleDownloadInteractorProvider;

    private Provider<ProductOptionsDataInteractor> productOptionsDataInteractorProvider;

    private Provider<CurrentEpisodeInteractor> currentEpisodeInteractorProvider;

    private Provider<ContentButtonsNavigationInteractor> contentButtonsNavigationInteractorProvider;

    private Provider<ContentButtonsBlockInteractor> contentButtonsBlockInteractorProvider;

    /**
     * Wires the content card's button, additional materials, banner and bundle providers. The
     * statements run in dependency order: each factory keeps the Provider references it is handed,
     * so a field must be assigned before any later line passes it on. A field that is still null
     * at that point stays null inside the factory and fails only when get() is first called.
     */
    private void initialize8(final RepositoriesModule repositoriesModule,
        final LongClickOnBoardingModule longClickOnBoardingModule,
        final MainComponent mainComponent) {
      // Reads six providers that this method never assigns, so they must already be set when
      // initialize8 runs. DoubleCheck.provider makes the result scoped to this component: the
      // instance is built lazily on the first get(), then the same one is returned, with
      // thread-safe double-checked creation.
      this.actionsBlockInteractorProvider = DoubleCheck.provider(new ActionsBlockInteractor_Factory(actionsInteractorProvider, dialogsControllerProvider, actionsNavigationInteractorProvider, actionsRocketInteractorProvider, permissionManagerProvider, contentParamsHolderProvider));
      // Not wrapped in DoubleCheck, so each get() asks mainComponent again. It must stay above the
      // next line, which captures it.
      this.colorResourceWrapperProvider = new ColorResourceWrapperProvider(mainComponent);
      this.additionalMaterialsStateInteractorProvider = DoubleCheck.provider(new AdditionalMaterialsStateInteractor_Factory(contentParamsHolderProvider, appBuildConfigurationProvider, stringResourceWrapperProvider, colorResourceWrapperProvider));
      this.additionalMaterialsDataInteractorProvider = DoubleCheck.provider(new AdditionalMaterialsDataInteractor_Factory(contentCardInfoInteractorProvider));
      // This factory is not wrapped in DoubleCheck, so every get() builds a new repository. Its
      // only consumer here is the scoped interactor on the next line, which makes one repository
      // per interactor instance. It must be assigned before that line.
      this.homerContentCardButtonsRepositoryProvider = new HomerContentCardButtonsRepository_Factory(versionInfoProvider, homerPiviRequesterProvider);
      this.homerContentCardButtonsInteractorProvider = DoubleCheck.provider(new HomerContentCardButtonsInteractor_Factory(homerContentCardButtonsRepositoryProvider));
      this.homerButtonsStateInteractorProvider = DoubleCheck.provider(new HomerButtonsStateInteractor_Factory(contentParamsHolderProvider, contextProvider, appBuildConfigurationProvider));
      this.buttonsStateInteractorProvider = DoubleCheck.provider(new ButtonsStateInteractor_Factory(contentParamsHolderProvider, resourcesWrapperProvider));
      this.buttonsTypeDataInteractorProvider = DoubleCheck.provider(new ButtonsTypeDataInteractor_Factory(contentCardInfoInteractorProvider, productOptionsDataInteractorProvider, currentEpisodeInteractorProvider));
      // Needs homerContentCardButtonsInteractorProvider, buttonsStateInteractorProvider and
      // buttonsTypeDataInteractorProvider from the lines above, so it cannot move above them.
      this.contentButtonsNavigationInteractorProvider = DoubleCheck.provider(new ContentButtonsNavigationInteractor_Factory(homerContentCardButtonsInteractorProvider, contentCardInfoInteractorProvider, productOptionsDataInteractorProvider, navigatorProvider, subscribeDataInteractorProvider, buttonsStateInteractorProvider, castBlockInteractorProvider, handleDownloadInteractorProvider, downloadStorageProvider, dialogsControllerProvider, contentParamsHolderProvider, buttonsTypeDataInteractorProvider, appStatesGraphProvider));
      // Shares the same scoped homerContentCardButtonsInteractor and buttonsTypeDataInteractor
      // instances with the navigation and block interactors, since all three receive the same
      // DoubleCheck providers.
      this.buttonsRocketInteractorProvider = DoubleCheck.provider(new ButtonsRocketInteractor_Factory(homerContentCardButtonsInteractorProvider, contentCardRocketInteractorProvider, subscribeDataInteractorProvider, buttonsTypeDataInteractorProvider, resourcesWrapperProvider, appBuildConfigurationProvider));
      // Captures the providers assigned on the six lines above plus several assigned outside this
      // method, so it must come after all of them.
      this.contentButtonsBlockInteractorProvider = DoubleCheck.provider(new ContentButtonsBlockInteractor_Factory(homerContentCardButtonsInteractorProvider, homerButtonsStateInteractorProvider, buttonsStateInteractorProvider, contentButtonsNavigationInteractorProvider, subscribeDataInteractorProvider, productOptionsDataInteractorProvider, buttonsRocketInteractorProvider, buttonsTypeDataInteractorProvider, aliveRunnerProvider, contentParamsHolderProvider));
      // Depends on contentButtonsBlockInteractorProvider, so it has to stay after that assignment.
      // Moving it up would hand the factory a null provider.
      this.additionalMaterialsNavigationInteractorProvider = DoubleCheck.provider(new AdditionalMaterialsNavigationInteractor_Factory(additionalMaterialsDataInteractorProvider, contentCardInfoInteractorProvider, productOptionsDataInteractorProvider, navigatorProvider, contentButtonsBlockInteractorProvider));
      this.additionalMaterialsRocketInteractorProvider = DoubleCheck.provider(new AdditionalMaterialsRocketInteractor_Factory(rocketProvider, contentCardRocketInteractorProvider, appBuildConfigurationProvider, additionalMaterialsDataInteractorProvider, stringResourceWrapperProvider));
      // Must follow the state, data, navigation and rocket providers for additional materials
      // built just above.
      this.additionalMaterialsBlockInteractorProvider = DoubleCheck.provider(new AdditionalMaterialsBlockInteractor_Factory(productOptionsDataInteractorProvider, additionalMaterialsStateInteractorProvider, additionalMaterialsDataInteractorProvider, additionalMaterialsNavigationInteractorProvider, additionalMaterialsRocketInteractorProvider, prefetcherProvider, contentParamsHolderProvider));
      // The banner data interactor comes first because the audit, navigation, rocket and block
      // factories below all capture it.
      this.bannerDataInteractorProvider = DoubleCheck.provider(new BannerDataInteractor_Factory(contentCardInfoInteractorProvider));
      this.bannerAuditInteractorProvider = DoubleCheck.provider(new BannerAuditInteractor_Factory(bannerDataInteractorProvider));
      this.bannerStateInteractorProvider = DoubleCheck.provider(new BannerStateInteractor_Factory(contentParamsHolderProvider, resourcesWrapperProvider));
      this.bannerNavigationInteractorProvider = DoubleCheck.provider(new BannerNavigationInteractor_Factory(bannerDataInteractorProvider, navigatorProvider));
      this.bannerRocketInteractorProvider = DoubleCheck.provider(new BannerRocketInteractor_Factory(bannerDataInteractorProvider, contentCardRocketInteractorProvider));
      // Built last among the banner providers because it takes the four banner interactors
      // assigned above.
      this.bannerBlockInteractorProvider = DoubleCheck.provider(new BannerBlockInteractor_Factory(bannerAuditInteractorProvider, bannerStateInteractorProvider, bannerDataInteractorProvider, bannerNavigationInteractorProvider, bannerRocketInteractorProvider, prefetcherProvider, contentParamsHolderProvider));
      this.bundleStateInteractorProvider = DoubleCheck.provider(new BundleStateInteractor_Factory(contentParamsHolderProvider, stringResourceWrapperProvider));
      // Assigned before the navigation and rocket factories below, which both capture it.
      this.bundleDataInteractorProvider = DoubleCheck.provider(new BundleDataInteractor_Factory(cacheManagerProvider, versionInfoProvider));
      this.bundleNavigationInteractorProvider = DoubleCheck.provider(new BundleNavigationInteractor_Factory(bundleDataInteractorProvider, navigatorProvider));
      this.bundleRocketInteractorProvider = DoubleCheck.provider(new BundleRocketInteractor_Factory(rocketProvider, contentCardRocketInteractorProvider, bundleDataInteractorProvider, stringResourceWrapperProvider));
    }
  }
}
