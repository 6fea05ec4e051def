/*
 * Wires player presenters to application services taken from a MainComponent. A Builder takes the
 * MainComponent and builds PlayerPresenterComponentImpl. Its initialize step wraps each needed
 * MainComponent accessor in a small forwarding Provider and then combines those into two cached
 * providers, one for ContentNavigationInteractor and one for PlayerAppDependencies. The three
 * inject methods copy the cached PlayerAppDependencies into presenter fields, and for the cast
 * presenters also the cast and rocket objects. Within one component instance every injected
 * presenter receives the same PlayerAppDependencies object, while each forwarding provider asks
 * MainComponent again on every get().
 */
package ru.valvonex.client.player.di;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.PerformanceMeter;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.IntentStarter;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.VhsPlayNextController;
import ru.valvonex.client.material.presenterimpl.cast.expandedcontroller.CastExpandedControllerPresenterImpl;
import ru.valvonex.client.material.presenterimpl.cast.expandedcontroller.CastExpandedControllerPresenterImpl_MembersInjector;
import ru.valvonex.client.material.presenterimpl.cast.minicontroller.CastMiniControllerPresenterImpl;
import ru.valvonex.client.media.PlayerOrientationHelper_Factory;
import ru.valvonex.client.model.ContentDownloader;
import ru.valvonex.client.player.PlayerViewPresenterImpl;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.ContentNavigationInteractor;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.ContentNavigationInteractor_Factory;
import ru.valvonex.download.process.DownloadStorageHandler;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.player.cache.VideoCacheProvider;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.tools.imagefetcher.Prefetcher;

/**
 * The private constructor keeps this class from being instantiated, so builder() is the only entry
 * point and the class only groups Builder and the component implementation.
 */
@DaggerGenerated
public final class DaggerPlayerPresenterComponent {
  private DaggerPlayerPresenterComponent() {
  }

  /**
   * Each call returns a fresh Builder, so separate callers never share a partly configured
   * builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until mainComponent(...) is called, and build() checks it.
     */
    public MainComponent mainComponent;

    /**
     * The int argument is ignored; this only forwards to the private no-arg constructor, so
     * Builder(0) and builder() give equivalent builders.
     */
    public Builder(int unused) {
      this();
    }

    private Builder() {
    }

    public Builder mainComponent(MainComponent mainComponent) {
      // Rejects null at once with a NullPointerException, so a null MainComponent is caught at the
      // call site rather than later inside some provider's get().
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    public PlayerPresenterComponent build() {
      // Throws IllegalStateException naming MainComponent when mainComponent(...) was never
      // called, since the null field would otherwise be handed to every forwarding provider.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      // Each build() creates a new component with its own cached providers, so two builds from the
      // same MainComponent produce two distinct PlayerAppDependencies objects.
      return new PlayerPresenterComponentImpl(mainComponent, 0);
    }
  }

  /**
   * Holds the provider graph for one build; its fields are assigned once during construction
   * through initialize().
   */
  public static final class PlayerPresenterComponentImpl implements PlayerPresenterComponent {
    /**
     * Kept alongside the providers because the cast inject methods read cast() and rocket() from
     * it directly.
     */
    public final MainComponent mainComponent;

    public Provider<Auth> authProvider;

    public Provider<Activity> activityProvider;

    public Provider<StringResourceWrapper> stringResourceWrapperProvider;

    public Provider<VersionInfoProvider.Runner> versionInfoProvider;

    public Provider<Navigator> navigatorProvider;

    public Provider<AppStatesGraph> appStatesGraphProvider;

    public Provider<DialogsController> dialogsControllerProvider;

    public Provider<ActivityCallbacksProvider> lifecycleProvider;

    public Provider<AbTestsManager> abTestsManagerProvider;

    public Provider<IntentStarter> intentStarterProvider;

    public Provider<ContentDownloader> contentDownloaderProvider;

    public Provider<PreferencesManager> preferencesManagerProvider;

    public Provider<ScreenResultProvider> screenResultProvider;

    public Provider<UserController> userControllerProvider;

    public Provider<ContentNavigationInteractor> contentNavigationInteractorProvider;

    public Provider<DownloadStorageHandler> downloadStorageProvider;

    public Provider<VideoCacheProvider> videoCacheProvider;

    public Provider<ImageFetcher> imageFetcherProvider;

    public Provider<Prefetcher> prefetcherProvider;

    public Provider<TimeProvider> serverTimeSynchronizerProvider;

    public Provider<PerformanceMeter> performanceMeterProvider;

