package ru.valvonex.client.screens.di;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.UiKitLoaderController;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.live.PixelStatistics;
import ru.valvonex.client.player.EmbeddedPlayer;
import ru.valvonex.client.profilewatching.ProfilesController;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.interactor.GetTvChannelAvailabilityStatusInteractor;
import ru.valvonex.client.screens.interactor.GetTvChannelAvailabilityStatusInteractor_Factory;
import ru.valvonex.client.screens.interactor.PlayerModeInteractor;
import ru.valvonex.client.screens.interactor.PlayerModeInteractor_Factory;
import ru.valvonex.client.screensimpl.editprofile.EditProfileScreenPresenter;
import ru.valvonex.client.screensimpl.editprofile.EditProfileScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.editprofile.interactor.CheckEmailConfirmInteractor;
import ru.valvonex.client.screensimpl.editprofile.interactor.CheckEmailConfirmInteractor_Factory;
import ru.valvonex.client.screensimpl.editprofile.interactor.DeleteProfileInteractor;
import ru.valvonex.client.screensimpl.editprofile.interactor.EditProfileNavigationInteractor;
import ru.valvonex.client.screensimpl.editprofile.interactor.EditProfileRocketInteractor;
import ru.valvonex.client.screensimpl.editprofile.interactor.EditProfileRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.editprofile.interactor.SaveChildSettingsInteractor;
import ru.valvonex.client.screensimpl.editprofile.interactor.SetAvatarInteractor;
import ru.valvonex.client.screensimpl.editprofile.interactor.SetAvatarInteractor_Factory;
import ru.valvonex.client.screensimpl.screenplayererrors.interactor.PlayerErrorsRocketInteractor;
import ru.valvonex.client.screensimpl.screenplayererrors.interactor.PlayerErrorsRocketInteractor_Factory;
import ru.valvonex.client.screensimpl.semanticsearch.repository.SemanticSearchRepository;
import ru.valvonex.client.screensimpl.semanticsearch.repository.SemanticSearchRepository_Factory;
import ru.valvonex.client.screensimpl.tvchannels.TvChannelPlayerScreenPresenter;
import ru.valvonex.client.screensimpl.tvchannels.TvChannelPlayerScreenPresenter_Factory;
import ru.valvonex.client.screensimpl.tvchannels.interactor.OpenTvChannelErrorInteractor;
import ru.valvonex.client.screensimpl.tvchannels.interactor.OpenTvChannelErrorInteractor_Factory;
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvCategoriesInteractor;
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvCategoriesInteractor_Factory;
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelInfoInteractor;
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelInfoInteractor_Factory;
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelInteractor;
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelInteractor_Factory;
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelPlayerInteractor;
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelPlayerInteractor_Factory;
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelProgramInteractor;
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelProgramInteractor_Factory;
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelsInteractor;
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelsInteractor_Factory;
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelsNavigationInteractor;
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelsNavigationInteractor_Factory;
import ru.valvonex.client.screensimpl.tvchannels.interactor.rocket.RocketInteractor;
import ru.valvonex.client.screensimpl.tvchannels.interactor.rocket.RocketInteractor_Factory;
import ru.valvonex.client.screensimpl.tvchannels.repository.TvCategoriesRepository;
import ru.valvonex.client.screensimpl.tvchannels.repository.TvCategoriesRepository_Factory;
import ru.valvonex.client.screensimpl.tvchannels.repository.TvChannelCastRepository;
import ru.valvonex.client.screensimpl.tvchannels.repository.TvChannelCastRepository_Factory;
import ru.valvonex.client.screensimpl.tvchannels.repository.TvChannelInfoRepository;
import ru.valvonex.client.screensimpl.tvchannels.repository.TvChannelInfoRepository_Factory;
import ru.valvonex.client.screensimpl.tvchannels.repository.TvChannelPlayerStreamRepository;
import ru.valvonex.client.screensimpl.tvchannels.repository.TvChannelPlayerStreamRepository_Factory;
import ru.valvonex.client.screensimpl.tvchannels.repository.TvChannelsRepository_Factory;
import ru.valvonex.client.tvchannels.ChannelsStatistics;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.LoginRepository;
import ru.valvonex.modelrepository.rx.TvChannelsRepository;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;

