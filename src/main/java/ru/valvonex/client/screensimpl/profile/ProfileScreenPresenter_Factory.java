/*
 * Assembles ProfileScreenPresenter for Dagger from twenty-seven providers, one per presenter
 * constructor argument. The constructor only records the providers in fields, and get later
 * requests one value from each in declaration order and passes them all to a new presenter.
 * Because no provider is queried during construction, building the factory creates none of the
 * presenter's collaborators. The UserController, StringResourceWrapper and
 * VersionInfoProvider.Runner types are also requested by the pincode interactor factories.
 */
package ru.valvonex.client.screensimpl.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.entity.ReferralProgramController;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.UiKitLoaderController;
import ru.valvonex.client.appcore.interactor.SupportInfoStateInteractor;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.FeatureToggleInteractor;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.ProfileRocketInteractor;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.TurkDiziStateInteractor;
import ru.valvonex.client.interactor.pages.MenuInteractor;
import ru.valvonex.client.screens.interactor.ProfilesInteractor;
import ru.valvonex.client.screensimpl.profile.interactor.NotificationsInteractor;
import ru.valvonex.client.screensimpl.profile.interactor.ProfileNavigationInteractor;
import ru.valvonex.client.screensimpl.profile.interactor.ProfileScreenRocketInteractor;
import ru.valvonex.client.screensimpl.profile.interactor.TileListInteractor;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.flow.LandingRepository;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;
import ru.valvonex.tools.imagefetcher.SoleaPrefetcher;

