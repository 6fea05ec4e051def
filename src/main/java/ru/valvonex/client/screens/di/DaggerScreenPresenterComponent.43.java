package ru.valvonex.client.screens.di;

import android.app.Activity;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.DeviceSettingsProvider;
import ru.valvonex.appcore.entity.PerfSettingsController;
import ru.valvonex.appcore.entity.PermissionManager;
import ru.valvonex.appcore.entity.ReferralProgramController;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.appcore.entity.UserAccountsController;
import ru.valvonex.appcore.entity.UserDonorController;
import ru.valvonex.appcore.entity.UserSettings;
import ru.valvonex.appcore.entity.WatchHistoryController;
import ru.valvonex.appcore.entity.WatchLaterController;
import ru.valvonex.auth.UserController;
import ru.valvonex.billing.bankapps.PaymentMethodController;
import ru.valvonex.client.IntentStarter;
import ru.valvonex.client.SuperVpkController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.entity.BlocksCarouselController;
import ru.valvonex.client.appcore.entity.CastUiSdkHelper;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.KeepScreenController;
import ru.valvonex.client.appcore.entity.LongClickContentController;
import ru.valvonex.client.appcore.entity.NotificationsController;
import ru.valvonex.client.appcore.entity.UiKitInformerController;
import ru.valvonex.client.appcore.entity.UiKitLoaderController;
import ru.valvonex.client.appcore.interactor.SupportInfoStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.trailer.ContentCardMuteStateController;
import ru.valvonex.client.tv.presentation.presenter.filter.FilterUtils;
import ru.valvonex.download.offlinecatalog.OfflineCatalogManager;
import ru.valvonex.download.process.DownloadStorageHandler;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.mapi.requester.LanguagesRequester;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.ColorResourceWrapper;
import ru.valvonex.tools.OkHttpHolder;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;
import ru.valvonex.tools.imagefetcher.Prefetcher;
import ru.valvonex.tools.imagefetcher.SoleaPrefetcher;

/**
 * Outer holder for the generated component; it declares no members itself, and all the wiring
 * lives in the nested implementation class.
 */
@DaggerGenerated
public final class DaggerScreenPresenterComponent {

  /**
   * The provider classes below are static nested classes, so each one receives the main component
   * through its constructor rather than capturing an instance of this class.
   */
  public static final class ScreenPresenterComponentImpl implements ScreenPresenterComponent {
    /**
     * Parent component that every dependency exposed here is ultimately read from.
     */
    private final MainComponent mainComponent;

    // Each provider below pulls one dependency out of the main component.

    public static final class CacheManagerProvider implements Provider {
      /**
       * Assigned once in the constructor and read on every get(). If a null component is passed
       * in, construction still succeeds, and the NullPointerException appears on the first get().
       */
      public final MainComponent mainComponent;

      /**
       * Only stores the reference and makes no call on the main component, so building a provider
       * never forces a dependency to be created.
       */
      public CacheManagerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      /**
       * Each call invokes the main component's accessor again and keeps nothing. Whether callers
       * share one instance depends entirely on how the main component scopes that binding, or on a
       * caching wrapper placed around this provider.
       */
      @Override
      public final Object get() {
        // Throws a NullPointerException when the main component returns null. A missing
        // non-nullable binding therefore fails here on the first get(), not later where the value
        // is used.
        return Preconditions.checkNotNullFromComponent(mainComponent.cacheManager());
      }
    }

    public static final class AbTestsManagerProvider implements Provider {
      public final MainComponent mainComponent;