@DaggerGenerated
public final class DaggerScreenPresenterComponent {

  /**
   * Component implementation that keeps one Provider field per binding. Fields wrapped in
   * DoubleCheck yield a single instance for the component's lifetime; the rest create a new object
   * on each get().
   */
  public static final class ScreenPresenterComponentImpl implements ScreenPresenterComponent {
    private Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

    private Provider<Rocket> rocketProvider;

    private Provider<LoginRepository> provideLoginRepositoryImplProvider;

    /**
     * Runner nested in VersionInfoProvider, passed to most repository factories below together
     * with the cache manager.
     */
    private Provider<ru.valvonex.modelrepository.VersionInfoProvider.Runner> versionInfoProvider;

    private Provider<ICacheManager> cacheManagerProvider;

    private Provider<ProfilesController> profilesControllerProvider;

    private Provider<UserController> userControllerProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<EditProfileNavigationInteractor> editProfileNavigationInteractorProvider;

    private Provider<DeleteProfileInteractor> deleteProfileInteractorProvider;

    private Provider<SaveChildSettingsInteractor> saveChildSettingsInteractorProvider;

    private Provider<SetAvatarInteractor> setAvatarInteractorProvider;

    private Provider<StringResourceWrapper> stringResourceWrapperProvider;

    private Provider<EditProfileRocketInteractor> editProfileRocketInteractorProvider;

    private Provider<UiKitLoaderController> loaderControllerProvider;

    private Provider<AppBuildConfiguration> appBuildConfigurationProvider;

    private Provider<CheckEmailConfirmInteractor> checkEmailConfirmInteractorProvider;

    private Provider<ScreenResultProvider> screenResultProvider;

    private Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

    private Provider<EditProfileScreenPresenter> editProfileScreenPresenterProvider;

    private Provider<TvChannelInfoRepository> tvChannelInfoRepositoryProvider;

    private Provider<TvChannelInfoInteractor> tvChannelInfoInteractorProvider;

    private Provider<TvCategoriesRepository> tvCategoriesRepositoryProvider;

    private Provider<TvCategoriesInteractor> tvCategoriesInteractorProvider;

    /**
     * This is the screen-level TvChannelsRepository from the tvchannels package. It is a different
     * type from the rx repository held in provideTvChannelsRepositoryProvider, despite the shared
     * simple name.
     */
    private Provider<ru.valvonex.client.screensimpl.tvchannels.repository.TvChannelsRepository> tvChannelsRepositoryProvider;

    private Provider<TvChannelCastRepository> tvChannelCastRepositoryProvider;

    private Provider<TvChannelsInteractor> tvChannelsInteractorProvider;

    private Provider<TvChannelsNavigationInteractor> tvChannelsNavigationInteractorProvider;

    private Provider<TvChannelInteractor> tvChannelInteractorProvider;

    private Provider<TvChannelPlayerStreamRepository> tvChannelPlayerStreamRepositoryProvider;

    private Provider<TvChannelPlayerInteractor> tvChannelPlayerInteractorProvider;

    private Provider<Activity> activityProvider;

    private Provider<PlayerModeInteractor> playerModeInteractorProvider;

    private Provider<TimeProvider> serverTimeSynchronizerProvider;

    private Provider<TvChannelProgramInteractor> tvChannelProgramInteractorProvider;

    private Provider<ChannelsStatistics> channelStatisticsProvider;

    private Provider<AppStatesGraph> appStatesGraphProvider;

    private Provider<PixelStatistics> pixelStatisticsProvider;

