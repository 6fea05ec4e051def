package ru.valvonex.client.screens.di;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.DeviceSettingsProvider;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.UserAccountsController;
import ru.valvonex.appcore.entity.UserDonorController;
import ru.valvonex.appcore.entity.UserSettings;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.SuperVpkController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.NotificationsController;
import ru.valvonex.client.appcore.entity.ZenvirenChatController;
import ru.valvonex.client.appcore.interactor.SetRateContentInteractor;
import ru.valvonex.client.appcore.repository.SetRateContentRepository;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.TurkDiziStateInteractor;
import ru.valvonex.client.interactor.pages.MenuInteractor;
import ru.valvonex.client.screens.interactor.NotificationsReadInteractor;
import ru.valvonex.client.screensimpl.bundle.repository.MultiPurchaseOptionsRepository;
import ru.valvonex.client.screensimpl.favourite.interactor.PurchasesFavouriteInteractor;
import ru.valvonex.client.screensimpl.main.MainPageRocketInteractor;
import ru.valvonex.client.screensimpl.main.interactor.MainScreenRocketInteractor;
import ru.valvonex.client.screensimpl.main.interactor.MainScreenStateInteractor;
import ru.valvonex.client.screensimpl.modalinformer.interactor.ModalInformerNavigationInteractor;
import ru.valvonex.client.screensimpl.modalinformer.interactor.ModalInformerRocketInteractor;
import ru.valvonex.client.screensimpl.notificationssettings.interactor.NavigationInteractor;
import ru.valvonex.client.screensimpl.notificationssettings.interactor.NotificationsSettingsRocketInteractor;
import ru.valvonex.client.screensimpl.notificationssettings.interactor.SetNotificationsSettingsInteractor;
import ru.valvonex.client.screensimpl.notificationssettings.repository.SetNotificationsSettingsRepository;
import ru.valvonex.client.screensimpl.pages.PagesRocketInteractor;
import ru.valvonex.client.screensimpl.pages.interactor.PagesScreenRocketInteractor;
import ru.valvonex.client.screensimpl.screenplayererrors.interactor.PlayerErrorsNavigatorInteractor;
import ru.valvonex.client.screensimpl.screenrateapppopup.interactor.RateAppNavigationInteractor;
import ru.valvonex.client.screensimpl.screenrateapppopup.interactor.RateAppRocketInteractor;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.OnboardingContentUserPreferenceInteractor;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.RecommendsInteractor;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.SubscriptionOnboardingNavigationInteractor;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.rocket.MetaGenresRocketInteractor;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.rocket.RecommendsRocketInteractor;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.rocket.SubscriptionOnboardingRocketInteractor;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.rocket.SubscriptionResultRocketInteractor;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.rocket.SuggestionsRocketInteractor;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.repository.OnboardingContentUserPreferenceRepository;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.repository.RecommendsRepository;
import ru.valvonex.client.screensimpl.screenwebview.interactors.WebViewNavigationInteractor;
import ru.valvonex.client.screensimpl.targetstorageselection.interactor.MemoryInfoInteractor;
import ru.valvonex.client.screensimpl.targetstorageselection.interactor.TargetStorageNavigationInteractor;
import ru.valvonex.client.screensimpl.tvplus.TvPlusRocketInteractor;
import ru.valvonex.client.screensimpl.tvplus.TvPlusScreenRocketInteractor;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.flow.LandingRepository;
import ru.valvonex.modelrepository.flow.PollRepository;
import ru.valvonex.modelrepository.flow.PollRepositoryImpl;
import ru.valvonex.modelrepository.rx.LandingRepositoryImpl;
import ru.valvonex.modelrepository.rx.LoginRepository;
import ru.valvonex.modelrepository.rx.LoginRepositoryImpl;
import ru.valvonex.modelrepository.rx.NotificationsRepository;
import ru.valvonex.modelrepository.rx.NotificationsRepositoryImpl;
import ru.valvonex.pivi.AuthPiviRequester;
import ru.valvonex.pivi.PiviRetrofitClient;
import ru.valvonex.pivi.ProfitPiviRequester;
import ru.valvonex.pivi.PullerPiviRequester;
import ru.valvonex.pivi.RabbiRequester;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.OkHttpHolder;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.imagefetcher.Prefetcher;
import ru.valvonex.tools.persisttask.PersistTasksManager;

/**
 * Holder for the component implementation; it has no state of its own and exists only to host the
 * nested class.
 */