      public AbTestsManagerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.abTestsManager());
      }
    }

    public static final class RocketProvider implements Provider {
      public final MainComponent mainComponent;

      public RocketProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.rocket());
      }
    }

    public static final class SubscriptionControllerProvider implements Provider {
      public final MainComponent mainComponent;

      public SubscriptionControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.subscriptionController());
      }
    }

    public static final class UserControllerProvider implements Provider {
      public final MainComponent mainComponent;

      public UserControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.userController());
      }
    }

    public static final class ResourcesWrapperProvider implements Provider {
      public final MainComponent mainComponent;

      public ResourcesWrapperProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.resourcesWrapper());
      }
    }

    public static final class AppBuildConfigurationProvider implements Provider {
      public final MainComponent mainComponent;

      public AppBuildConfigurationProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.appBuildConfiguration());
      }
    }

    public static final class ServerTimeSynchronizerProvider implements Provider {
      public final MainComponent mainComponent;

      public ServerTimeSynchronizerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        // This three-step form has the same effect as the single-expression form used above. The
        // result of the check is discarded, and the reference that was checked is the one
        // returned.
        TimeProvider provider = mainComponent.serverTimeSynchronizer();
        Preconditions.checkNotNullFromComponent(provider);
        return provider;
      }
    }

    public static final class PrefetcherProvider implements Provider {
      public final MainComponent mainComponent;

      public PrefetcherProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        Prefetcher prefetcher = mainComponent.prefetcher();
        Preconditions.checkNotNullFromComponent(prefetcher);
        return prefetcher;
      }
    }

    public static final class WatchLaterControllerProvider implements Provider {
      public final MainComponent mainComponent;

      public WatchLaterControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        WatchLaterController controller = mainComponent.watchLaterController();
        Preconditions.checkNotNullFromComponent(controller);
        return controller;
      }
    }

    public static final class ProvideUiKitInformerControllerProvider implements Provider {
      public final MainComponent mainComponent;

      public ProvideUiKitInformerControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        UiKitInformerController controller = mainComponent.provideUiKitInformerController();
        Preconditions.checkNotNullFromComponent(controller);
        return controller;
      }
    }

    public static final class SuperVpkControllerModuleProvider implements Provider {
      public final MainComponent mainComponent;

      public SuperVpkControllerModuleProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        // The accessor is named like a module, but the value handed out is a SuperVpkController
        // instance.
        SuperVpkController controller = mainComponent.superVpkControllerModule();
        Preconditions.checkNotNullFromComponent(controller);
        return controller;
      }
    }

    public static final class UserSettingsProvider implements Provider {
      public final MainComponent mainComponent;

      public UserSettingsProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        UserSettings settings = mainComponent.userSettings();
        Preconditions.checkNotNullFromComponent(settings);
        return settings;
      }
    }

    public static final class NotificationsControllerProvider implements Provider {
      public final MainComponent mainComponent;

      public NotificationsControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        NotificationsController controller = mainComponent.notificationsController();
        Preconditions.checkNotNullFromComponent(controller);
        return controller;
      }
    }

    public static final class StringResourceWrapperProvider implements Provider {
      public final MainComponent mainComponent;

      public StringResourceWrapperProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        StringResourceWrapper wrapper = mainComponent.stringResourceWrapper();
        Preconditions.checkNotNullFromComponent(wrapper);
        return wrapper;
      }
    }

    public static final class BlocksCarouselControllerProvider implements Provider {
      public final MainComponent mainComponent;

      public BlocksCarouselControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        BlocksCarouselController controller = mainComponent.blocksCarouselController();
        Preconditions.checkNotNullFromComponent(controller);
        return controller;
      }
    }

    public static final class OfflineCatalogProvider implements Provider {
      public final MainComponent mainComponent;

      public OfflineCatalogProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        OfflineCatalogManager manager = mainComponent.offlineCatalog();
        Preconditions.checkNotNullFromComponent(manager);
        return manager;
      }
    }

    public static final class DownloadStorageProvider implements Provider {
      public final MainComponent mainComponent;

      public DownloadStorageProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        DownloadStorageHandler handler = mainComponent.downloadStorage();
        Preconditions.checkNotNullFromComponent(handler);
        return handler;
      }
    }

    public static final class DeviceSettingsProviderProvider implements Provider {
      public final MainComponent mainComponent;

      public DeviceSettingsProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        DeviceSettingsProvider provider = mainComponent.deviceSettingsProvider();
        Preconditions.checkNotNullFromComponent(provider);
        return provider;
      }
    }

    public static final class DialogsControllerProvider implements Provider {
      public final MainComponent mainComponent;

      public DialogsControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        DialogsController controller = mainComponent.dialogsController();
        Preconditions.checkNotNullFromComponent(controller);
        return controller;
      }
    }

    public static final class PerfSettingsControllerProvider implements Provider {
      public final MainComponent mainComponent;

      public PerfSettingsControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        PerfSettingsController controller = mainComponent.perfSettingsController();
        Preconditions.checkNotNullFromComponent(controller);
        return controller;
      }
    }

    public static final class AliveRunnerProvider implements Provider {
      public final MainComponent mainComponent;

      public AliveRunnerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        AliveRunner runner = mainComponent.aliveRunner();
        Preconditions.checkNotNullFromComponent(runner);
        return runner;
      }
    }

    public static final class DeviceIdProviderProvider implements Provider {
      public final MainComponent mainComponent;

      public DeviceIdProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        DeviceIdProvider provider = mainComponent.deviceIdProvider();
        Preconditions.checkNotNullFromComponent(provider);
        return provider;
      }
    }

    public static final class PreferencesManagerProvider implements Provider {
      public final MainComponent mainComponent;

      public PreferencesManagerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        PreferencesManager manager = mainComponent.preferencesManager();
        Preconditions.checkNotNullFromComponent(manager);
        return manager;
      }
    }

    public static final class LongClickContentControllerProvider implements Provider {
      public final MainComponent mainComponent;

      public LongClickContentControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        LongClickContentController controller = mainComponent.longClickContentController();
        Preconditions.checkNotNullFromComponent(controller);
        return controller;
      }
    }

    public static final class ContextProvider implements Provider {
      public final MainComponent mainComponent;

      public ContextProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        // The context is read again on every get(). A consumer that keeps an earlier result holds
        // whatever context the main component returned at that moment.
        Context context = mainComponent.context();
        Preconditions.checkNotNullFromComponent(context);
        return context;
      }
    }

    public static final class PermissionManagerProvider implements Provider {
      public final MainComponent mainComponent;

      public PermissionManagerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        PermissionManager manager = mainComponent.permissionManager();
        Preconditions.checkNotNullFromComponent(manager);
        return manager;
      }
    }

    public static final class ScreenResultProviderProvider implements Provider {
      public final MainComponent mainComponent;

      public ScreenResultProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        ScreenResultProvider provider = mainComponent.screenResultProvider();
        Preconditions.checkNotNullFromComponent(provider);
        return provider;
      }
    }

    public static final class UserAccountsControllerProvider implements Provider {
      public final MainComponent mainComponent;

      public UserAccountsControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        UserAccountsController controller = mainComponent.userAccountsController();
        Preconditions.checkNotNullFromComponent(controller);
        return controller;
      }
    }

    public static final class UserDonorControllerProvider implements Provider {
      public final MainComponent mainComponent;

      public UserDonorControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        UserDonorController controller = mainComponent.userDonorController();
        Preconditions.checkNotNullFromComponent(controller);
        return controller;
      }
    }

    public static final class OkHttpProviderProvider implements Provider {
      public final MainComponent mainComponent;

      public OkHttpProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        // Hands out the nested OkHttpHolder.OkHttpProvider object itself, not an HTTP client built
        // from it.
        OkHttpHolder.OkHttpProvider provider = mainComponent.okHttpProvider();
        Preconditions.checkNotNullFromComponent(provider);
        return provider;
      }
    }

    public static final class LanguagesRequesterProvider implements Provider {
      public final MainComponent mainComponent;

      public LanguagesRequesterProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        LanguagesRequester requester = mainComponent.languagesRequester();
        Preconditions.checkNotNullFromComponent(requester);
        return requester;
      }
    }

    public static final class FilterUtilsProvider implements Provider {
      public final MainComponent mainComponent;

      public FilterUtilsProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        FilterUtils utils = mainComponent.filterUtils();
        Preconditions.checkNotNullFromComponent(utils);
        return utils;
      }
    }

    public static final class AuthProvider implements Provider {
      public final MainComponent mainComponent;

      public AuthProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        Auth auth = mainComponent.auth();
        Preconditions.checkNotNullFromComponent(auth);
        return auth;
      }
    }

    public static final class LoaderControllerProvider implements Provider {
      public final MainComponent mainComponent;

      public LoaderControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        // The accessor is called loaderController, and the type bound here is
        // UiKitLoaderController.
        UiKitLoaderController controller = mainComponent.loaderController();
        Preconditions.checkNotNullFromComponent(controller);
        return controller;
      }
    }

    public static final class ReferralProgramControllerProvider implements Provider {
      public final MainComponent mainComponent;

      public ReferralProgramControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        ReferralProgramController controller = mainComponent.referralProgramController();
        Preconditions.checkNotNullFromComponent(controller);
        return controller;
      }
    }

    public static final class SoleaPrefetcherProvider implements Provider {
      public final MainComponent mainComponent;

      public SoleaPrefetcherProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        SoleaPrefetcher prefetcher = mainComponent.soleaPrefetcher();
        Preconditions.checkNotNullFromComponent(prefetcher);
        return prefetcher;
      }
    }

    public static final class SupportInfoStateInteractorProvider implements Provider {
      public final MainComponent mainComponent;

      public SupportInfoStateInteractorProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        SupportInfoStateInteractor interactor = mainComponent.supportInfoStateInteractor();
        Preconditions.checkNotNullFromComponent(interactor);
        return interactor;
      }
    }

    public static final class CachedRocketProvider implements Provider {
      public final MainComponent mainComponent;

      public CachedRocketProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        // This reads cachedRocket(), while RocketProvider reads rocket(). The two classes consult
        // different accessors, so using one in place of the other changes which accessor supplies
        // the injected Rocket.
        Rocket rocket = mainComponent.cachedRocket();
        Preconditions.checkNotNullFromComponent(rocket);
        return rocket;
      }
    }

    public static final class WatchHistoryControllerProvider implements Provider {
      public final MainComponent mainComponent;

      public WatchHistoryControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        WatchHistoryController controller = mainComponent.watchHistoryController();
        Preconditions.checkNotNullFromComponent(controller);
        return controller;
      }
    }

    public static final class CastControllerProvider implements Provider {
      public final MainComponent mainComponent;

      public CastControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        // The accessor is named castController, but the bound type is CastUiSdkHelper, and
        // consumers cast to that type.
        CastUiSdkHelper helper = mainComponent.castController();
        Preconditions.checkNotNullFromComponent(helper);
        return helper;
      }
    }

    public static final class IntentStarterProvider implements Provider {
      public final MainComponent mainComponent;

      public IntentStarterProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        IntentStarter starter = mainComponent.intentStarter();
        Preconditions.checkNotNullFromComponent(starter);
        return starter;
      }
    }

    public static final class ColorResourceWrapperProvider implements Provider {
      public final MainComponent mainComponent;

      public ColorResourceWrapperProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        ColorResourceWrapper wrapper = mainComponent.colorResourceWrapper();
        Preconditions.checkNotNullFromComponent(wrapper);
        return wrapper;
      }
    }

    // The embedded player may be absent, so it is passed on without a null check.
    public static final class EmbeddedPlayerProvider implements Provider {
      public final MainComponent mainComponent;

      public EmbeddedPlayerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        // The value is returned with no check, so null can reach the consumer. Every consumer of
        // this binding has to handle a null result.
        return mainComponent.embeddedPlayer();
      }
    }

    public static final class ContentCardMuteStateControllerProvider implements Provider {
      public final MainComponent mainComponent;

      public ContentCardMuteStateControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        ContentCardMuteStateController controller = mainComponent.contentCardMuteStateController();
        Preconditions.checkNotNullFromComponent(controller);
        return controller;
      }
    }

    public static final class KeepScreenControllerProvider implements Provider {
      public final MainComponent mainComponent;

      public KeepScreenControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        KeepScreenController controller = mainComponent.keepScreenController();
        Preconditions.checkNotNullFromComponent(controller);
        return controller;
      }
    }

    public static final class ActivityProvider implements Provider {
      public final MainComponent mainComponent;

      public ActivityProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        // The activity is re-read from the main component on each get(). Consumers that call get()
        // again see whatever the main component currently returns, while references obtained
        // earlier are not updated.
        Activity activity = mainComponent.activity();
        Preconditions.checkNotNullFromComponent(activity);
        return activity;
      }
    }

    public static final class PaymentMethodControllerProvider implements Provider {
      public final MainComponent mainComponent;

      public PaymentMethodControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        PaymentMethodController controller = mainComponent.paymentMethodController();
        Preconditions.checkNotNullFromComponent(controller);
        return controller;
      }
    }

    public static final class WhoAmIProviderProvider implements Provider {
      public final MainComponent mainComponent;

      public WhoAmIProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public final Object get() {
        // Despite the class name, the value handed out is a VersionInfoProvider.WhoAmIRunner, read
        // from the whoAmIProvider() accessor.
        VersionInfoProvider.WhoAmIRunner runner = mainComponent.whoAmIProvider();
        Preconditions.checkNotNullFromComponent(runner);
        return runner;
      }
    }
  }
}