    /**
     * Holds the rx TvChannelsRepository from modelrepository. The availability-status interactor
     * reads this one, not the screen-level repository above.
     */
    private Provider<TvChannelsRepository> provideTvChannelsRepositoryProvider;

    private Provider<GetTvChannelAvailabilityStatusInteractor> getTvChannelAvailabilityStatusInteractorProvider;

    private Provider<OpenTvChannelErrorInteractor> openTvChannelErrorInteractorProvider;

    private Provider<DeviceIdProvider> deviceIdProvider;

    private Provider<RocketInteractor> rocketInteractorProvider;

    private Provider<VersionInfoProvider.WhoAmIRunner> whoAmIProvider;

    private Provider<EmbeddedPlayer> embeddedPlayerProvider;

    private Provider<SubscriptionController> subscriptionControllerProvider;

    private Provider<TvChannelPlayerScreenPresenter> tvChannelPlayerScreenPresenterProvider;

    private Provider<PlayerErrorsRocketInteractor> playerErrorsRocketInteractorProvider;

    private Provider<SemanticSearchRepository> semanticSearchRepositoryProvider;

    /**
     * Builds the screen-presenter providers in dependency order. Every field passed into a factory
     * must already be assigned when that factory is constructed, because the factory keeps the
     * Provider reference it is given. A field still null at that moment stays null inside the
     * factory, and the first get() through it fails. Reordering these assignments is only safe if
     * each provider is still assigned before any line that reads it.
     */
    private void initialize25(final RepositoriesModule repositoriesModuleParam,
        final LongClickOnBoardingModule longClickOnBoardingModuleParam, final MainComponent mainComponentParam) {
      // Wrapped in DoubleCheck, so every consumer of this provider shares one lazily created
      // instance per component. It must be assigned before the edit-profile presenter factory
      // below captures it.
      this.setAvatarInteractorProvider = DoubleCheck.provider(new SetAvatarInteractor_Factory(profilesControllerProvider, userControllerProvider));
      this.editProfileRocketInteractorProvider = DoubleCheck.provider(new EditProfileRocketInteractor_Factory(rocketProvider));
      // Left unscoped, so each get() builds a new CheckEmailConfirmInteractor rather than reusing
      // one.
      this.checkEmailConfirmInteractorProvider = new CheckEmailConfirmInteractor_Factory(provideLoginRepositoryImplProvider, userControllerProvider);
      // The presenter is scoped. Repeated requests from this component return the same presenter,
      // and it keeps the interactors it received on first creation, even the unscoped ones.
      this.editProfileScreenPresenterProvider = DoubleCheck.provider(new EditProfileScreenPresenter_Factory(baseScreenDependenciesProvider, userControllerProvider, editProfileNavigationInteractorProvider, deleteProfileInteractorProvider, saveChildSettingsInteractorProvider, setAvatarInteractorProvider, stringResourceWrapperProvider, editProfileRocketInteractorProvider, loaderControllerProvider, appBuildConfigurationProvider, versionInfoProvider, checkEmailConfirmInteractorProvider, screenResultProvider, presenterErrorHandlerProvider, navigatorProvider));
      this.tvChannelInfoRepositoryProvider = new TvChannelInfoRepository_Factory(versionInfoProvider, cacheManagerProvider);
      this.tvChannelInfoInteractorProvider = new TvChannelInfoInteractor_Factory(tvChannelInfoRepositoryProvider);
      this.tvCategoriesRepositoryProvider = new TvCategoriesRepository_Factory(versionInfoProvider, cacheManagerProvider);
      this.tvCategoriesInteractorProvider = new TvCategoriesInteractor_Factory(tvCategoriesRepositoryProvider);
      this.tvChannelsRepositoryProvider = new TvChannelsRepository_Factory(versionInfoProvider, cacheManagerProvider);
      // The cast repository is unscoped but shared by three factories (channels, single channel,
      // program). Each interactor therefore gets its own repository instance, not a common one.
      this.tvChannelCastRepositoryProvider = new TvChannelCastRepository_Factory(versionInfoProvider, cacheManagerProvider);
      this.tvChannelsInteractorProvider = new TvChannelsInteractor_Factory(tvChannelsRepositoryProvider, tvChannelCastRepositoryProvider);
      // Scoped, and read by both the error interactor and the player presenter below. Both receive
      // the same navigation interactor, so it must be assigned before either of them.
      this.tvChannelsNavigationInteractorProvider = DoubleCheck.provider(new TvChannelsNavigationInteractor_Factory(navigatorProvider, userControllerProvider));
      this.tvChannelInteractorProvider = new TvChannelInteractor_Factory(tvChannelCastRepositoryProvider);
      this.tvChannelPlayerStreamRepositoryProvider = new TvChannelPlayerStreamRepository_Factory(versionInfoProvider);
      this.tvChannelPlayerInteractorProvider = new TvChannelPlayerInteractor_Factory(tvChannelPlayerStreamRepositoryProvider);
      this.playerModeInteractorProvider = new PlayerModeInteractor_Factory(activityProvider);
      this.tvChannelProgramInteractorProvider = new TvChannelProgramInteractor_Factory(tvChannelCastRepositoryProvider, serverTimeSynchronizerProvider);
      // Both statistics providers are built directly from mainComponentParam instead of through a
      // generated factory. Their values therefore come from the main component on each get().
      this.channelStatisticsProvider = new ChannelStatisticsProvider(mainComponentParam);
      this.pixelStatisticsProvider = new PixelStatisticsProvider(mainComponentParam);
      // Uses the rx repository field. Pointing it at tvChannelsRepositoryProvider instead would
      // not compile, because the two Provider types differ.
      this.getTvChannelAvailabilityStatusInteractorProvider = new GetTvChannelAvailabilityStatusInteractor_Factory(provideTvChannelsRepositoryProvider);
      this.openTvChannelErrorInteractorProvider = new OpenTvChannelErrorInteractor_Factory(tvChannelsNavigationInteractorProvider);
      this.rocketInteractorProvider = new RocketInteractor_Factory(rocketProvider, stringResourceWrapperProvider, serverTimeSynchronizerProvider);
      // Scoped presenter with a fixed argument order that must match the factory constructor.
      // Every provider listed here, including those assigned above in this method, must be
      // non-null by this point.
      this.tvChannelPlayerScreenPresenterProvider = DoubleCheck.provider(new TvChannelPlayerScreenPresenter_Factory(rocketProvider, screenResultProvider, baseScreenDependenciesProvider, tvChannelInfoInteractorProvider, tvCategoriesInteractorProvider, tvChannelsInteractorProvider, tvChannelsNavigationInteractorProvider, tvChannelInteractorProvider, tvChannelPlayerInteractorProvider, playerModeInteractorProvider, tvChannelProgramInteractorProvider, stringResourceWrapperProvider, serverTimeSynchronizerProvider, channelStatisticsProvider, appStatesGraphProvider, pixelStatisticsProvider, versionInfoProvider, getTvChannelAvailabilityStatusInteractorProvider, openTvChannelErrorInteractorProvider, deviceIdProvider, rocketInteractorProvider, whoAmIProvider, embeddedPlayerProvider, subscriptionControllerProvider));
      // Scoped, so the same error-rocket interactor instance is handed to every consumer in this
      // component.
      this.playerErrorsRocketInteractorProvider = DoubleCheck.provider(new PlayerErrorsRocketInteractor_Factory(stringResourceWrapperProvider));
      // Scoped repository. Unlike the tv channel repositories above, callers share one instance
      // and any state it holds.
      this.semanticSearchRepositoryProvider = DoubleCheck.provider(new SemanticSearchRepository_Factory(versionInfoProvider, cacheManagerProvider));
    }
  }
}