@DaggerGenerated
public final class DaggerScreenPresenterComponent {

  /**
   * Builds every screen-level dependency from what mainComponent provides. None of the private
   * factory methods here caches its result, so each call constructs a new object graph.
   */
  public static final class ScreenPresenterComponentImpl implements ScreenPresenterComponent {

  private final RepositoriesModule repositoriesModule;

  /**
   * The sole source of app-wide objects in the methods below. Each accessor is re-read and
   * null-checked on every factory call rather than once per component.
   */
  private final MainComponent mainComponent;

  /**
   * Not final, so it must be assigned before tvPlusRocketInteractor() runs; if it is still null,
   * get() throws NullPointerException.
   */
  private Provider<TvPlusScreenRocketInteractor> tvPlusScreenRocketInteractorProvider;

  private ProfitPiviRequester profitPiviRequester() {
    return new ProfitPiviRequester(piviRetrofitClient());
  }

  /**
   * Returns a new client on every call, so the profit, puller and rabbi requesters never share a
   * PiviRetrofitClient instance.
   */
  private PiviRetrofitClient piviRetrofitClient() {
    // checkNotNullFromComponent throws NullPointerException if mainComponent returns null. A
    // missing app-wide dependency therefore fails here, at injection time, and is never passed
    // into a constructor.
    OkHttpHolder.OkHttpProvider okHttpProvider = Preconditions.checkNotNullFromComponent(mainComponent.okHttpProvider());
    PreferencesManager preferencesManager = Preconditions.checkNotNullFromComponent(mainComponent.preferencesManager());
    return new PiviRetrofitClient(okHttpProvider, preferencesManager);
  }

  private PullerPiviRequester pullerPiviRequester() {
    return new PullerPiviRequester(piviRetrofitClient());
  }

  private RabbiRequester rabbiRequester() {
    return new RabbiRequester(piviRetrofitClient());
  }

  private MultiPurchaseOptionsRepository multiPurchaseOptionsRepository() {
    VersionInfoProvider.Runner runner = Preconditions.checkNotNullFromComponent(mainComponent.versionInfoProvider());
    return new MultiPurchaseOptionsRepository(runner);
  }

  private PollRepository pollRepository() {
    UserController userController = Preconditions.checkNotNullFromComponent(mainComponent.userController());
    VersionInfoProvider.Runner runner = Preconditions.checkNotNullFromComponent(mainComponent.versionInfoProvider());
    return new PollRepositoryImpl(userController, runner);
  }

  /**
   * Returns the rx LandingRepository. The flow interface has the same simple name and is imported,
   * so this one is fully qualified. Swapping the two methods would hand the wrong stream type to
   * its consumer.
   */
  private ru.valvonex.modelrepository.rx.LandingRepository landingRepository(
      ) {
    VersionInfoProvider.Runner runner = Preconditions.checkNotNullFromComponent(mainComponent.versionInfoProvider());
    return new LandingRepositoryImpl(runner);
  }

  /**
   * Flow-based counterpart of landingRepository(). Its implementation shares the simple name
   * LandingRepositoryImpl with the imported rx one, so it is fully qualified.
   */
  private LandingRepository landingRepository2() {
    VersionInfoProvider.Runner runner = Preconditions.checkNotNullFromComponent(mainComponent.versionInfoProvider());
    return new ru.valvonex.modelrepository.flow.LandingRepositoryImpl(runner);
  }

  /**
   * All three mainComponent lookups are null-checked before either requester is built. A null from
   * mainComponent therefore aborts before any PiviRetrofitClient is created.
   */
  private LoginRepository loginRepository() {
    VersionInfoProvider.Runner runner = Preconditions.checkNotNullFromComponent(mainComponent.versionInfoProvider());
    DeviceIdProvider deviceIdProvider = Preconditions.checkNotNullFromComponent(mainComponent.deviceIdProvider());
    UserController userController = Preconditions.checkNotNullFromComponent(mainComponent.userController());
    // This call and rabbiRequester() are separate calls, so this repository ends up with at least
    // two requesters.
    AuthPiviRequester authRequester = authPiviRequester();
    RabbiRequester rabbiRequester = rabbiRequester();
    return new LoginRepositoryImpl(runner, deviceIdProvider, userController, authRequester, rabbiRequester);
  }