/**
 * Empty scope and qualifier metadata record that the presenter binding has no scope and that none
 * of its inputs carries a qualifier, so each input is matched by its type alone.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileScreenPresenter_Factory implements Factory<ProfileScreenPresenter> {
  /**
   * Every field is public final and set once in the constructor, and the field order matches the
   * argument order used in get, so adding a dependency means adding a field, a constructor
   * parameter, an assignment and a get argument at the same position.
   */
  public final Provider<AppBuildConfiguration> appBuildConfigurationProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<Auth> authProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  /**
   * Typed to the ICacheManager interface, so whatever implementation is bound to it is accepted.
   */
  public final Provider<ICacheManager> cacheManagerProvider;

  public final Provider<ConnectionController> connectionControllerProvider;

  public final Provider<FeatureToggleInteractor> featureToggleInteractorProvider;

  public final Provider<TurkDiziStateInteractor> turkDiziStateInteractorProvider;

  public final Provider<LandingRepository> landingRepositoryProvider;

  public final Provider<UiKitLoaderController> loaderControllerProvider;

  public final Provider<MenuInteractor> menuInteractorProvider;

  public final Provider<ProfileNavigationInteractor> navigationInteractorProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<NotificationsInteractor> notificationsInteractorProvider;

  public final Provider<ProfileScreenRocketInteractor> profileScreenRocketInteractorProvider;

  public final Provider<ProfilesInteractor> profilesInteractorProvider;

  public final Provider<ReferralProgramController> referralProgramControllerProvider;

  public final Provider<ProfileRocketInteractor> rocketInteractorProvider;

  /**
   * Holds a Provider of ScreenResultProvider, so calling get on it yields the ScreenResultProvider
   * instance itself, not another provider.
   */
  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<SoleaPrefetcher> soleaPrefetcherProvider;

  /**
   * The same StringResourceWrapper type that the pincode rocket interactor factory requests.
   */
  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<SupportInfoStateInteractor> supportInfoInteractorProvider;

  public final Provider<TileListInteractor> tileListInteractorProvider;

  public final Provider<UserController> userControllerProvider;

  /**
   * Provides the nested VersionInfoProvider.Runner type, so get obtains a Runner from it, not a
   * VersionInfoProvider.
   */
  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  /**
   * Last field and last argument, outside name order; its position in get must move together with
   * it.
   */
  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  /**
   * Takes the providers positionally in the same order as the fields and the get arguments, and
   * stores each one as given without a null check.
   */
  public ProfileScreenPresenter_Factory(
      Provider<AppBuildConfiguration> appBuildConfigurationProvider,
      Provider<AppStatesGraph> appStatesGraphProvider, Provider<Auth> authProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<ICacheManager> cacheManagerProvider,
      Provider<ConnectionController> connectionControllerProvider,
      Provider<FeatureToggleInteractor> featureToggleInteractorProvider,
      Provider<TurkDiziStateInteractor> turkDiziStateInteractorProvider,
      Provider<LandingRepository> landingRepositoryProvider,
      Provider<UiKitLoaderController> loaderControllerProvider,
      Provider<MenuInteractor> menuInteractorProvider,
      Provider<ProfileNavigationInteractor> navigationInteractorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<NotificationsInteractor> notificationsInteractorProvider,
      Provider<ProfileScreenRocketInteractor> profileScreenRocketInteractorProvider,
      Provider<ProfilesInteractor> profilesInteractorProvider,
      Provider<ReferralProgramController> referralProgramControllerProvider,
      Provider<ProfileRocketInteractor> rocketInteractorProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<SoleaPrefetcher> soleaPrefetcherProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<SupportInfoStateInteractor> supportInfoInteractorProvider,
      Provider<TileListInteractor> tileListInteractorProvider,
      Provider<UserController> userControllerProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    // These lines only store references and no provider's get runs here, so constructing the
    // factory cannot fail because a dependency is unavailable.
    this.appBuildConfigurationProvider = appBuildConfigurationProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.authProvider = authProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.connectionControllerProvider = connectionControllerProvider;
    this.featureToggleInteractorProvider = featureToggleInteractorProvider;
    this.turkDiziStateInteractorProvider = turkDiziStateInteractorProvider;
    this.landingRepositoryProvider = landingRepositoryProvider;
    this.loaderControllerProvider = loaderControllerProvider;
    this.menuInteractorProvider = menuInteractorProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.notificationsInteractorProvider = notificationsInteractorProvider;
    this.profileScreenRocketInteractorProvider = profileScreenRocketInteractorProvider;
    this.profilesInteractorProvider = profilesInteractorProvider;
    this.referralProgramControllerProvider = referralProgramControllerProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.screenResultProvider = screenResultProvider;
    this.soleaPrefetcherProvider = soleaPrefetcherProvider;
    this.stringsProvider = stringsProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.supportInfoInteractorProvider = supportInfoInteractorProvider;
    this.tileListInteractorProvider = tileListInteractorProvider;
    this.userControllerProvider = userControllerProvider;
    this.versionInfoProvider = versionInfoProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
  }

  /**
   * Each call returns a new ProfileScreenPresenter; whether its collaborators are fresh or shared
   * across calls is decided by the providers, not here.
   */
  @Override
  public ProfileScreenPresenter get() {
    // Java evaluates these twenty-seven get calls left to right, so dependencies are obtained in
    // field order; if any provider throws, the later providers are never asked and no presenter is
    // constructed, and a provider returning null passes that null straight into the constructor.
    return new ProfileScreenPresenter(appBuildConfigurationProvider.get(), appStatesGraphProvider.get(), authProvider.get(), billingRepositoryProvider.get(), cacheManagerProvider.get(), connectionControllerProvider.get(), featureToggleInteractorProvider.get(), turkDiziStateInteractorProvider.get(), landingRepositoryProvider.get(), loaderControllerProvider.get(), menuInteractorProvider.get(), navigationInteractorProvider.get(), navigatorProvider.get(), notificationsInteractorProvider.get(), profileScreenRocketInteractorProvider.get(), profilesInteractorProvider.get(), referralProgramControllerProvider.get(), rocketInteractorProvider.get(), screenResultProvider.get(), soleaPrefetcherProvider.get(), stringsProvider.get(), subscriptionControllerProvider.get(), supportInfoInteractorProvider.get(), tileListInteractorProvider.get(), userControllerProvider.get(), versionInfoProvider.get(), presenterErrorHandlerProvider.get());
  }
}
