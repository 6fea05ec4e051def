/*
 * Wires the profile screen's object graph. A builder collects a required MainComponent and two
 * optional modules, and the component built from them turns each dependency into a Provider while
 * it is being constructed. Most providers forward to MainComponent on every get, and factories
 * combine them into use cases, repositories, a menu interactor and finally the profile presenter,
 * which is the only memoized object. The two inject methods then fill fields of ProfileFragment
 * and ProfileKartinaFragment, so a component must be fully built before any injection.
 * Construction order matters because each factory captures the provider objects already stored in
 * fields.
 */
package ru.valvonex.client.tv.di.profile;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.UserSettings;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.SuperVpkController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.entity.DialogNavigator;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.interactor.SupportInfoInteractor;
import ru.valvonex.client.interactor.pages.MenuInteractor;
import ru.valvonex.client.interactor.pages.MenuInteractor_Factory;
import ru.valvonex.client.profilewatching.ProfilesController;
import ru.valvonex.client.tv.domain.usecase.auth.LogoutUseCase;
import ru.valvonex.client.tv.domain.usecase.auth.LogoutUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.notifications.GetNotificationsCountUseCase;
import ru.valvonex.client.tv.domain.usecase.notifications.GetNotificationsCountUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.pages.GetMenuUseCase;
import ru.valvonex.client.tv.domain.usecase.pages.GetMenuUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.profilewatching.SaveChildSettingsUseCase;
import ru.valvonex.client.tv.domain.usecase.profilewatching.SaveChildSettingsUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.user.UpdateProfilesUseCase;
import ru.valvonex.client.tv.domain.usecase.user.UpdateProfilesUseCase_Factory;
import ru.valvonex.client.tv.presentation.presenter.pages.PagesClickHelper;
import ru.valvonex.client.tv.presentation.presenter.pages.PagesClickHelper_Factory;
import ru.valvonex.client.tv.presentation.presenter.profile.ProfilePresenter;
import ru.valvonex.client.tv.presentation.presenter.profile.ProfilePresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.profile.ProfilePresenterImpl_Factory;
import ru.valvonex.client.tv.ui.components.rows.profile.ProfileFooterRowPresenter;
import ru.valvonex.client.tv.ui.components.rows.profile.ProfileHeaderRowPresenter;
import ru.valvonex.client.tv.ui.fragment.profile.ProfileFragment;
import ru.valvonex.client.tv.ui.fragment.profile.ProfileKartinaFragment;
import ru.valvonex.client.tv.ui.utils.LongTapGuideController;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.pivi.HermesPiviRequester_Factory;
import ru.valvonex.pivi.PullerPiviRequester_Factory;
import ru.valvonex.di.RepositoriesModule_ProvideBillingRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideNotificationRepositoryFactory;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.modelrepository.rx.NotificationsRepository;
import ru.valvonex.pivi.HomerPiviRequester;
import ru.valvonex.pivi.HomerPiviRequester_Factory;
import ru.valvonex.pivi.PiviRetrofitClient;
import ru.valvonex.pivi.PiviRetrofitClient_Factory;
import ru.valvonex.pivi.ProfitPiviRequester;
import ru.valvonex.pivi.ProfitPiviRequester_Factory;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.OkHttpHolder;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerProfileComponent {
  // Not instantiable; the class only groups the builder and the component implementation, both
  // reached through builder().
  private DaggerProfileComponent() {
  }

  public static Builder builder() {
    // The int argument only selects the public Builder constructor; its value is never read.
    return new Builder(0);
  }

  // Collects the inputs for one component; setters may be called in any order and repeatedly, and
  // the last value set wins.
  public static final class Builder {
    private MainComponent mainComponent;

    private ProfileModule profileModule;

    private RepositoriesModule repositoriesModule;

    /**
     * Delegates to the private no-arg constructor, so every value of i gives the same empty
     * builder.
     */
    public Builder(int i) {
      this();
    }

    private Builder() {
    }

    public Builder mainComponent(MainComponent mainComponent) {
      // Rejects null at once with a NullPointerException from checkNotNull instead of letting
      // build() fail later.
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    /**
     * Optional: if this is never called, build() substitutes new ProfileModule().
     */
    public Builder profileModule(ProfileModule profileModule) {
      this.profileModule = Preconditions.checkNotNull(profileModule);
      return this;
    }

    /**
     * Optional: if this is never called, build() substitutes new RepositoriesModule().
     */
    public Builder repositoriesModule(RepositoriesModule repositoriesModule) {
      this.repositoriesModule = Preconditions.checkNotNull(repositoriesModule);
      return this;
    }

    /**
     * Each call creates a fresh component with its own memoized presenter provider, so two builds
     * never share the cached presenter held by one component.
     */
    public ProfileComponent build() {
      // Defaults are written into the builder's own fields, so a second build() on the same
      // builder reuses these module instances.
      if (repositoriesModule == null) {
        this.repositoriesModule = new RepositoriesModule();
      }
      if (profileModule == null) {
        this.profileModule = new ProfileModule();
      }
      // mainComponent has no default; checkBuilderRequirement throws an IllegalStateException
      // naming MainComponent when it was never set.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new ProfileComponentImpl(repositoriesModule, profileModule, mainComponent, 0);
    }
  }

  public static final class ProfileComponentImpl implements ProfileComponent {
    private final ProfileComponentImpl profileComponentImpl = this;

    /**
     * Kept for the inject methods, which read the user controller and string wrapper straight from
     * it; initialize works from its parameter instead.
     */
    private final MainComponent mainComponent;

    /**
     * Provider fields are not final because initialize, not the constructor body, assigns them;
     * each one is assigned exactly once there.
     */
    private Provider<Navigator> navigatorProvider;

    private Provider<UserController> userControllerProvider;

    private Provider<UserSettings> userSettingsProvider;

    private Provider<VersionInfoProvider.Runner> versionInfoProvider;

    private Provider<DialogsController> dialogsControllerProvider;

    private Provider<DialogNavigator> dialogNavigatorProvider;

    private Provider<Rocket> rocketProvider;

    private Provider<AbTestsManager> abTestsManagerProvider;

    private Provider<StringResourceWrapper> stringResourceWrapperProvider;

    private Provider<ScreenResultProvider> resultProvider;

    private Provider<AppStatesGraph> appStatesGraphProvider;

    private Provider<LongTapGuideController> longTapGuideControllerProvider;

    private Provider<SubscriptionController> subscriptionControllerProvider;

    private Provider<PagesClickHelper> pagesClickHelperProvider;

    private Provider<ProfilesController> profilesControllerProvider;

    private Provider<UpdateProfilesUseCase> updateProfilesUseCaseProvider;

    private Provider<ICacheManager> cacheManagerProvider;

    private Provider<OkHttpHolder.OkHttpProvider> okHttpProvider;

    private Provider<PreferencesManager> preferencesManagerProvider;

    /**
     * Shared by the Homer, Profit and Hermes requester factories; the notification repository
     * builds its own PiviRetrofitClient factory instead of using this one.
     */
    private Provider<PiviRetrofitClient> piviRetrofitClientProvider;

    private Provider<HomerPiviRequester> homerPiviRequesterProvider;

    private Provider<ProfitPiviRequester> profitPiviRequesterProvider;

    private Provider<BillingRepository> provideBillingRepositoryProvider;

    private Provider<SupportInfoInteractor> supportInfoInteractorProvider;

    private Provider<NotificationsRepository> provideNotificationRepositoryProvider;

    private Provider<GetNotificationsCountUseCase> getNotificationsCountUseCaseProvider;

    private Provider<Auth> authProvider;

    private Provider<LogoutUseCase> logoutUseCaseProvider;

    private Provider<SuperVpkController> superVpkControllerProvider;

    private Provider<MenuInteractor> menuInteractorProvider;

    private Provider<GetMenuUseCase> getMenuUseCaseProvider;

    private Provider<SaveChildSettingsUseCase> saveChildSettingsUseCaseProvider;

    private Provider<ProfilePresenterImpl> profilePresenterImplProvider;

    /**
     * The only memoized binding: it is wrapped in DoubleCheck, so every injection from this
     * component receives the same ProfilePresenter.
     */
    private Provider<ProfilePresenter> provideProfilePresenterProvider;

    /**
     * Entry point used by Builder.build(); the trailing int is ignored.
     */
    public ProfileComponentImpl(RepositoriesModule repositoriesModuleParam,
        ProfileModule profileModuleParam, MainComponent mainComponentParam, int i) {
      this(repositoriesModuleParam, profileModuleParam, mainComponentParam);
    }

    private ProfileComponentImpl(RepositoriesModule repositoriesModuleParam,
        ProfileModule profileModuleParam, MainComponent mainComponentParam) {
      // Assigned before initialize runs, so the field is already set for the inject methods.
      this.mainComponent = mainComponentParam;
      initialize(repositoriesModuleParam, profileModuleParam, mainComponentParam);

    }

    /**
     * Runs once, from the constructor. Statement order is dependency order: a factory stores the
     * provider references it is handed, so passing a field before its assignment would capture
     * null. For example pagesClickHelperProvider reads six fields, and every one of them is
     * assigned by the lines above it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final RepositoriesModule repositoriesModuleParam,
        final ProfileModule profileModuleParam, final MainComponent mainComponentParam) {
      // These wrappers defer every lookup: nothing is requested from MainComponent while this
      // method runs, only later when some get() is called, first during a fragment injection.
      this.navigatorProvider = new NavigatorProvider(mainComponentParam);
      this.userControllerProvider = new UserControllerProvider(mainComponentParam);
      this.userSettingsProvider = new UserSettingsProvider(mainComponentParam);
      this.versionInfoProvider = new VersionInfoProviderProvider(mainComponentParam);
      this.dialogsControllerProvider = new DialogsControllerProvider(mainComponentParam);
      this.dialogNavigatorProvider = new DialogNavigatorProvider(mainComponentParam);
      this.rocketProvider = new RocketProvider(mainComponentParam);
      this.abTestsManagerProvider = new AbTestsManagerProvider(mainComponentParam);
      this.stringResourceWrapperProvider = new StringResourceWrapperProvider(mainComponentParam);
      this.resultProvider = new ResultProviderProvider(mainComponentParam);
      this.appStatesGraphProvider = new AppStatesGraphProvider(mainComponentParam);
      this.longTapGuideControllerProvider = new LongTapGuideControllerProvider(mainComponentParam);
      this.subscriptionControllerProvider = new SubscriptionControllerProvider(mainComponentParam);
      this.pagesClickHelperProvider = PagesClickHelper_Factory.create(navigatorProvider, resultProvider, appStatesGraphProvider, dialogNavigatorProvider, longTapGuideControllerProvider, subscriptionControllerProvider);
      this.profilesControllerProvider = new ProfilesControllerProvider(mainComponentParam);
      this.updateProfilesUseCaseProvider = UpdateProfilesUseCase_Factory.create(userControllerProvider, profilesControllerProvider);
      this.cacheManagerProvider = new CacheManagerProvider(mainComponentParam);
      this.okHttpProvider = new OkHttpProviderProvider(mainComponentParam);
      this.preferencesManagerProvider = new PreferencesManagerProvider(mainComponentParam);
      // Built from the OkHttp and preferences wrappers, then handed as one object to three
      // requester factories.
      this.piviRetrofitClientProvider = new PiviRetrofitClient_Factory(okHttpProvider, preferencesManagerProvider);
      this.homerPiviRequesterProvider = new HomerPiviRequester_Factory(piviRetrofitClientProvider);
      this.profitPiviRequesterProvider = new ProfitPiviRequester_Factory(piviRetrofitClientProvider);
      // The Hermes requester factory is created inline and held only by this repository factory,
      // unlike the Homer and Profit factories kept in fields.
      this.provideBillingRepositoryProvider = new RepositoriesModule_ProvideBillingRepositoryFactory(repositoriesModuleParam, cacheManagerProvider, versionInfoProvider, homerPiviRequesterProvider, profitPiviRequesterProvider,
                new HermesPiviRequester_Factory(piviRetrofitClientProvider));
      this.supportInfoInteractorProvider = new SupportInfoInteractorProvider(mainComponentParam);
      // Method references adapt each source to the factory's parameters. versionInfoProvider::get
      // reuses the wrapper, while the okHttpProvider, preferencesManager, userController and
      // deviceIdProvider references call MainComponent directly on each get, without the
      // checkNotNullFromComponent step the wrapper classes add. The result is cast to the raw
      // Provider type before assignment.
      this.provideNotificationRepositoryProvider = (Provider) new RepositoriesModule_ProvideNotificationRepositoryFactory(repositoriesModuleParam, versionInfoProvider::get,
            new PullerPiviRequester_Factory(new PiviRetrofitClient_Factory(mainComponentParam::okHttpProvider, mainComponentParam::preferencesManager)),
            mainComponentParam::userController, mainComponentParam::deviceIdProvider);
      // Depends only on the notification repository provider, so it must follow the assignment
      // above it.
      this.getNotificationsCountUseCaseProvider = GetNotificationsCountUseCase_Factory.create(provideNotificationRepositoryProvider);
      this.authProvider = new AuthProvider(mainComponentParam);
      // Uses the Auth wrapper assigned on the line above; this factory is constructed directly
      // rather than through a create method.
      this.logoutUseCaseProvider = new LogoutUseCase_Factory(authProvider);
      this.superVpkControllerProvider = new SuperVpkControllerProvider(mainComponentParam);
      // Twelve dependencies; the component's own must already be assigned. The notifications
      // controller and the user accounts and donor controllers come from the main component.
      this.menuInteractorProvider = new MenuInteractor_Factory(versionInfoProvider, userControllerProvider, stringResourceWrapperProvider, mainComponentParam::notificationsController, appStatesGraphProvider, navigatorProvider, rocketProvider, subscriptionControllerProvider, mainComponentParam::userAccountsController, mainComponentParam::userDonorController, userSettingsProvider, superVpkControllerProvider);
      // Reads menuInteractorProvider, so it has to come after the menu interactor statement.
      this.getMenuUseCaseProvider = GetMenuUseCase_Factory.create(menuInteractorProvider);
      this.saveChildSettingsUseCaseProvider = SaveChildSettingsUseCase_Factory.create(profilesControllerProvider, userControllerProvider);
      // Nineteen inputs, in the positional order ProfilePresenterImpl_Factory.create expects.
      // Several are the same wrapper objects also given to the use cases, so the presenter and
      // those use cases ask MainComponent for the same bindings.
      this.profilePresenterImplProvider = ProfilePresenterImpl_Factory.create(navigatorProvider, userControllerProvider, userSettingsProvider, versionInfoProvider, dialogsControllerProvider, dialogNavigatorProvider, rocketProvider, abTestsManagerProvider, stringResourceWrapperProvider, pagesClickHelperProvider, profilesControllerProvider, resultProvider, updateProfilesUseCaseProvider, provideBillingRepositoryProvider, supportInfoInteractorProvider, getNotificationsCountUseCaseProvider, logoutUseCaseProvider, getMenuUseCaseProvider, saveChildSettingsUseCaseProvider);
      // DoubleCheck calls the module factory on the first get and returns that cached result on
      // every later get, with locking for concurrent callers. Example: injecting a ProfileFragment
      // builds the presenter, and a ProfileKartinaFragment injected afterwards gets that same
      // object.
      this.provideProfilePresenterProvider = DoubleCheck.provider(ProfileModule_ProvideProfilePresenterFactory.create(profileModuleParam, profilePresenterImplProvider));
    }

    /**
     * Forwards to the private injector and drops the instance it returns.
     */
    @Override
    public void inject(ProfileFragment profileFragment) {
      injectProfileFragment(profileFragment);
    }

    /**
     * Forwards to the private injector and drops the instance it returns.
     */
    @Override
    public void inject(ProfileKartinaFragment profileKartinaFragment) {
      injectProfileKartinaFragment(profileKartinaFragment);
    }

    @CanIgnoreReturnValue
    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      // The cached presenter: whichever fragment is injected first causes it to be created, and
      // later injections reuse it.
      instance.mProfilePresenter = provideProfilePresenterProvider.get();
      // Both row presenters are created with new on each injection, so every fragment instance
      // gets its own pair.
      instance.mProfileHeaderRowPresenter = new ProfileHeaderRowPresenter();
      instance.mProfileFooterRowPresenter = new ProfileFooterRowPresenter();
      // Read from the main component directly instead of through userControllerProvider; a null
      // result raises a NullPointerException here.
      instance.mUserController = Preconditions.checkNotNullFromComponent(mainComponent.userController());
      instance.mStrings = Preconditions.checkNotNullFromComponent(mainComponent.stringResourceWrapper());
      return instance;
    }

    @CanIgnoreReturnValue
    private ProfileKartinaFragment injectProfileKartinaFragment(ProfileKartinaFragment instance) {
      // Receives the same presenter as ProfileFragment; this fragment gets no row presenters and
      // no string wrapper.
      instance.mProfilePresenter = provideProfilePresenterProvider.get();
      instance.mUserController = Preconditions.checkNotNullFromComponent(mainComponent.userController());
      return instance;
    }

    /**
     * Adapts MainComponent.navigator() to a Provider for the click helper, the menu interactor and
     * the presenter. Each get asks the main component again and stores nothing, so whether callers
     * share one Navigator depends on MainComponent.
     */
    public static final class NavigatorProvider implements Provider<Navigator> {
      private final MainComponent mainComponent;

      public NavigatorProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public Navigator get() {
        // checkNotNullFromComponent throws a NullPointerException when the main component yields
        // null, and otherwise returns the value unchanged.
        return Preconditions.checkNotNullFromComponent(mainComponent.navigator());
      }
    }

    /**
     * Feeds the profile update, child settings and menu use cases and the presenter; each get
     * repeats the lookup.
     */
    public static final class UserControllerProvider implements Provider<UserController> {
      private final MainComponent mainComponent;

      public UserControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public UserController get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.userController());
      }
    }

    /**
     * Consumed by the menu interactor and the presenter.
     */
    public static final class UserSettingsProvider implements Provider<UserSettings> {
      private final MainComponent mainComponent;

      public UserSettingsProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public UserSettings get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.userSettings());
      }
    }

    /**
     * Consumed by the billing repository, by the notification repository through a method
     * reference, and by the menu interactor and the presenter.
     */
    public static final class VersionInfoProviderProvider implements Provider<VersionInfoProvider.Runner> {
      private final MainComponent mainComponent;

      public VersionInfoProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public VersionInfoProvider.Runner get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.versionInfoProvider());
      }
    }

    /**
     * Consumed only by the presenter.
     */
    public static final class DialogsControllerProvider implements Provider<DialogsController> {
      private final MainComponent mainComponent;

      public DialogsControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public DialogsController get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.dialogsController());
      }
    }

    /**
     * Consumed by the click helper and the presenter.
     */
    public static final class DialogNavigatorProvider implements Provider<DialogNavigator> {
      private final MainComponent mainComponent;

      public DialogNavigatorProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public DialogNavigator get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.dialogNavigator());
      }
    }

    /**
     * Consumed by the menu interactor and the presenter.
     */
    public static final class RocketProvider implements Provider<Rocket> {
      private final MainComponent mainComponent;

      public RocketProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public Rocket get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.rocket());
      }
    }

    /**
     * Consumed only by the presenter.
     */
    public static final class AbTestsManagerProvider implements Provider<AbTestsManager> {
      private final MainComponent mainComponent;

      public AbTestsManagerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public AbTestsManager get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.abTestsManager());
      }
    }

    /**
     * Consumed by the menu interactor and the presenter; ProfileFragment's string field bypasses
     * this wrapper and calls the main component itself.
     */
    public static final class StringResourceWrapperProvider implements Provider<StringResourceWrapper> {
      private final MainComponent mainComponent;

      public StringResourceWrapperProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public StringResourceWrapper get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.stringResourceWrapper());
      }
    }

    /**
     * Supplies the ScreenResultProvider to the click helper and the presenter.
     */
    public static final class ResultProviderProvider implements Provider<ScreenResultProvider> {
      private final MainComponent mainComponent;

      public ResultProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public ScreenResultProvider get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.resultProvider());
      }
    }

    /**
     * Consumed by the click helper and the menu interactor; the presenter takes no direct
     * AppStatesGraph input.
     */
    public static final class AppStatesGraphProvider implements Provider<AppStatesGraph> {
      private final MainComponent mainComponent;

      public AppStatesGraphProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public AppStatesGraph get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.appStatesGraph());
      }
    }

    /**
     * Consumed only by the click helper.
     */
    public static final class LongTapGuideControllerProvider implements Provider<LongTapGuideController> {
      private final MainComponent mainComponent;

      public LongTapGuideControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public LongTapGuideController get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.longTapGuideController());
      }
    }

    /**
     * Consumed by the click helper and the menu interactor.
     */
    public static final class SubscriptionControllerProvider implements Provider<SubscriptionController> {
      private final MainComponent mainComponent;

      public SubscriptionControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public SubscriptionController get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.subscriptionController());
      }
    }

    /**
     * Consumed by the profile update and child settings use cases and by the presenter.
     */
    public static final class ProfilesControllerProvider implements Provider<ProfilesController> {
      private final MainComponent mainComponent;

      public ProfilesControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public ProfilesController get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.profilesController());
      }
    }

    /**
     * Consumed only by the billing repository factory.
     */
    public static final class CacheManagerProvider implements Provider<ICacheManager> {
      private final MainComponent mainComponent;

      public CacheManagerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public ICacheManager get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.cacheManager());
      }
    }

    /**
     * Consumed by the shared PiviRetrofitClient factory; the notification repository's own client
     * factory reads okHttpProvider through a method reference instead.
     */
    public static final class OkHttpProviderProvider implements Provider<OkHttpHolder.OkHttpProvider> {
      private final MainComponent mainComponent;

      public OkHttpProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public OkHttpHolder.OkHttpProvider get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.okHttpProvider());
      }
    }

    /**
     * Consumed by the shared PiviRetrofitClient factory alone; the notification path uses its own
     * method reference.
     */
    public static final class PreferencesManagerProvider implements Provider<PreferencesManager> {
      private final MainComponent mainComponent;

      public PreferencesManagerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public PreferencesManager get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.preferencesManager());
      }
    }

    /**
     * Consumed only by the presenter.
     */
    public static final class SupportInfoInteractorProvider implements Provider<SupportInfoInteractor> {
      private final MainComponent mainComponent;

      public SupportInfoInteractorProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public SupportInfoInteractor get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.supportInfoInteractor());
      }
    }

    /**
     * Consumed only by the logout use case factory.
     */
    public static final class AuthProvider implements Provider<Auth> {
      private final MainComponent mainComponent;

      public AuthProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public Auth get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.auth());
      }
    }

    /**
     * Consumed only by the menu interactor, as its last argument.
     */
    public static final class SuperVpkControllerProvider implements Provider<SuperVpkController> {
      private final MainComponent mainComponent;

      public SuperVpkControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public SuperVpkController get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.superVpkController());
      }
    }
  }
}