  /**
   * The local order differs from the constructor order. Only the argument list at the constructor
   * call decides which value goes where.
   */
  private NotificationsRepository notificationsRepository() {
    VersionInfoProvider.Runner runner = Preconditions.checkNotNullFromComponent(mainComponent.versionInfoProvider());
    // Built before userController and deviceIdProvider are checked. If either check throws, this
    // requester and its client are simply discarded.
    PullerPiviRequester pullerRequester = pullerPiviRequester();
    UserController userController = Preconditions.checkNotNullFromComponent(mainComponent.userController());
    DeviceIdProvider deviceIdProvider = Preconditions.checkNotNullFromComponent(mainComponent.deviceIdProvider());
    // Constructor order is runner, deviceIdProvider, pullerRequester, userController. Keep it in
    // step if the constructor changes, because several parameters could share a type family.
    return new NotificationsRepositoryImpl(runner, deviceIdProvider, pullerRequester, userController);
  }

  /**
   * The billing repository is requested anew on every call, like every other factory here.
   */
  private PurchasesFavouriteInteractor purchasesFavouriteInteractor() {
    return new PurchasesFavouriteInteractor(billingRepository2());
  }

  private MainScreenStateInteractor mainScreenStateInteractor() {
    Context context = Preconditions.checkNotNullFromComponent(mainComponent.context());
    return new MainScreenStateInteractor(context);
  }

  private MainPageRocketInteractor mainPageRocketInteractor() {
    Rocket rocket = Preconditions.checkNotNullFromComponent(mainComponent.rocket());
    // MainScreenRocketInteractor takes no dependencies and is created directly, so each
    // MainPageRocketInteractor gets its own instance.
    return new MainPageRocketInteractor(rocket, new MainScreenRocketInteractor());
  }

  private NotificationsReadInteractor notificationsReadInteractor() {
    return new NotificationsReadInteractor(notificationsRepository());
  }

  private ModalInformerNavigationInteractor modalInformerNavigationInteractor() {
    Navigator navigator = Preconditions.checkNotNullFromComponent(mainComponent.navigator());
    SubscriptionController subscriptionController = Preconditions.checkNotNullFromComponent(mainComponent.subscriptionController());
    return new ModalInformerNavigationInteractor(navigator, subscriptionController);
  }

  private ModalInformerRocketInteractor modalInformerRocketInteractor() {
    Rocket rocket = Preconditions.checkNotNullFromComponent(mainComponent.rocket());
    return new ModalInformerRocketInteractor(rocket);
  }

  /**
   * Unlike the other interactors, the nested TvPlusScreenRocketInteractor comes from a Provider
   * field and is not built inline. Whether get() returns a shared instance depends on how that
   * provider was set up.
   */
  private TvPlusRocketInteractor tvPlusRocketInteractor() {
    Rocket rocket = Preconditions.checkNotNullFromComponent(mainComponent.rocket());
    return new TvPlusRocketInteractor(rocket, tvPlusScreenRocketInteractorProvider.get());
  }

  /**
   * Twelve dependencies, all taken from mainComponent and null-checked before construction. Any
   * single null aborts the whole menu interactor.
   */
  private MenuInteractor menuInteractor() {
    VersionInfoProvider.Runner runner = Preconditions.checkNotNullFromComponent(mainComponent.versionInfoProvider());
    UserController userController = Preconditions.checkNotNullFromComponent(mainComponent.userController());
    StringResourceWrapper stringResourceWrapper = Preconditions.checkNotNullFromComponent(mainComponent.stringResourceWrapper());
    NotificationsController notificationsController = Preconditions.checkNotNullFromComponent(mainComponent.notificationsController());
    AppStatesGraph appStatesGraph = Preconditions.checkNotNullFromComponent(mainComponent.appStatesGraph());
    Navigator navigator = Preconditions.checkNotNullFromComponent(mainComponent.navigator());
    Rocket rocket = Preconditions.checkNotNullFromComponent(mainComponent.rocket());
    SubscriptionController subscriptionController = Preconditions.checkNotNullFromComponent(mainComponent.subscriptionController());
    UserAccountsController userAccountsController = Preconditions.checkNotNullFromComponent(mainComponent.userAccountsController());
    UserDonorController userDonorController = Preconditions.checkNotNullFromComponent(mainComponent.userDonorController());
    UserSettings userSettings = Preconditions.checkNotNullFromComponent(mainComponent.userSettings());
    // The accessor name is superVpkControllerModule, but it yields the SuperVpkController instance
    // itself.
    SuperVpkController superVpkController = Preconditions.checkNotNullFromComponent(mainComponent.superVpkControllerModule());
    // Argument order must match the MenuInteractor constructor exactly. Several of these are
    // controllers and could be confused if that order shifts.
    return new MenuInteractor(runner, userController, stringResourceWrapper, notificationsController, appStatesGraph, navigator, rocket, subscriptionController, userAccountsController, userDonorController, userSettings, superVpkController);
  }

