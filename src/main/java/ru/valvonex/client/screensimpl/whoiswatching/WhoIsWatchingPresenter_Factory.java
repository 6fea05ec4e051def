/*
 * Builds WhoIsWatchingPresenter objects from seventeen providers given at construction. The
 * constructor only saves each provider into a public final field without calling it, so
 * dependencies are resolved on each get() and not before. get() asks all seventeen providers for a
 * value and hands them to a new presenter, so every call produces a separate instance. The inputs
 * mix profile sources (ProfilesInteractor and ProfilesRepository), user and auth state, settings
 * and preferences, time and version information, and the screen's own navigation and Rocket
 * interactors.
 */
package ru.valvonex.client.screensimpl.whoiswatching;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.appcore.entity.UserSettings;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screens.interactor.ProfilesInteractor;
import ru.valvonex.client.screensimpl.whoiswatching.interactor.WhoIsWatchingNavigationInteractor;
import ru.valvonex.client.screensimpl.whoiswatching.interactor.WhoIsWatchingRocketInteractor;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.flow.ProfilesRepository;
import ru.valvonex.tools.PreferencesManager;

/**
 * The scope and qualifier metadata annotations carry no values, so this binding records neither a
 * scope nor a qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WhoIsWatchingPresenter_Factory implements Factory<WhoIsWatchingPresenter> {
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppBuildConfiguration> appBuildConfigurationProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<Auth> authProvider;

  public final Provider<WhoIsWatchingNavigationInteractor> navigationInteractorProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<ProfilesInteractor> profilesInteractorProvider;

  public final Provider<ProfilesRepository> profilesRepositoryProvider;

  public final Provider<ResourcesWrapper> resourcesWrapperProvider;

  /**
   * Although it is named timeProvider, this field holds a Provider of TimeProvider; calling get()
   * on it yields the TimeProvider passed to the presenter.
   */
  public final Provider<TimeProvider> timeProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<UserSettings> userSettingsProvider;

  /**
   * Its type is a Provider of the nested VersionInfoProvider.Runner type, not of
   * VersionInfoProvider itself.
   */
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  public final Provider<WhoIsWatchingRocketInteractor> whoIsWatchingRocketInteractorProvider;

  /**
   * This field and the two after it break the alphabetical run of field names above; they are
   * still passed to the presenter in this same position.
   */
  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<Navigator> navigatorProvider;

  /**
   * get() passes values in the same order as these parameters are listed; none is checked for null
   * here, so a null provider fails only when get() reaches it.
   */
  public WhoIsWatchingPresenter_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppBuildConfiguration> appBuildConfigurationProvider,
      Provider<AppStatesGraph> appStatesGraphProvider, Provider<Auth> authProvider,
      Provider<WhoIsWatchingNavigationInteractor> navigationInteractorProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ProfilesInteractor> profilesInteractorProvider,
      Provider<ProfilesRepository> profilesRepositoryProvider,
      Provider<ResourcesWrapper> resourcesWrapperProvider,
      Provider<TimeProvider> timeProvider, Provider<UserController> userControllerProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<WhoIsWatchingRocketInteractor> whoIsWatchingRocketInteractorProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<Navigator> navigatorProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appBuildConfigurationProvider = appBuildConfigurationProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.authProvider = authProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.profilesInteractorProvider = profilesInteractorProvider;
    this.profilesRepositoryProvider = profilesRepositoryProvider;
    this.resourcesWrapperProvider = resourcesWrapperProvider;
    this.timeProvider = timeProvider;
    this.userControllerProvider = userControllerProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.versionInfoProvider = versionInfoProvider;
    this.whoIsWatchingRocketInteractorProvider = whoIsWatchingRocketInteractorProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final WhoIsWatchingPresenter get() {
    // Arguments are evaluated left to right, so aliveRunnerProvider is called first and
    // navigatorProvider last; if any provider throws, the remaining ones are skipped and no
    // presenter is created.
    return new WhoIsWatchingPresenter(aliveRunnerProvider.get(), appBuildConfigurationProvider.get(), appStatesGraphProvider.get(), authProvider.get(), navigationInteractorProvider.get(), preferencesManagerProvider.get(), profilesInteractorProvider.get(), profilesRepositoryProvider.get(), resourcesWrapperProvider.get(), timeProvider.get(), userControllerProvider.get(), userSettingsProvider.get(), versionInfoProvider.get(), whoIsWatchingRocketInteractorProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get(), navigatorProvider.get());
  }
}