    public Provider<AppBuildConfiguration> appBuildConfigurationProvider;

    /**
     * Held as the concrete factory type and not wrapped in DoubleCheck, so this component adds no
     * caching for PlayerOrientationHelper.
     */
    public PlayerOrientationHelper_Factory playerOrientationHelperProvider;

    public Provider<SubscriptionController> subscriptionControllerProvider;

    public Provider<VhsPlayNextController> vhsPlayNextControllerProvider;

    /**
     * Cached provider: the first get() builds the PlayerAppDependencies, and later calls return
     * that same instance.
     */
    public Provider<PlayerAppDependencies> playerAppDependenciesProvider;

    public Provider<AliveRunner> aliveRunnerProvider;

    /**
     * The int is ignored; this delegates to the private constructor.
     */
    public PlayerPresenterComponentImpl(MainComponent mainComponentParam, int unused) {
      this(mainComponentParam);
    }

    private PlayerPresenterComponentImpl(MainComponent mainComponentParam) {
      this.mainComponent = mainComponentParam;
      // All providers are created here, but no MainComponent accessor is called yet; accessors run
      // only when some get() is invoked, for example during inject.
      initialize(mainComponentParam);
    }

    /**
     * Order of assignments matters because each factory receives the current field values as
     * constructor arguments, so every provider it needs must be assigned above it. For example,
     * the ContentNavigationInteractor factory takes navigatorProvider, dialogsControllerProvider,
     * downloadStorageProvider and stringResourceWrapperProvider, all assigned earlier; moving that
     * line to the top would hand it null references.
     */
    private void initialize(final MainComponent mainComponentParam) {
      this.activityProvider = new ActivityProvider(mainComponentParam);
      this.authProvider = new AuthProvider(mainComponentParam);
      this.stringResourceWrapperProvider = new StringResourceWrapperProvider(mainComponentParam);
      this.versionInfoProvider = new VersionInfoProviderProvider(mainComponentParam);
      this.navigatorProvider = new NavigatorProvider(mainComponentParam);
      this.appStatesGraphProvider = new AppStatesGraphProvider(mainComponentParam);
      this.dialogsControllerProvider = new DialogsControllerProvider(mainComponentParam);
      this.lifecycleProvider = new LifecycleProviderProvider(mainComponentParam);
      this.abTestsManagerProvider = new AbTestsManagerProvider(mainComponentParam);
      this.intentStarterProvider = new IntentStarterProvider(mainComponentParam);
      this.contentDownloaderProvider = new ContentDownloaderProvider(mainComponentParam);
      this.preferencesManagerProvider = new PreferencesManagerProvider(mainComponentParam);
      this.screenResultProvider = new ScreenResultProviderProvider(mainComponentParam);
      this.userControllerProvider = new UserControllerProvider(mainComponentParam);
      this.downloadStorageProvider = new DownloadStorageProvider(mainComponentParam);
      // A local is enough here because only the ContentNavigationInteractor factory below takes
      // it.
      AppBuildConfigurationProvider appBuildConfigurationProvider = new AppBuildConfigurationProvider(mainComponentParam);
      // DoubleCheck memoizes the factory, so one ContentNavigationInteractor exists per component;
      // it is created on the first get(), not here.
      this.contentNavigationInteractorProvider = DoubleCheck.provider(new ContentNavigationInteractor_Factory(navigatorProvider, dialogsControllerProvider, downloadStorageProvider, stringResourceWrapperProvider, appBuildConfigurationProvider));
      this.videoCacheProvider = new VideoCacheProviderProvider(mainComponentParam);
      this.imageFetcherProvider = new ImageFetcherProvider(mainComponentParam);
      this.prefetcherProvider = new PrefetcherProvider(mainComponentParam);
      this.serverTimeSynchronizerProvider = new ServerTimeSynchronizerProvider(mainComponentParam);
      this.performanceMeterProvider = new PerformanceMeterProvider(mainComponentParam);
      // Used only by the orientation helper factory on the next line, together with the activity
      // and preferences providers.
      AliveRunnerProvider aliveRunnerProvider = new AliveRunnerProvider(mainComponentParam);
      this.playerOrientationHelperProvider = new PlayerOrientationHelper_Factory(activityProvider, preferencesManagerProvider, aliveRunnerProvider);
      this.subscriptionControllerProvider = new SubscriptionControllerProvider(mainComponentParam);
      // Must exist before the PlayerAppDependencies factory, which takes it as its last argument.
      VhsPlayNextControllerProvider vhsPlayNextControllerProvider = new VhsPlayNextControllerProvider(mainComponentParam);
      // The 24 providers are passed in the same order as the PlayerAppDependencies constructor
      // parameters, from activity to vhsPlayNextController, so adding or reordering parameters
      // there means changing this list to match. Wrapping in DoubleCheck makes the dependencies
      // object a single shared instance per component.
      this.playerAppDependenciesProvider = DoubleCheck.provider(new PlayerAppDependencies_Factory(activityProvider, authProvider, stringResourceWrapperProvider, versionInfoProvider, navigatorProvider, appStatesGraphProvider, dialogsControllerProvider, lifecycleProvider, abTestsManagerProvider, intentStarterProvider, contentDownloaderProvider, preferencesManagerProvider, screenResultProvider, userControllerProvider, contentNavigationInteractorProvider, videoCacheProvider, imageFetcherProvider, prefetcherProvider, serverTimeSynchronizerProvider, performanceMeterProvider, downloadStorageProvider, playerOrientationHelperProvider, subscriptionControllerProvider, vhsPlayNextControllerProvider));
    }