  /**
   * Like mainPageRocketInteractor(), this pairs the shared Rocket with a fresh dependency-free
   * screen interactor.
   */
  private PagesRocketInteractor pagesRocketInteractor() {
    Rocket rocket = Preconditions.checkNotNullFromComponent(mainComponent.rocket());
    return new PagesRocketInteractor(rocket, new PagesScreenRocketInteractor());
  }

  private WebViewNavigationInteractor webViewNavigationInteractor() {
    Navigator navigator = Preconditions.checkNotNullFromComponent(mainComponent.navigator());
    return new WebViewNavigationInteractor(navigator);
  }

  /**
   * The repository is built inline, so each interactor owns a separate
   * OnboardingContentUserPreferenceRepository.
   */
  private OnboardingContentUserPreferenceInteractor onboardingContentUserPreferenceInteractor() {
    return new OnboardingContentUserPreferenceInteractor(onboardingContentUserPreferenceRepository());
  }

  private OnboardingContentUserPreferenceRepository onboardingContentUserPreferenceRepository() {
    VersionInfoProvider.Runner runner = Preconditions.checkNotNullFromComponent(mainComponent.versionInfoProvider());
    return new OnboardingContentUserPreferenceRepository(runner);
  }

  private PlayerErrorsNavigatorInteractor playerErrorsNavigatorInteractor() {
    Navigator navigator = Preconditions.checkNotNullFromComponent(mainComponent.navigator());
    ScreenResultProvider screenResultProvider = Preconditions.checkNotNullFromComponent(mainComponent.screenResultProvider());
    return new PlayerErrorsNavigatorInteractor(navigator, screenResultProvider);
  }

  private MemoryInfoInteractor memoryInfoInteractor() {
    DeviceSettingsProvider deviceSettingsProvider = Preconditions.checkNotNullFromComponent(mainComponent.deviceSettingsProvider());
    return new MemoryInfoInteractor(deviceSettingsProvider);
  }

  private TargetStorageNavigationInteractor targetStorageNavigationInteractor() {
    Navigator navigator = Preconditions.checkNotNullFromComponent(mainComponent.navigator());
    return new TargetStorageNavigationInteractor(navigator);
  }

  /**
   * The repository is built before the prefetcher is checked. A null prefetcher discards the
   * already-built repository.
   */
  private RecommendsInteractor recommendsInteractor() {
    RecommendsRepository repository = recommendsRepository();
    Prefetcher prefetcher = Preconditions.checkNotNullFromComponent(mainComponent.prefetcher());
    return new RecommendsInteractor(repository, prefetcher);
  }

  private RecommendsRepository recommendsRepository() {
    VersionInfoProvider.Runner runner = Preconditions.checkNotNullFromComponent(mainComponent.versionInfoProvider());
    return new RecommendsRepository(runner);
  }

  /**
   * This is called by the suggestions, recommends, meta-genres and subscription-result
   * interactors. Each of them gets its own instance rather than a shared one.
   */
  private SubscriptionOnboardingRocketInteractor subscriptionOnboardingRocketInteractor() {
    Rocket rocket = Preconditions.checkNotNullFromComponent(mainComponent.rocket());
    AbTestsManager abTestsManager = Preconditions.checkNotNullFromComponent(mainComponent.abTestsManager());
    return new SubscriptionOnboardingRocketInteractor(rocket, abTestsManager);
  }

  /**
   * Wraps a new SubscriptionOnboardingRocketInteractor, so any state held there is not seen by the
   * sibling onboarding rocket interactors.
   */
  private SuggestionsRocketInteractor suggestionsRocketInteractor() {
    Rocket rocket = Preconditions.checkNotNullFromComponent(mainComponent.rocket());
    return new SuggestionsRocketInteractor(rocket, subscriptionOnboardingRocketInteractor());
  }

