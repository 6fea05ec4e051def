/*
 * Bundles the application services a player presenter needs into one holder, so a presenter
 * receives a single object instead of many separate injections. The constructor copies its
 * arguments into public final fields, with no other behaviour and no null checking of its own.
 * Under the presenter scope annotation, one instance is shared across the presenters injected from
 * the same component.
 */
package ru.valvonex.client.player.di;

import android.app.Activity;

import javax.inject.Inject;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.PerformanceMeter;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.IntentStarter;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.VhsPlayNextController;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.media.PlayerOrientationHelper;
import ru.valvonex.client.model.ContentDownloader;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.ContentNavigationInteractor;
import ru.valvonex.download.process.DownloadStorageHandler;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.player.cache.VideoCacheProvider;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.tools.imagefetcher.Prefetcher;

/**
 * The component wraps this class's factory in DoubleCheck, so within one component the constructor
 * runs at most once.
 */
@BasePresenterScope
public class PlayerAppDependencies {

    /**
     * Captured once: because the holder is cached, this stays the Activity returned when the
     * holder was first built, even if MainComponent later returns another.
     */
    public final Activity activity;
    public final Auth auth;
    /**
     * Filled from MainComponent's stringResourceWrapper() accessor.
     */
    public final StringResourceWrapper strings;
    public final VersionInfoProvider.Runner versionProvider;
    public final Navigator navigator;
    public final AppStatesGraph appStatesGraph;
    public final DialogsController dialogsController;
    /**
     * Filled from MainComponent's lifecycleProvider() accessor.
     */
    public final ActivityCallbacksProvider activityCallbacksProvider;
    public final AbTestsManager abTestsManager;
    public final IntentStarter intentStarter;
    public final PreferencesManager preferencesManager;
    public final ScreenResultProvider screenResultProvider;
    public final UserController userController;
    public final VideoCacheProvider videoCacheProvider;
    public final ImageFetcher imageFetcher;
    public final Prefetcher prefetcher;
    /**
     * Filled from MainComponent's serverTimeSynchronizer() accessor.
     */
    public final TimeProvider serverTimeProvider;
    public final PerformanceMeter performanceMeter;
    /**
     * Filled from MainComponent's downloadStorage() accessor.
     */
    public final DownloadStorageHandler storageHandler;
    /**
     * Built by the orientation helper factory from the activity, preferences and alive-runner
     * providers, not taken directly from MainComponent.
     */
    public final PlayerOrientationHelper playerOrientationHelper;
    public final SubscriptionController subscriptionController;
    public final VhsPlayNextController vhsPlayNextController;

    /**
     * Parameters are positional for the component, which passes its providers in exactly this
     * order. When built that way, each value that comes straight from MainComponent has already
     * passed a non-null check. Each stored argument is assigned as-is to its field.
     */
    @Inject
    public PlayerAppDependencies(Activity activity,
                                 Auth auth,
                                 StringResourceWrapper strings,
                                 VersionInfoProvider.Runner versionProvider,
                                 Navigator navigator,
                                 AppStatesGraph appStatesGraph,
                                 DialogsController dialogsController,
                                 ActivityCallbacksProvider activityCallbacksProvider,
                                 AbTestsManager abTestsManager,
                                 IntentStarter intentStarter,
                                 ContentDownloader contentDownloader,
                                 PreferencesManager preferencesManager,
                                 ScreenResultProvider screenResultProvider,
                                 UserController userController,
                                 ContentNavigationInteractor contentNavigationInteractor,
                                 VideoCacheProvider videoCacheProvider,
                                 ImageFetcher imageFetcher,
                                 Prefetcher prefetcher,
                                 TimeProvider serverTimeProvider,
                                 PerformanceMeter performanceMeter,
                                 DownloadStorageHandler storageHandler,
                                 PlayerOrientationHelper playerOrientationHelper,
                                 SubscriptionController subscriptionController,
                                 VhsPlayNextController vhsPlayNextController) {
        this.activity = activity;
        this.auth = auth;
        this.strings = strings;
        this.versionProvider = versionProvider;
        this.navigator = navigator;
        this.appStatesGraph = appStatesGraph;
        this.dialogsController = dialogsController;
        this.activityCallbacksProvider = activityCallbacksProvider;
        this.abTestsManager = abTestsManager;
        this.intentStarter = intentStarter;
        this.preferencesManager = preferencesManager;
        this.screenResultProvider = screenResultProvider;
        this.userController = userController;
        this.videoCacheProvider = videoCacheProvider;
        this.imageFetcher = imageFetcher;
        this.prefetcher = prefetcher;
        this.serverTimeProvider = serverTimeProvider;
        this.performanceMeter = performanceMeter;
        this.storageHandler = storageHandler;
        this.playerOrientationHelper = playerOrientationHelper;
        this.subscriptionController = subscriptionController;
        this.vhsPlayNextController = vhsPlayNextController;
    }
}