    @Override
    public void inject(PlayerViewPresenterImpl presenter) {
      // The first inject call of any kind on this component triggers the one construction of
      // PlayerAppDependencies, and later presenters receive the same object.
      presenter.mPlayerAppDependencies = playerAppDependenciesProvider.get();
    }

    @Override
    public void inject(CastMiniControllerPresenterImpl presenter) {
      presenter.mPlayerAppDependencies = playerAppDependenciesProvider.get();
      // cast() and rocket() are read straight from MainComponent on every inject, not cached. A
      // null result throws NullPointerException before that field is written, leaving the earlier
      // fields already set.
      presenter.mCast = Preconditions.checkNotNullFromComponent(mainComponent.cast());
      presenter.mRocket = Preconditions.checkNotNullFromComponent(mainComponent.rocket());
    }

    @Override
    public void inject(CastExpandedControllerPresenterImpl presenter) {
      // Same values as the mini-controller injection, but written through the presenter's
      // members-injector helpers instead of direct field access, in the order dependencies, cast,
      // rocket.
      CastExpandedControllerPresenterImpl_MembersInjector.injectMPlayerAppDependencies(presenter, playerAppDependenciesProvider.get());
      CastExpandedControllerPresenterImpl_MembersInjector.injectMCast(presenter, Preconditions.checkNotNullFromComponent(mainComponent.cast()));
      CastExpandedControllerPresenterImpl_MembersInjector.injectMRocket(presenter, Preconditions.checkNotNullFromComponent(mainComponent.rocket()));
    }

    /**
     * Reads the Activity at get() time rather than at construction, so the value reflects whatever
     * MainComponent returns when a dependent object is built.
     */
    public static final class ActivityProvider implements Provider<Activity> {
      public final MainComponent mainComponent;

      public ActivityProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public Activity get() {
        // checkNotNullFromComponent throws NullPointerException if MainComponent returns null, so
        // no null Activity reaches PlayerAppDependencies through this path.
        return Preconditions.checkNotNullFromComponent(mainComponent.activity());
      }
    }

    /**
     * Like every nested provider here, it holds only the MainComponent reference and forwards each
     * get() without caching, so repeated calls return whatever auth() returns at that moment.
     */
    public static final class AuthProvider implements Provider<Auth> {
      public final MainComponent mainComponent;