  private SubscriptionOnboardingNavigationInteractor subscriptionOnboardingNavigationInteractor(
      ) {
    Navigator navigator = Preconditions.checkNotNullFromComponent(mainComponent.navigator());
    return new SubscriptionOnboardingNavigationInteractor(navigator);
  }

  private RecommendsRocketInteractor recommendsRocketInteractor() {
    Rocket rocket = Preconditions.checkNotNullFromComponent(mainComponent.rocket());
    return new RecommendsRocketInteractor(rocket, subscriptionOnboardingRocketInteractor());
  }

  private MetaGenresRocketInteractor metaGenresRocketInteractor() {
    Rocket rocket = Preconditions.checkNotNullFromComponent(mainComponent.rocket());
    return new MetaGenresRocketInteractor(rocket, subscriptionOnboardingRocketInteractor());
  }

  private TurkDiziStateInteractor turkDiziStateInteractor() {
    AppStatesGraph appStatesGraph = Preconditions.checkNotNullFromComponent(mainComponent.appStatesGraph());
    return new TurkDiziStateInteractor(appStatesGraph);
  }

  private SetRateContentInteractor setRateContentInteractor() {
    return new SetRateContentInteractor(setRateContentRepository());
  }

  private SetRateContentRepository setRateContentRepository() {
    VersionInfoProvider.Runner runner = Preconditions.checkNotNullFromComponent(mainComponent.versionInfoProvider());
    PersistTasksManager persistTasksManager = Preconditions.checkNotNullFromComponent(mainComponent.persistTasksManager());
    return new SetRateContentRepository(runner, persistTasksManager);
  }

  /**
   * The rate-content popup NavigationInteractor shares its simple name with the imported
   * notifications-settings one, hence the full name and the "2" suffix.
   */
  private ru.valvonex.client.screensimpl.screenratecontentpopup.interactor.NavigationInteractor navigationInteractor2(
      ) {
    Navigator navigator = Preconditions.checkNotNullFromComponent(mainComponent.navigator());
    return new ru.valvonex.client.screensimpl.screenratecontentpopup.interactor.NavigationInteractor(navigator);
  }

  private SubscriptionResultRocketInteractor subscriptionResultRocketInteractor() {
    Rocket rocket = Preconditions.checkNotNullFromComponent(mainComponent.rocket());
    return new SubscriptionResultRocketInteractor(rocket, subscriptionOnboardingRocketInteractor());
  }

  private SetNotificationsSettingsInteractor setNotificationsSettingsInteractor() {
    return new SetNotificationsSettingsInteractor(setNotificationsSettingsRepository());
  }

  private SetNotificationsSettingsRepository setNotificationsSettingsRepository() {
    VersionInfoProvider.Runner runner = Preconditions.checkNotNullFromComponent(mainComponent.versionInfoProvider());
    return new SetNotificationsSettingsRepository(runner);
  }

  /**
   * Builds the notifications-settings NavigationInteractor, the imported type. Do not confuse it
   * with navigationInteractor2(), which builds the rate-content one.
   */
  private NavigationInteractor navigationInteractor() {
    Navigator navigator = Preconditions.checkNotNullFromComponent(mainComponent.navigator());
    return new NavigationInteractor(navigator);
  }

  private NotificationsSettingsRocketInteractor notificationsSettingsRocketInteractor() {
    Rocket rocket = Preconditions.checkNotNullFromComponent(mainComponent.rocket());
    return new NotificationsSettingsRocketInteractor(rocket);
  }

  /**
   * This is the only rocket interactor here that also takes a Navigator and a
   * StringResourceWrapper; all three are null-checked first.
   */
  private RateAppRocketInteractor rateAppRocketInteractor() {
    Rocket rocket = Preconditions.checkNotNullFromComponent(mainComponent.rocket());
    Navigator navigator = Preconditions.checkNotNullFromComponent(mainComponent.navigator());
    StringResourceWrapper stringResourceWrapper = Preconditions.checkNotNullFromComponent(mainComponent.stringResourceWrapper());
    return new RateAppRocketInteractor(rocket, navigator, stringResourceWrapper);
  }

  private RateAppNavigationInteractor rateAppNavigationInteractor() {
    Navigator navigator = Preconditions.checkNotNullFromComponent(mainComponent.navigator());
    ZenvirenChatController zenvirenChatController = Preconditions.checkNotNullFromComponent(mainComponent.zenvirenChatController());
    return new RateAppNavigationInteractor(navigator, zenvirenChatController);
  }

  }

}