      public AuthProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public Auth get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.auth());
      }
    }

    public static final class StringResourceWrapperProvider implements Provider<StringResourceWrapper> {
      public final MainComponent mainComponent;

      public StringResourceWrapperProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public StringResourceWrapper get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.stringResourceWrapper());
      }
    }

    /**
     * Supplies the nested VersionInfoProvider.Runner type from the versionInfoProvider() accessor.
     */
    public static final class VersionInfoProviderProvider implements Provider<VersionInfoProvider.Runner> {
      public final MainComponent mainComponent;

      public VersionInfoProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public VersionInfoProvider.Runner get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.versionInfoProvider());
      }
    }

    public static final class NavigatorProvider implements Provider<Navigator> {
      public final MainComponent mainComponent;

      public NavigatorProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public Navigator get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.navigator());
      }
    }

    public static final class AppStatesGraphProvider implements Provider<AppStatesGraph> {
      public final MainComponent mainComponent;

      public AppStatesGraphProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public AppStatesGraph get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.appStatesGraph());
      }
    }

    public static final class DialogsControllerProvider implements Provider<DialogsController> {
      public final MainComponent mainComponent;

      public DialogsControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public DialogsController get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.dialogsController());
      }
    }

    /**
     * Bridges MainComponent's lifecycleProvider() accessor to the ActivityCallbacksProvider type,
     * which PlayerAppDependencies stores as activityCallbacksProvider.
     */
    public static final class LifecycleProviderProvider implements Provider<ActivityCallbacksProvider> {
      public final MainComponent mainComponent;

      public LifecycleProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public ActivityCallbacksProvider get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.lifecycleProvider());
      }
    }

    public static final class AbTestsManagerProvider implements Provider<AbTestsManager> {
      public final MainComponent mainComponent;

      public AbTestsManagerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public AbTestsManager get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.abTestsManager());
      }
    }

    public static final class IntentStarterProvider implements Provider<IntentStarter> {
      public final MainComponent mainComponent;

      public IntentStarterProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public IntentStarter get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.intentStarter());
      }
    }

    public static final class ContentDownloaderProvider implements Provider<ContentDownloader> {
      public final MainComponent mainComponent;

      public ContentDownloaderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public ContentDownloader get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.contentDownloader());
      }
    }

    public static final class PreferencesManagerProvider implements Provider<PreferencesManager> {
      public final MainComponent mainComponent;

      public PreferencesManagerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public PreferencesManager get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.preferencesManager());
      }
    }

    public static final class ScreenResultProviderProvider implements Provider<ScreenResultProvider> {
      public final MainComponent mainComponent;

      public ScreenResultProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public ScreenResultProvider get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.screenResultProvider());
      }
    }

    public static final class UserControllerProvider implements Provider<UserController> {
      public final MainComponent mainComponent;

      public UserControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public UserController get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.userController());
      }
    }

    /**
     * Shared by both cached factories: the ContentNavigationInteractor factory and the
     * PlayerAppDependencies factory each receive this same provider instance.
     */
    public static final class DownloadStorageProvider implements Provider<DownloadStorageHandler> {
      public final MainComponent mainComponent;

      public DownloadStorageProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public DownloadStorageHandler get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.downloadStorage());
      }
    }

    /**
     * Only the ContentNavigationInteractor factory takes this provider.
     */
    public static final class AppBuildConfigurationProvider implements Provider<AppBuildConfiguration> {
      public final MainComponent mainComponent;

      public AppBuildConfigurationProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public AppBuildConfiguration get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.appBuildConfiguration());
      }
    }

    public static final class VideoCacheProviderProvider implements Provider<VideoCacheProvider> {
      public final MainComponent mainComponent;

      public VideoCacheProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public VideoCacheProvider get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.videoCacheProvider());
      }
    }

    public static final class ImageFetcherProvider implements Provider<ImageFetcher> {
      public final MainComponent mainComponent;

      public ImageFetcherProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public ImageFetcher get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.imageFetcher());
      }
    }

    public static final class PrefetcherProvider implements Provider<Prefetcher> {
      public final MainComponent mainComponent;

      public PrefetcherProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public Prefetcher get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.prefetcher());
      }
    }

    /**
     * Supplies a TimeProvider from the serverTimeSynchronizer() accessor; PlayerAppDependencies
     * keeps it as serverTimeProvider.
     */
    public static final class ServerTimeSynchronizerProvider implements Provider<TimeProvider> {
      public final MainComponent mainComponent;

      public ServerTimeSynchronizerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public TimeProvider get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.serverTimeSynchronizer());
      }
    }

    public static final class PerformanceMeterProvider implements Provider<PerformanceMeter> {
      public final MainComponent mainComponent;

      public PerformanceMeterProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public PerformanceMeter get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.performanceMeter());
      }
    }

    /**
     * Used only to build PlayerOrientationHelper instances through its factory.
     */
    public static final class AliveRunnerProvider implements Provider<AliveRunner> {
      public final MainComponent mainComponent;

      public AliveRunnerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public AliveRunner get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.aliveRunner());
      }
    }

    public static final class SubscriptionControllerProvider implements Provider<SubscriptionController> {
      public final MainComponent mainComponent;

      public SubscriptionControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public SubscriptionController get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.subscriptionController());
      }
    }

    /**
     * Last dependency passed to the PlayerAppDependencies factory; like the others, it fails with
     * NullPointerException if vhsPlayNextController() returns null.
     */
    public static final class VhsPlayNextControllerProvider implements Provider<VhsPlayNextController> {
      public final MainComponent mainComponent;

      public VhsPlayNextControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public VhsPlayNextController get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.vhsPlayNextController());
      }
    }
  }
}
