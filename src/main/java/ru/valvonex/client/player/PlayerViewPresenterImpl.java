/*
 * Presenter between a player fragment and the shared playback controller: it passes user actions
 * from the view to the controller and pushes playback, ad, loading and episode updates from the
 * controller back to the view. It attaches to the controller only when both exist: the controller
 * arrives through onControllerConnected and the view through start. It detaches in stop or when
 * the controller disconnects, and destroy then drops its references to the controller, activity,
 * dependencies and ad objects. Many view updates go through runOnUiThread, which drops the work
 * unless both a view and an activity are set. A few updates that arrive with no view but a live
 * activity are queued in mScheduledTasks and run at the end of the next start. It also handles
 * picture-in-picture buttons, ad dialogs, the MRAID ad player, marathon mode stored per profile,
 * and the episode and watch-else lists, leaving next/prev controls, purchase display and the
 * trick-play preview controller to subclasses.
 */
package ru.valvonex.client.player;

import ru.valvonex.client.R;

import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import androidx.annotation.VisibleForTesting;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.joda.time.Period;

import ru.valvonex.ContentShieldExtKtKt;
import ru.valvonex.adv.VastError;
import ru.valvonex.appcore.entity.PerformanceMeter;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.events.IntentEvent;
import ru.valvonex.appcore.events.fragments.FragmentsPopEvent;
import ru.valvonex.appcore.events.playback.ContentInPlaybackWatchedToEnd;
import ru.valvonex.appcore.events.playback.PlayerPlaybackStarted;
import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.dialog.ErrorHelper;
import ru.valvonex.client.media.SeekPreviewLoadListener;
import ru.valvonex.client.player.di.DaggerPlayerPresenterComponent;
import ru.valvonex.client.player.di.PlayerAppDependencies;
import ru.valvonex.client.utils.ContentUtils;
import ru.valvonex.client.utils.PaymentShieldUtils;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.client.utils.TextBadgeUtils;
import ru.valvonex.client.utils.UpcomingState;
import ru.valvonex.client.utils.UpcomingStateBuilder;
import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.constants.NavigationContext;
import ru.valvonex.constants.ScreenResultKeys;
import ru.valvonex.logging.L;
import ru.valvonex.logging.IntArgumentRunnable;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.adv.Adv;
import ru.valvonex.models.adv.AdvBlockType;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.content.DescriptorSkipType;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.ReleaseInfo;
import ru.valvonex.models.content.Storyboard;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.content.Watermark;
import ru.valvonex.models.files.PreviewFile;
import ru.valvonex.models.response.ErrorObject;
import ru.valvonex.models.screen.TextBadge;
import ru.valvonex.models.screen.initdata.LandingInitData;
import ru.valvonex.models.screen.state.CollectionItemState;
import ru.valvonex.models.vhs.VhsNextVideo;
import ru.valvonex.player.adv.MraidPlayer;
import ru.valvonex.player.client.PlayerController;
import ru.valvonex.player.controller.EmptyPlayerControllerDelegate;
import ru.valvonex.player.controller.IPlayerController;
import ru.valvonex.player.error.PlayerError;
import ru.valvonex.player.flow.BasePlaybackFlowController;
import ru.valvonex.player.flow.EpisodesBlockHolder;
import ru.valvonex.player.flow.InitializedContentData;
import ru.valvonex.player.flow.PlayerSplashController;
import ru.valvonex.player.flow.WatchElseBlockHolder;
import ru.valvonex.player.model.BottomPanelType;
import ru.valvonex.player.model.HolderSettingsProvider;
import ru.valvonex.player.model.InitData;
import ru.valvonex.player.model.PlaybackType;
import ru.valvonex.player.service.BasePlayerService;
import ru.valvonex.player.service.PlaybackData;
import ru.valvonex.player.session.PlaybackInfoProvider;
import ru.valvonex.player.session.SessionStage;
import ru.valvonex.player.settings.ContentSettingsController;
import ru.valvonex.player.settings.SettingsHandler;
import ru.valvonex.player.view.IPlayerView;
import ru.valvonex.player.view.OtherEpisodesPresenter;
import ru.valvonex.storage.PersistCache;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.tools.lifecycle.ActivityLifecycleListener;
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener;
import ru.valvonex.uikit.utils.DateJodaUtils;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ViewSetupRunnable;
import ru.valvonex.utils.DateUtils;
import ru.valvonex.utils.StringUtils;
import ru.valvonex.utils.ThreadUtils;
import ru.valvonex.utils.UrlSchemeUtils;
import ru.valvonex.utils.IntPairRunnable;
import ru.valvonex.utils.ViewUtilsLambda6;

/**
 * start passes the presenter to PlayerController.attachController, and destroy removes it from
 * that singleton's listeners set, running onControllerDisconnected if it was there; controller
 * handoffs arrive through onControllerConnected.
 */
public abstract class PlayerViewPresenterImpl extends EmptyPlayerControllerDelegate implements IviPlayerViewPresenter,
        PlayerController.ControllerConnectedListener {

    public boolean mHasOpenedPurchaseScreen;
    /**
     * View work held back while the view is absent but the activity is alive. start runs every
     * task in the set and then clears it, so each queued task runs once. Being a HashSet, it keeps
     * no insertion order.
     */
    public final HashSet<Runnable> mScheduledTasks = new HashSet<>();
    /**
     * The hosting activity, set in start and cleared in destroy. isAlive tests it, so once it is
     * null runOnUiThread drops all view work and the lifecycle listener ignores picture-in-picture
     * changes.
     */
    public FragmentActivity mContext;
    public final Handler mUiHandler = ThreadUtils.getMainThreadHandler();
    /**
     * Set by onControllerConnected and cleared by onControllerDisconnected and destroy. It is
     * volatile because callbacks may come off the main thread (runOnUiThread checks for that),
     * which is why most methods copy it to a local before the null check and the call.
     */
    public volatile IPlayerController mPlayerController;
    public PlayerAdvDialogsController mAdvDialogsController;
    public Adv mCurrentAdv;
    /**
     * Makes attach and detach happen once each: attachToController flips it from false to true
     * before attaching, detachFromController flips it from true to false before detaching, and
     * repeated calls in the same state do nothing.
     */
    public final AtomicBoolean mIsAttachedToController = new AtomicBoolean(false);
    /**
     * Fragment arguments carrying the content to initialise. onControllerConnected reads them on a
     * player switch and then removes start_time and continue_watch, so a later connection never
     * receives those two values again. The test constructor leaves this null.
     */
    public final Bundle mArguments;
    /**
     * Filled by Dagger injection in the main constructor or passed in by the test constructor.
     * init dereferences it at once, so it must be set before init runs.
     */
    public PlayerAppDependencies mPlayerAppDependencies = null;
    /**
     * Set in start and cleared in stop. A null value means the presenter is not visible, which
     * makes isVisible, isReady and isActive all false.
     */
    public volatile IPlayerView mPlayerView;
    /**
     * Last known play state. stop snapshots it from the controller before the view goes away, and
     * onAdvStart and onPlayStateChanged compare against it to tell whether playback flipped.
     */
    public boolean mIsPlaying = false;
    /**
     * Playback position in milliseconds, written by onVideoRefresh and by onServerPosition (which
     * converts seconds). enableControls reads it to decide whether the first control is enabled.
     */
    public int mCurrentPosMs = 0;
    public int mDurationMs = 0;
    /**
     * Set by onWindowPause when not in picture-in-picture. onWindowResume reads it to bring back
     * the video panels after a real pause and then clears it.
     */
    public boolean mWasPaused = false;
    /**
     * True from the go-to-ad-owner button until the window resumes, the ad dialog is cancelled or
     * stop runs. While it is set, a shown ad dialog does not pause playback, and a window pause
     * does.
     */
    public boolean mAwaitingToGoToCurrentAdvOwner;
    public boolean mIsLoading;
    public boolean mIsOffline;
    public OfflineFile mOfflineFile;
    /**
     * Marks a pause made by autoPause, so resumeFromAutoPause resumes only that kind of pause and
     * never one the user made.
     */
    public boolean mIsAutoPaused;
    public PreviewFile[] mPreviewFiles;
    public WatchElseBlockHolder mWatchElseBlockHolder;
    public PictureInPictureActionsController mPictureInPictureActionsController;
    /**
     * Registered with the activity callbacks in init and unregistered in destroy. It routes the
     * volume keys to the view and builds or tears down the picture-in-picture buttons when the
     * window enters or leaves that mode.
     */
    public final ActivityLifecycleListener mActivityLifecycleListener = new SimpleActivityLifecycleListener() {

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            // Volume keys are consumed only while a view is shown and only if the view's handler
            // returns true. Returning false leaves the key to the activity's normal handling.
            if (isVisible()) {
                if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                    return mPlayerView.onVolumeKeyUp();
                } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                    return mPlayerView.onVolumeKeyDown();
                }
            }
            return false;
        }

        @Override
        public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
            super.onPictureInPictureModeChanged(isInPictureInPictureMode);
            // After destroy the context is null, so mode changes are ignored and no receiver is
            // registered for a dead presenter.
            if (isAlive()) {
                final IPlayerController playerController = mPlayerController;
                if (playerController != null) {
                    playerController.onPictureInPicture(isInPictureInPictureMode);

                    // Entering picture-in-picture creates a new actions controller and registers
                    // it as a receiver for the media_control broadcast, so taps on the small
                    // window's buttons reach it. The buttons are then built for the current play
                    // state.
                    if (isInPictureInPictureMode) {
                        final PictureInPictureActionsController controller = new PictureInPictureActionsController(mPlayerAppDependencies.activity, mPlayerController);
                        mPictureInPictureActionsController = controller;
                        final IntentFilter filter = new IntentFilter("media_control");
                        // The overload that takes a receiver flag exists from API 33 (TIRAMISU);
                        // older versions use the two-argument form.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            controller.mActivity.registerReceiver(controller, filter, Context.RECEIVER_EXPORTED);
                        } else {
                            controller.mActivity.registerReceiver(controller, filter);
                        }
                        updatePictureInPictureActions(mIsPlaying);
                    } else {
                        // Leaving picture-in-picture unregisters the receiver registered on entry
                        // and drops it. The null check covers an exit that had no matching entry,
                        // such as one after destroy already cleared it.
                        final PictureInPictureActionsController controller = mPictureInPictureActionsController;
                        if (controller != null) {
                            controller.mActivity.unregisterReceiver(controller);
                        }
                        mPictureInPictureActionsController = null;
                    }
                    final IPlayerView playerView = mPlayerView;
                    if (playerView != null) {
                        playerView.applyPictureInPictureMode(isInPictureInPictureMode);
                        // The warning text stays hidden inside picture-in-picture even when
                        // mShouldShowWarningText is set, and it comes back on exit.
                        playerView.applyWarningTextVisibility(mShouldShowWarningText && !isInPictureInPictureMode);
                    }
                }
            }
        }

        @Override
        public void onUserLeaveHint() {
            super.onUserLeaveHint();
            if (isAlive()) {
                // Android's user-leave hint (for example, pressing Home) tries to move playback
                // into picture-in-picture, but only while the presenter is alive.
                tryEnterPictureInPictureMode();
            }
        }
    };
    /**
     * Set when an ad click opens another activity or a click task completes. attachToController
     * consumes it with a compare-and-set and resumes playback once, when the presenter comes back
     * with an ad still current.
     */
    public final AtomicBoolean mNeedToResumePlayerAfterStarted = new AtomicBoolean();
    /**
     * Callbacks from the ad dialogs controller, installed on it by setAdvDialogsController and
     * detached again when that controller is replaced.
     */
    public final PlayerAdvDialogsController.PlayerAdvListener mPlayerAdvDialogsListener = new PlayerAdvDialogsController.PlayerAdvListener() {
        @Override
        public void onDialogAccepted(final String link) {
            // The accepted link is opened on the UI thread, so the navigation is dropped if the
            // presenter is no longer active.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mPlayerAppDependencies.navigator.openLinkOrRedirect(link, false);
                }
            });
        }

        @Override
        public void onDialogCancelled() {
            // The controller resumes right away. The UI step then replays the current ad click,
            // with no description, if the go-to-owner flag is still set, and clears the flag in
            // either case.
            final IPlayerController playerController = mPlayerController;
            if (playerController != null) {
                playerController.resumeIfNotPausedByUser(false);
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mAwaitingToGoToCurrentAdvOwner && mPlayerController != null) {
                        mPlayerController.onCurrentAdvClicked(null);
                    }
                    mAwaitingToGoToCurrentAdvOwner = false;
                }
            });
        }

        @Override
        public void onDialogShowed() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Playback pauses while the dialog is up unless the go-to-owner flow is
                    // pending. In both cases the view's delayed items are hidden at once.
                    if (mPlayerController != null && !mAwaitingToGoToCurrentAdvOwner) {
                        mPlayerController.pause();
                    }

                    mPlayerView.hideVisibilityDelayedItems(true);
                }
            });
        }

        @Override
        public void onAdvActivityStarted() {
            // No resume happens here: it waits for the next attachToController, after the external
            // activity returns and the view is reattached.
            mNeedToResumePlayerAfterStarted.set(true);
        }

        @Override
        public void onClickTaskComplete(final String url) {
            // The flag is set before navigating, so the resume is armed by the time the presenter
            // reattaches.
            mNeedToResumePlayerAfterStarted.set(true);
            mPlayerAppDependencies.navigator.openLinkOrRedirect(url, false);
        }
    };
    /**
     * Posted by onScale. When it runs, it refreshes the paused-frame screenshot only if playback
     * is still paused and a view mode has been recorded.
     */
    public final Runnable mMakeScreenshotTask = new Runnable() {
        @Override
        public void run() {
            if (!mIsPlaying && mViewMode != null) {
                applyPausedVideoScreenshot(mViewMode);
            }
        }
    };
    /**
     * Last view mode reported by onPlayStateChanged, read by the screenshot task so the grab
     * matches the current mode.
     */
    public IPlayerView.ViewMode mViewMode;
    /**
     * One-shot gate for the open-to-ready measurement. Errors, ad stages, window pauses, stop and
     * detach all set it to true, and onLoad finishes tracking only if it is still false when the
     * content stage arrives. At most one report is made, and none is made after any of those
     * events. Nothing here resets it to false.
     */
    public final AtomicBoolean mDiscardPerformanceMetrics = new AtomicBoolean(false);
    public int mCurrentLocalizationId;
    public EpisodesBlockHolder mEpisodesBlockHolder;
    public PreviewTrickPlayController mPreviewTrickPlayController;
    /**
     * Watch-else list, read by index in the click, scroll and collection-state methods. Readers
     * copy it to a local first, so a concurrent replacement cannot change length between check and
     * access.
     */
    public volatile Video[] mWatchElseVideos;
    public ru.valvonex.player.view.WatchElsePresenter.WatchElseListener mWatchElseListener;
    public OtherEpisodesPresenter.OtherEpisodesListener mOtherEpisodesListener;
    /**
     * The next video the controller reported at the last next-button press, captured before
     * playNextContent moves playback on.
     */
    public VhsNextVideo mVhsNextVideoOfCurrentVideo;
    public boolean mShouldShowWarningText;
    public LambdaObserver mFragmentChangeDisposable;
    /**
     * The MRAID player for the current interactive ad. setMraidView replaces it,
     * attachToController passes it to the controller, and destroy resets and drops it.
     */
    public volatile IviMraidPlayer mMraidPlayer;
    /**
     * Global switch for the after-roll video ads that the next-video step asks for.
     */
    public static boolean sVideoAdvAllowed = true;
    public final VpaidAdvLoader mVPAID = new VpaidAdvLoader();

    /**
     * Dependencies are injected from the main component when one exists. init uses them straight
     * away, so the main component must be available before the presenter is built.
     */
    public PlayerViewPresenterImpl(Bundle arguments) {
        final MainComponent mainComponent = AppComponentHolder.getInstance().mMainComponent;
        if (mainComponent != null) {
            DaggerPlayerPresenterComponent.builder()
                    .mainComponent(mainComponent)
                    .build()
                    .inject(this);
        }
        mArguments = arguments;
        init();
    }

    @VisibleForTesting
    public PlayerViewPresenterImpl(PlayerAppDependencies userDependencies) {
        mPlayerAppDependencies = userDependencies;
        mArguments = null;
        init();
    }

    /**
     * Receives the current and previous fragment classes from the pop events subscribed to in
     * init; it does nothing here and subclasses may react.
     */
    public void onFragmentsPopEvent(Pair<Class<?>, Class<?>> currentAndPrevious) {
    }

    /**
     * Builds the preview URL from the device's default thumb suffix plus a compression level, and
     * falls back to the poster URL when the video has no preview. A null video gives the empty
     * string, so the fallback is skipped and callers never get null for it.
     */
    public static String getImageUrl(Video video) {
        String url;
        if (video == null) {
            url = "";
        } else {
            String suffix = PosterUtils.getDefaultThumbSuffix(EventBus.sInstance.mContext.getResources()) + PosterUtils.getImageCompressionLevel(true);
            url = video.getPreviewUrl(suffix);
        }
        if (url == null) {
            url = PosterUtils.getContentPosterUrl(video);
        }
        return url;
    }

    /**
     * Joins the numbered-episode text and the season title with a space. The third argument tells
     * getSeasonTitle whether the episode text is missing, so the season title can be built
     * differently when it stands alone.
     */
    public static String getSeriesTitle(Video video, StringResourceWrapper stringResources) {
        String episodeNumberedStr = ContentUtils.getEpisodeNumbered(video, stringResources);
        final String seasonTitle = ContentUtils.getSeasonTitle(video, stringResources, episodeNumberedStr == null);
        return StringUtils.concat(" ", episodeNumberedStr, seasonTitle);
    }

    /**
     * The form the player fragments call: the view is the fragment, the context its activity.
     */
    public final void start(IPlayerView view, Context context, boolean isSettingsOpenedOrActualVersionSkip) {
        // Both casts throw ClassCastException unless the view is a Fragment and the context a
        // FragmentActivity.
        start((Fragment) view, (FragmentActivity) context, isSettingsOpenedOrActualVersionSkip);
    }

    @Override
    public void start(Fragment view, FragmentActivity context, boolean isSettingsOpenedOrActualVersionSkip) {
        L.l4(mPlayerController);
        // Context and view are set first, so isReady and isActive already hold for the resume, the
        // attach and the queued tasks below.
        mContext = context;
        mPlayerView = (IPlayerView) view;
        // A controller that survived from an earlier view resends its cached content settings to
        // the new one.
        if (mPlayerController != null) {
            mPlayerController.notifyCachedContentSettings();
        }
        final IPlayerController playerController = mPlayerController;
        final boolean settingsOpen;
        if (mPlayerView != null) {
            // The settings state is read before any resume, so an open settings panel keeps the
            // player paused when the view comes back.
            settingsOpen = mPlayerView.areSettingsOpened();
            mPlayerView.applyPictureInPictureMode(isInPictureInPictureMode());

            // With no controller yet, the view shows the empty NONE mode until one connects and
            // attaches.
            if (playerController == null) {
                mPlayerView.setViewMode(IPlayerView.ViewMode.NONE, true);
            }
        } else {
            settingsOpen = false;
        }

        // Resumes only for local playback with a controller, and only when neither the caller nor
        // the view reports settings open; resumeIfNotPausedByUser still respects a user pause.
        if (!isRemoteConnected() && playerController != null && !isSettingsOpenedOrActualVersionSkip && !settingsOpen) {
            playerController.resumeIfNotPausedByUser(false);
        }
        final PlayerController playerControllerInstance = PlayerController.getInstance();
        // The two calls do different jobs: attachController registers for controller handoffs,
        // while attachToController attaches at once if a controller is already set.
        playerControllerInstance.attachController(this);
        attachToController();
        // Returning from settings or a version skip refreshes the subscription options, in case a
        // purchase made there changed them.
        if (isSettingsOpenedOrActualVersionSkip) {
            if (mPlayerAppDependencies != null) {
                mPlayerAppDependencies.auth.updateSubscriptionOptions();
            }
        }

        // Deferred view work runs now that the view is set, and the set is emptied so no task runs
        // twice on a later start.
        for (final Runnable run : mScheduledTasks) {
            run.run();
        }
        mScheduledTasks.clear();
    }

    @Override
    public final void restorePlayingState() {
        // Reapplies the duration text only once a duration is known (above 0). It runs through the
        // UI thread when active, is queued for the next start when only the activity is alive, and
        // is dropped otherwise. The queued task reads mDurationMs when it runs, so it shows the
        // latest value.
        final int durationMs = mDurationMs;
        if (durationMs > 0) {
            if (isActive()) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        mPlayerView.applyDurationText(mDurationMs);
                    }
                });
            } else if (isAlive()) {
                final Runnable runnable = new Runnable() {
                    public void run() {
                        mPlayerView.applyDurationText(mDurationMs);
                    }
                };
                mScheduledTasks.add(runnable);
            }
        }
    }

    /**
     * False without dependencies or an activity, so callers can use it before start and after
     * destroy.
     */
    public final boolean isInPictureInPictureMode() {
        return mPlayerAppDependencies != null && mPlayerAppDependencies.activity != null
                && mPlayerAppDependencies.activity.isInPictureInPictureMode();
    }

    /**
     * Rebuilds the picture-in-picture buttons and pushes them to the activity. With no ad there
     * are three buttons, an extra action on each side of the play/pause toggle; during an ad only
     * the toggle remains. The toggle's action code and icon follow isPlaying. This does nothing
     * outside picture-in-picture, since the actions controller exists only there.
     */
    public final void updatePictureInPictureActions(boolean isPlaying) {
        final PictureInPictureActionsController controller = mPictureInPictureActionsController;
        if (controller != null) {
            // the outer actions are offered only while no ad is playing
            final boolean noAdv = mCurrentAdv == null;
            final ArrayList<RemoteAction> actions = new ArrayList<>();
            if (noAdv) {
                actions.add(controller.getAction(4, 2131231915));
            }
            actions.add(controller.getAction(isPlaying ? 2 : 1, isPlaying ? 2131231913 : 2131231914));
            if (noAdv) {
                actions.add(controller.getAction(3, 2131231912));
            }
            final PictureInPictureParams.Builder paramsBuilder = controller.mPictureInPictureParamsBuilder;
            paramsBuilder.setActions(actions);
            controller.mActivity.setPictureInPictureParams(paramsBuilder.build());
        }
    }

    /**
     * The key is stored per active profile: profile 42 gives pref_player_enable_marathon_42. With
     * no dependencies the assertion runs first, then the key uses profile 0, so every profile
     * shares that fallback.
     */
    public final String getMarathonPreferencesKey() {
        final PlayerAppDependencies deps = mPlayerAppDependencies;
        Assert.assertNotNull("null dependencies while getting prefs key", deps);
        final long profileId = deps != null
                ? deps.userController.getCurrentUser().getActiveProfileId()
                : 0L;
        return "pref_player_enable_marathon_" + profileId;
    }

    @Override
    public void stop(boolean isEndSession) {
        // The open-to-ready measurement closes first, so a content stage arriving during teardown
        // cannot report.
        mDiscardPerformanceMetrics.set(true);
        // Play state is snapshotted before the view goes away, so it is still known when start
        // runs again.
        mIsPlaying = mPlayerController != null && mPlayerController.isPlaying();
        // The view is cleared before detaching, so isVisible and isActive are false from here on
        // and runOnUiThread drops any view work that callbacks send during the detach.
        mPlayerView = null;
        // Only local playback is paused; a remote session keeps playing with no view.
        if (!isRemoteConnected() && mPlayerController != null) {
            mPlayerController.pause();
        }

        detachFromController();
        EventBus.sInstance.sendViewMessage(1099);
        // A go-to-owner flow cannot survive a stop, so the next dialog is handled normally.
        mAwaitingToGoToCurrentAdvOwner = false;
    }

    /**
     * Final teardown. Afterwards isAlive is false, so runOnUiThread and the lifecycle listener do
     * nothing, and onControllerConnected ignores new controllers.
     */
    @Override
    public final void destroy() {
        // Disposes the fragment-pop subscription made in init.
        if (mFragmentChangeDisposable != null) {
            mFragmentChangeDisposable.dispose();
        }
        if (mPlayerAppDependencies != null) {
            mPlayerAppDependencies.activityCallbacksProvider.unregister(mActivityLifecycleListener);
        }

        if (mEpisodesBlockHolder != null) {
            mEpisodesBlockHolder.removeListeners();
            mWatchElseBlockHolder.removeListeners();
        }

        // Ends local playback; a remote session is left running.
        if (mPlayerController != null && !isRemoteConnected()) {
            mPlayerController.finishPlayback(false);
        }

        PreviewTrickPlayController previewTrickPlayController = mPreviewTrickPlayController;
        if (previewTrickPlayController != null) {
            previewTrickPlayController.destroy();
        }
        // Removes this presenter from the singleton's listeners and, only if it was there, runs
        // the disconnect path, which detaches while the controller reference is still set and then
        // clears it.
        final CopyOnWriteArraySet listeners = PlayerController.getInstance().listeners;
        if (listeners.contains(this) && listeners.remove(this)) {
            Assert.safelyRunTask(this::onControllerDisconnected);
        }
        // The MRAID player is closed and unhooked from the controller before the controller
        // reference is dropped below.
        if (mMraidPlayer != null) {
            mMraidPlayer.close();
        }
        if (mPlayerController != null) {
            mPlayerController.setMraidPlayer(null);
        }

        mPlayerController = null;
        mAdvDialogsController = null;
        // The picture-in-picture receiver is unregistered while the activity reference is still
        // held.
        final PictureInPictureActionsController pipController = mPictureInPictureActionsController;
        if (pipController != null) {
            pipController.mActivity.unregisterReceiver(pipController);
            mPictureInPictureActionsController = null;
        }
        mContext = null;
        mPlayerAppDependencies = null;
        mCurrentAdv = null;
        // Resets the MRAID player in the same way setMraidView does: view cleared, listener told
        // to finish and dropped, duration and remaining time set to -1, VPAID flag cleared. The
        // player itself is then dropped.
        if (mMraidPlayer != null) {
            final IviMraidPlayer mraidPlayer = mMraidPlayer;
            L.l4();
            mraidPlayer.mMraidView = null;
            final MraidPlayer.MraidListener mraidListener = mraidPlayer.mMraidListener;
            if (mraidListener != null) {
                mraidListener.onFinish(true, false);
                mraidPlayer.mMraidListener = null;
            }
            mraidPlayer.mDuration = -1L;
            mraidPlayer.mRemainingTime = -1L;
            mraidPlayer.mIsVpaidStarted = false;
            mMraidPlayer = null;
        }
        mWatchElseListener = null;
        mOtherEpisodesListener = null;
    }

    /**
     * The splash is hidden now if a view exists. With no view but a live activity, the hide is
     * queued for the next start, and the queued task reads mPlayerView when it runs. Otherwise the
     * call is dropped and the splash callback never fires.
     */
    @Override
    public void hideSplash(final PlayerSplashController.OnSplashListener onSplashHidden) {
        final IPlayerView playerView = mPlayerView;
        L.l4(playerView);
        if (playerView != null) {
            playerView.hideSplash(onSplashHidden::onSplashHid);
        } else if (isAlive()) {
            final Runnable hideSplashRunnable = new Runnable() {
                public void run() {
                    mPlayerView.hideSplash(onSplashHidden::onSplashHid);
                }
            };
            mScheduledTasks.add(hideSplashRunnable);
        }
    }

    /**
     * Works only with a view and a version provider. The splash itself is built by
     * SplashVersionListener once version info is available, so it may appear after this method
     * returns.
     */
    @Override
    public final void showSplash(
            final boolean showTrailerButton,
            final IContent currentContent,
            final Video videoForPlayer,
            final boolean isTrailerStarted,
            final boolean isOfflineContent,
            final BasePlaybackFlowController.ContentActionListener listener
    ) {
        L.l4(Boolean.FALSE, isTrailerStarted, isOfflineContent);
        final IPlayerView playerView = mPlayerView;
        if (playerView != null) {
            final VersionInfoProvider.Runner versionProvider = mPlayerAppDependencies.versionProvider;
            if (versionProvider != null) {
                versionProvider.withVersion(new SplashVersionListener(this, playerView,
                        currentContent, videoForPlayer, showTrailerButton, listener));
            }
        }
    }

    /**
     * Needs both a controller and a view. The first call after a detach attaches the controller
     * and gives it the view's surface, the current MRAID player and the orientation. Later calls
     * skip that, but still restore the duration text and may resume after an ad's external
     * activity.
     */
    public void attachToController() {
        final IPlayerController localPlayerController = mPlayerController;
        final IPlayerView localPlayerView = mPlayerView;
        L.l4(localPlayerView, localPlayerController);
        if (localPlayerController != null && localPlayerView != null) {
            if (mIsAttachedToController.compareAndSet(false, true)) {
                localPlayerController.attach(this);
                localPlayerController.setSurfaceView(localPlayerView.getSurfaceView());
                localPlayerController.setMraidPlayer(mMraidPlayer);
                localPlayerController.setCurrentOrientation(localPlayerView.isCurrentOrientationHorizontal());
            }

            // Duration text is restored on every call, so a view recreated on the same controller
            // shows the duration again.
            restorePlayingState();

            Assert.assertTrue(isReady());
            final IPlayerController playerController = mPlayerController;
            Assert.assertNotNull(playerController);
            // The && order means the flag is consumed only when an ad is current; with no ad it
            // stays set for a later attach. When consumed, playback resumes once.
            if (mCurrentAdv != null && playerController != null
                    && mNeedToResumePlayerAfterStarted.compareAndSet(true, false)) {
                playerController.resumeIfNotPausedByUser(true);
            }
        }
    }

    /**
     * Reverses attachToController, but only if attached: the surface is cleared before the
     * controller detaches and the MRAID player is unhooked after. The measurement gate closes even
     * when nothing was attached.
     */
    public final void detachFromController() {
        mDiscardPerformanceMetrics.set(true);
        final IPlayerController localPlayerController = mPlayerController;

        if (localPlayerController != null && mIsAttachedToController.compareAndSet(true, false)) {
            localPlayerController.setSurfaceView(null);
            localPlayerController.detach(this);
            localPlayerController.setMraidPlayer(null);
        }
    }

    /**
     * Ready means a controller and a view. User-action handlers check this before forwarding, so
     * presses made without a view do nothing.
     */
    public final boolean isReady() {
        return mPlayerController != null && isVisible();
    }

    /**
     * Active means a view and an activity; runOnUiThread needs this to run anything.
     */
    public final boolean isActive() {
        return isVisible() && isAlive();
    }

    public final boolean isVisible() {
        return mPlayerView != null;
    }

    public final boolean isAlive() {
        return mContext != null;
    }

    /**
     * Pauses only when ready and marks the pause as automatic, so resumeFromAutoPause can undo it
     * without overriding a user pause.
     */
    @Override
    public final void autoPause() {
        if (isReady()) {
            final IPlayerController playerController = mPlayerController;
            if (playerController != null) {
                mIsAutoPaused = true;
                playerController.pause();
            }
        }
    }

    @Override
    public final void initMaximumScaleFactor(final int maxWidth, final int maxHeight) {
        // The size is handed to the view on the UI thread through IntPairRunnable, so it is
        // dropped when not active.
        runOnUiThread(new IntPairRunnable(maxWidth, maxHeight, 1, this));
    }

    @Override
    public final void onExitPlayerButton() {
        final IPlayerView playerView = mPlayerView;
        if (playerView != null) {
            playerView.close(true);
        }
    }

    /**
     * Starts the previous content, reports it to the controller as a back-button click, then
     * resets the view's controls for the new item.
     */
    @Override
    public final void onPlayPrevButton() {
        if (!isReady()) {
            return;
        }

        IPlayerController playerController = mPlayerController;
        if (playerController != null) {
            playerController.playPrevContent();
            playerController.onBackButtonClicked(false);
            final IPlayerView playerView = mPlayerView;
            if (playerView != null) {
                playerView.resetViews();
            } else {
                Assert.fail("something goes very wrong: isReady must check playerView for null and it is a main thread");
            }
        }
    }

    public abstract void applyNextPrevControls(boolean hasPrev, boolean hasNext);

    @Override
    public final void onPlayNextButton(boolean forward) {
        if (!isReady()) {
            return;
        }

        IPlayerController pc = mPlayerController;
        if (pc != null) {
            // The controller's next video is saved before playNextContent, which would change what
            // "next" refers to.
            mVhsNextVideoOfCurrentVideo = pc.getNextVideo();
            pc.playNextContent();
            // The forward flag adds a forward-button report on top of the switch itself.
            if (forward) {
                pc.onForwardButtonClicked();
            }
        }
        final IPlayerView playerView = mPlayerView;
        if (playerView != null) {
            playerView.resetViews();
        }
    }

    @Override
    public final void onRewindButton() {
        if (!isReady()) {
            return;
        }
        IPlayerController playerController = mPlayerController;
        if (playerController != null) {
            playerController.rewind();
        }
    }

    @Override
    public final void onFastForwardButton() {
        if (!isReady()) {
            return;
        }

        IPlayerController playerController = mPlayerController;
        if (playerController != null) {
            playerController.fastForward();
        }
    }

    @Override
    public final void onSkipButtonClicked(String content) {
        if (!isReady()) {
            return;
        }

        IPlayerController pc = mPlayerController;
        if (pc != null) {
            pc.onSkipButtonClicked(content);
        }
    }

    @Override
    public final void onSkipButtonShowed(String content) {
        if (!isReady()) {
            return;
        }

        IPlayerController pc = mPlayerController;
        if (pc != null) {
            pc.onSkipButtonShowed(content);
        }
    }

    /**
     * Forwards the closed panel type and section name only when ready and with an activity.
     */
    @Override
    public final void onBottomPanelClosedByUser(final BottomPanelType bottomPanelType, final String sectionName) {
        if(!isReady() || mContext == null) return;
        IPlayerController playerController = mPlayerController;
        if ( playerController != null ) {
            playerController.onBottomPanelClosed(bottomPanelType, sectionName);
        }
    }

    @Override
    public final void onSkipAdvButton() {
        if (!isReady()) {
            return;
        }

        IPlayerController pc = mPlayerController;
        if (pc != null) {
            pc.skipAdv();
        }
    }

    /**
     * The flag is set before the click is forwarded, so a dialog this opens does not pause
     * playback (see onDialogShowed), while leaving the window does pause it (see onWindowPause).
     */
    @Override
    public final void onGoToAdvOwnerButton() {
        if (!isReady()) {
            return;
        }

        IPlayerController pc = mPlayerController;
        if (pc != null) {
            mAwaitingToGoToCurrentAdvOwner = true;
            pc.onCurrentAdvClicked(null);
        }
    }

    /**
     * The seek guard is released 2000 ms (2 s) after the seek completes, unless the view is gone by then.
     */
    @Override
    public final void onSeekCompleted() {
        // The task checks the view when it fires, so a view stopped in the meantime is skipped
        // instead of being touched.
        Runnable seekGuardEndRunnable = new Runnable() {
            public void run() {
                if (mPlayerView != null) {
                    mPlayerView.setSeekGuardActive(false);
                }
            }
        };
        mUiHandler.postDelayed(seekGuardEndRunnable, 2000L);
    }

    @Override
    public final void onLockClick() {
        if (!isReady()) {
            return;
        }

        IPlayerController pc = mPlayerController;
        if (pc != null) {
            pc.onLock();
        }
    }

    @Override
    public final void onUnlockClick() {
        if (!isReady()) {
            return;
        }

        IPlayerController pc = mPlayerController;
        if (pc != null) {
            pc.onUnlock();
        }
    }

    @Override
    public final void onLayoutClick(String description) {
        if (!isReady()) {
            return;
        }
        IPlayerController pc = mPlayerController;
        if (pc != null) {
            pc.onCurrentAdvClicked(description);
        }
    }

    /**
     * Pressed during an ad: first reports VastError.E_3003 for the current ad to the server, then
     * records the click with the subscribe text and starts the purchase.
     */
    @Override
    public final void onSubscriptionButton() {
        final Adv currentAdv = mCurrentAdv;
        if (currentAdv != null) {
            VastError.E_3003.sendToServer(currentAdv);
        }
        final IPlayerController pc = mPlayerController;
        if (pc != null) {
            pc.onSubscriptionButtonClicked(mPlayerAppDependencies.strings.getString(R.string.subscribe));
            pc.buySubscription();
        }
    }

    @Override
    public final void onSubscriptionButtonClick(String buttonTitle) {
        final IPlayerController pc = mPlayerController;
        if (pc != null) {
            // Nothing happens without a current video, since the landing needs its subscription
            // id.
            final Video currentVideo = pc.getCurrentVideo();
            if (currentVideo != null) {
                // The subscription landing opens for the video's first subscription, then the
                // controller is told of the click.
                runOnUiThread(() -> {
                    final LandingInitData initData = LandingInitData.create(NavigationContext.LANDING_FROM_PLAYER);
                    initData.subscriptionId = currentVideo.getFirstOrEmptySubscriptionId();
                    mPlayerAppDependencies.navigator.showLanding(initData);
                    pc.onSubscriptionButtonClicked(buttonTitle);
                });
            }
        }
    }

    @Override
    public final void onSeekTo(float position, boolean finished) {
        if (!isReady()) {
            return;
        }

        IPlayerController pc = mPlayerController;
        if (pc != null) {
            // The finished flag passes through, so the controller can tell a drag still in
            // progress from the final seek.
            pc.seekTo(position, finished);
        }
    }

    @Override
    public final void onAdvSurfaceTapped() {
        final IPlayerView playerView = mPlayerView;
        if (playerView != null) {
            playerView.onRootViewClick();
        }
    }

    @Override
    public final void onPlayPauseButton() {
        if (!isReady()) {
            return;
        }

        IPlayerController playerController = mPlayerController;
        if (playerController != null) {
            playerController.playOrPause(true);
        }
    }

    /**
     * The end of a single buffering pass shows the buffer as full, 100 percent.
     */
    @Override
    public final void onSingleEndBuffering() {
        if (isVisible()) {
            runOnUiThread(new Runnable() {
                public void run() {
                    mPlayerView.applyBufferPercent(100);
                }
            });
        }
    }

    @Override
    public final void onBufferingUpdate(final int percent) {
        if (isVisible()) {
            runOnUiThread(new Runnable() {
                public void run() {
                    mPlayerView.applyBufferPercent(percent);
                }
            });
        }
    }

    /**
     * Receives whole seconds, so 90 becomes 90000 ms. The view is updated on the calling thread,
     * not through runOnUiThread, and the pause-screen time uses the last known duration.
     */
    @Override
    public final void onServerPosition(int sec) {
        mCurrentPosMs = sec * 1000;
        final IPlayerView playerView = mPlayerView;
        if (playerView != null) {
            playerView.applySeekbarPos(mCurrentPosMs);
            playerView.applyPauseScreenTime(mCurrentPosMs, mDurationMs);
        }
    }

    @Override
    public void onInitialize(final InitializedContentData initData, final boolean needsToShowSplash) {
        // Initial content setup runs on the UI thread through ViewUtilsLambda6, so it is dropped
        // when not active.
        runOnUiThread(new ViewUtilsLambda6(this, initData, needsToShowSplash, 8));
    }

    /**
     * The first control is enabled past two minutes (120000 ms) or when a previous episode exists:
     * at 150000 ms it is on, and at 60000 ms it is on only with a previous episode. The second
     * argument is always true.
     */
    public void enableControls(IPlayerView playerView) {
        boolean hasPrev = mEpisodesBlockHolder != null && mEpisodesBlockHolder.hasPrevVideo();
        playerView.enableControls(
                mCurrentPosMs > 2 * 60 * 1000 || hasPrev,
                true
        );
    }

    /**
     * Any error closes the open-to-ready measurement. The view shows the error, terminal or not,
     * and adds the subscribe button when asked.
     */
    @Override
    public void onError(final String error, final boolean terminate, final boolean showSubscribeButton) {
        mDiscardPerformanceMetrics.set(true);
        runOnUiThread(new Runnable() {
            public void run() {
                mPlayerView.showError(error, terminate);
                if (showSubscribeButton) {
                    mPlayerView.showSubscriptionButton();
                }
            }
        });
    }

    /**
     * Forwards configuration changes, such as rotation, to the controller when one exists.
     */
    @Override
    public final void onConfigurationChanged() {
        final IPlayerController controller = mPlayerController;
        if (controller != null) {
            controller.onConfigurationChanged();
        }
    }

    /**
     * Ignored in picture-in-picture, so playback goes on in the small window. Otherwise the pause
     * is remembered, and a pending go-to-owner flow pauses playback here because onDialogShowed
     * skipped the pause for it.
     */
    @Override
    public final void onWindowPause() {
        mDiscardPerformanceMetrics.set(true);
        if (isInPictureInPictureMode()) {
            return;
        }
        mWasPaused = true;
        final IPlayerController pc = mPlayerController;
        if (pc != null) {
            if (mAwaitingToGoToCurrentAdvOwner) {
                pc.pause();
            }
            pc.onWindowPause();
        }
    }

    /**
     * Ignored in picture-in-picture. A pending go-to-owner flow is treated as a cancelled dialog,
     * which resumes playback and replays the ad click, and the flag is then cleared. The panels
     * come back only after a real window pause and when no ad is on.
     */
    @Override
    public final void onWindowResume() {
        if (isInPictureInPictureMode()) {
            return;
        }
        if (mAwaitingToGoToCurrentAdvOwner && mPlayerAdvDialogsListener != null) {
            mPlayerAdvDialogsListener.onDialogCancelled();
        }
        mAwaitingToGoToCurrentAdvOwner = false;
        final IPlayerController pc = mPlayerController;
        if (pc != null) {
            pc.onWindowResume();
        }

        if (mWasPaused && mCurrentAdv == null) {
            mPlayerView.showVideoPanels(false, false);
        }
        mWasPaused = false;

    }

    /**
     * Builds two strings for the ad panel. The skip text exists only when the skip offset lies
     * strictly inside the ad: with a skip status other than NONE it is the skip_after string,
     * otherwise the seconds left until skip, never below 0 (skip at 5 s, position 2 s gives "3").
     * The remaining time is durationSec minus positionSec, formatted as a period after a minus
     * sign (U+2212), or empty when either value is -1.
     */
    @Override
    public final void onAdvRefresh(String adTitle, Adv.AdvSkipStatus skipStatus, int skipSec, boolean clickable, String layoutDescription,
            int positionSec, int advTotalTimeMs, int durationSec, int videoTotalTimeMs, int advIndex) {
        if (isVisible()) {
            final String clickText = skipSec > 0 && skipSec < durationSec
                    ? (skipStatus != Adv.AdvSkipStatus.NONE
                    ? mContext.getResources().getString(R.string.skip_after)
                    : String.valueOf(Math.max(0, skipSec - positionSec)))
                    : null;

            final String videoLeftTimeFinal = durationSec != -1 && positionSec != -1
                    ? "\u2212" + Period.seconds(durationSec - positionSec).normalizedStandard()
                            .toString(DateJodaUtils.getPeriodFormatter(durationSec))
                    : "";
            runOnUiThread(new AdvPanelUpdateRunnable(this, adTitle, skipStatus, clickable,
                    layoutDescription, videoLeftTimeFinal, clickText, videoTotalTimeMs, advIndex));
        }
    }

    @Override
    public final void showSkipButton(final DescriptorSkipType type, final boolean isTrailer) {
        // The skip button is shown only when ready, on the UI thread; the type and trailer flag
        // pick how it looks.
        if (isReady()) {
            runOnUiThread(new ViewUtilsLambda6(this, type, isTrailer, 11));
        }
    }

    @Override
    public final void hideSkipButton() {
        if (isReady()) {
            runOnUiThread(new Runnable() {
                public void run() {
                    mPlayerView.hideSkipButton();
                }
            });
        }
    }

    @Override
    public final void onImageRefresh(Video videoForPlayer) {
        // The content image is shown only while a remote session is connected; local playback
        // passes null.
        mPlayerView.applyImage(isRemoteConnected() ? getImageUrl(videoForPlayer) : null);
    }

    @Override
    public final void loadPreviewImage(final float position, final SeekPreviewLoadListener listener) {
        // Without a trick-play controller no preview is loaded and the listener is never called.
        PreviewTrickPlayController previewController = mPreviewTrickPlayController;
        if (previewController != null) {
            previewController.loadPreview(position, listener);
        }
    }

    @Override
    public final float getPreviewProgressPosition(final float progress) {
        final PreviewTrickPlayController previewController = mPreviewTrickPlayController;
        // Falls back to 0 when there is no trick-play controller.
        return previewController == null ? 0 : previewController.getPreviewProgressPosition(progress);
    }

    @Override
    public final void onTitleRefresh(final Video videoForPlayer, final PlaybackType playbackType) {
        if (isVisible()) {
            // Title and playback type reach the view on the UI thread, only while visible.
            runOnUiThread(new PlayerFragmentRunnable(5, this, playbackType, videoForPlayer));
        }
    }

    @Override
    public final Video getEpisodeVideo(final int block, final int position) {
        final EpisodesBlockHolder episodesBlockHolder = mEpisodesBlockHolder;
        // Returns null without an episodes holder; callers treat null as "no episode here".
        return episodesBlockHolder == null ? null : episodesBlockHolder.getEpisodeVideo(block, position);
    }

    @Override
    public void onVideoInitializingFailed(final ErrorObject error, String localizationId) {
        // Load and play failures close the open-to-ready measurement before the error is shown.
        mDiscardPerformanceMetrics.set(true);
        runOnUiThread(new Runnable() {
            public void run() {
                mPlayerView.showLoadingFailed(error);
            }
        });
    }

    @Override
    public void onPlayFailed(final PlayerError error, String localizationId) {
        mDiscardPerformanceMetrics.set(true);
        runOnUiThread(new Runnable() {
            public void run() {
                mPlayerView.showPlayFailed(error);
            }
        });
    }

    @Override
    public void onConnectionProblem() {
        mDiscardPerformanceMetrics.set(true);
        // Connection trouble also closes the measurement, and the view reaction runs on the UI
        // thread.
        runOnUiThread(new PlayerViewUiActions(this, 8, (byte) 0));
    }

    @Override
    public final void onCheckContentForCastFailed() {
        runOnUiThread(new PlayerViewUiActions(this, 3, (byte) 0));
    }

    @Override
    public void onFilesForCastUnavailable(String localizationId) {
        runOnUiThread(new Runnable() {
            public void run() {
                mPlayerView.showErrorFilesForCastUnavailable();
            }
        });
    }

    @Override
    public void onOfflineFileBadFormatError(final OfflineFile offlineFile, final boolean isDownloaded) {
        // The bad offline file and its downloaded state are passed to the view on the UI thread.
        runOnUiThread(new PlayerViewUiActions(this, offlineFile, isDownloaded));
    }

    /**
     * mCurrentAdv is assigned inside the UI task, so when not active it keeps its old value. That
     * field drives the picture-in-picture buttons, the window-resume panels, the report dialog
     * check and the resume after an ad click.
     */
    @Override
    public final void handleAdvStage(Adv adv, final IPlayerView.ViewMode viewMode, final boolean endBuffering) {
        mDiscardPerformanceMetrics.set(true);
        runOnUiThread(() -> {
            mCurrentAdv = adv;
            mPlayerView.setViewMode(viewMode, endBuffering);
        });
    }

    @Override
    public final void handleContentStage(final PlaybackType playbackType, final IPlayerView.ViewMode viewMode, final boolean showPlayPauseButton, final boolean considerLoading) {
        runOnUiThread(new ShowPlayerRunnable(this, playbackType, viewMode,
                showPlayPauseButton, considerLoading));
    }

    /**
     * For video modes, a frame is grabbed asynchronously and only if a view exists. For other
     * modes the paused screenshot is cleared on the UI thread.
     */
    public final void applyPausedVideoScreenshot(IPlayerView.ViewMode viewMode) {
        if (viewMode.isVideo()) {
            final PlayerViewPresenterImpl$$ExternalSyntheticLambda11 playerViewListener = new PlayerViewPresenterImpl$$ExternalSyntheticLambda11(this);
            if (mPlayerView != null) {
                obtainVideoFrame(playerViewListener);
            }
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mPlayerView.applyPausedVideoScreenshot(null);
                }
            });
        }
    }

    /**
     * Grabs the current frame on a worker thread and hands it to the listener. The TV presenter
     * overrides it to capture none.
     */
    public void obtainVideoFrame(final VideoFrameListener listener) {
        final Runnable getVideoFrame = new IntArgumentRunnable(this, 3, listener, 9);
        ThreadUtils.runOnWorker(getVideoFrame, true);
    }

    @Override
    public final void handleNoneStage(final boolean isVideo) {
        // The NONE mode is set on the UI thread; the flag tells the view whether the stage was
        // video.
        runOnUiThread(() -> mPlayerView.setViewMode(IPlayerView.ViewMode.NONE, isVideo));
    }

    @Override
    public final void goToCurrentAdvOwner(String avilinkUrl, final Adv advForAvilinkUrl) {
        // Opening the ad owner's link runs on the UI thread with the ad it belongs to.
        runOnUiThread(new PlayerFragmentRunnable(1, this, advForAvilinkUrl, avilinkUrl));
    }

    @Override
    public final void onAdvStart(
            final boolean videoIsHorizontal,
            final String description,
            final float advAspectRatio,
            final boolean isPlaying
    ) {
        // Whether the state flipped is computed before the new value is stored, so the view can
        // animate only a real change.
        final boolean playStateChanged = mIsPlaying != isPlaying;
        this.mIsPlaying = isPlaying;
        final IPlayerView playerView = mPlayerView;
        if (playerView != null) {
            runOnUiThread(new NewAdvStartedRunnable(this, playerView, videoIsHorizontal,
                    advAspectRatio, description, isPlaying, playStateChanged));
        }
    }

    /**
     * Any ad stage closes the measurement. The first CONTENT stage that finds it still open
     * finishes tracking open-to-ready and closes it in the same compare-and-set, so at most one
     * report is made. The view mode is then applied on the UI thread.
     */
    @Override
    public final void onLoad(SessionStage stage, IPlayerView.ViewMode viewMode, boolean showLoader, boolean isBuffering,
            boolean isFirstLoad) {
        final AtomicBoolean discardPerformanceMetrics = mDiscardPerformanceMetrics;
        if (stage.isAdvStage()) {
            discardPerformanceMetrics.set(true);
        }
        if (stage == SessionStage.CONTENT && discardPerformanceMetrics.compareAndSet(false, true)) {
            mPlayerAppDependencies.performanceMeter.finishTracking(PerformanceMeter.TrackingObject.FROM_OPEN_PLAYER_TO_PLAYER_READY);
        }
        runOnUiThread(() -> mPlayerView.setViewMode(viewMode, showLoader));
    }

    /**
     * The watched-to-end event is always sent. The end screen itself is skipped in
     * picture-in-picture.
     */
    @Override
    public final void showEndScreen() {
        mPlayerAppDependencies.appStatesGraph.notifyEvent(new ContentInPlaybackWatchedToEnd());
        if (!isInPictureInPictureMode()) {
            runOnUiThread(new PlayerViewUiActions(this, 11, (byte) 0));
        }
    }

    @Override
    public final void onFilledBuffer() {
        // Once the buffer is full, every preview is requested.
        final PreviewTrickPlayController previewController = mPreviewTrickPlayController;
        if (previewController != null) {
            previewController.loadAll();
        }
    }

    @Override
    public final int getPageIndex(int indexInTotalEpisodesList) {
        return mEpisodesBlockHolder == null ? 0 : mEpisodesBlockHolder.getPageIndex(indexInTotalEpisodesList);
    }

    @Override
    public final int getCurrentEpisodeInBlock(int block) {
        // Returns 0 unless the block asked for is the current one, so other blocks show no current
        // episode.
        final int currentEpisodeInBlock;
        if (mEpisodesBlockHolder == null || getCurrentBlock() != block) {
            currentEpisodeInBlock = 0;
        } else {
            currentEpisodeInBlock = mEpisodesBlockHolder.getCurrentPositionInBlock();
        }
        return currentEpisodeInBlock;
    }

    @Override
    public final int getCurrentBlock() {
        return mEpisodesBlockHolder == null ? 0 : mEpisodesBlockHolder.getCurrentBlockPosition();
    }

    /**
     * Returns the empty string without a holder. A virtual season shows its episode range (for
     * episodes 1 to 10, the min 1 and max 10). A real season shows its own title, or the
     * season_number string with its number when that title is empty.
     */
    @Override
    public final String getPageTitle(Resources resources, int block) {
        if (mEpisodesBlockHolder == null) {
            return "";
        }
        if (mEpisodesBlockHolder.isVirtualSeason(block)) {
            return resources.getString(R.string.virtual_season_group, mEpisodesBlockHolder.getMinEpisodeInBlock(block), mEpisodesBlockHolder.getMaxEpisodeInBlock(block));
        } else {
            final int seasonNumberForBlock = mEpisodesBlockHolder.getSeasonForBlock(block);
            final String seasonTitle = mEpisodesBlockHolder.getPageTitle(block);
            return StringUtils.isEmpty(seasonTitle) ? resources.getString(R.string.season_number, seasonNumberForBlock) : seasonTitle;
        }
    }

    @Override
    public final int getFirstEpisodeIndexInPage(int pageIndex) {
        return mEpisodesBlockHolder == null ? 0 : mEpisodesBlockHolder.getFirstEpisodeIndexInPage(pageIndex);
    }

    @Override
    public final int getTotalEpisodesCount() {
        return mEpisodesBlockHolder == null ? 0 : mEpisodesBlockHolder.getTotalEpisodeCount();
    }

    @Override
    public final int getEpisodesCount(int pageIndex) {
        return mEpisodesBlockHolder == null ? 0 : mEpisodesBlockHolder.getBlockSize(pageIndex);
    }

    @Override
    public final int getPagesCount() {
        return mEpisodesBlockHolder == null ? 0 : mEpisodesBlockHolder.getBlocksCount();
    }

    /**
     * Collects the visible episodes from startPos to lastPos in the flat list. Each index maps to
     * its page, then to a position inside it: the index minus the page's first index, passed
     * through correctEpisodePositionForBlock. If pages start at 0, 10 and 20, index 23 maps to
     * page 2, position 3. Missing videos are skipped, and the list goes to the controller only
     * when ready.
     */
    @Override
    public final void onEpisodesScrolled(int startPos, int lastPos, String localizationId) {
        Assert.assertTrue("startPos > lastPos", startPos <= lastPos);
        ArrayList<Video> listVideo = new ArrayList<Video>();
        for (int i = startPos; i <= lastPos; ++i) {
            final int pageNumberByEp = getPageIndex(i);
            final Video currentEpVideo = getEpisodeVideo(pageNumberByEp, correctEpisodePositionForBlock(i - getFirstEpisodeIndexInPage(pageNumberByEp), pageNumberByEp));
            if (currentEpVideo != null) {
                listVideo.add(currentEpVideo);
            }
        }
        if (isReady()) {
            mPlayerController.onEpisodesScrolled(startPos, localizationId, listVideo);
        }
    }

    /**
     * Identity here. Subclasses can remap a position within a block before it is used to look up
     * an episode.
     */
    public int correctEpisodePositionForBlock(int position, int blockPosition) {
        return position;
    }

    /**
     * An episode is available when it has an AVOD paid type or is purchased under either flag. A
     * missing video is unavailable.
     */
    @Override
    public final boolean isEpisodeAvailable(int block, int position) {
        final boolean isEpisodeAvailable;
        final Video video = getEpisodeVideo(block, position);
        if (video != null) {
            isEpisodeAvailable = ContentPaidType.hasAvod(video.content_paid_types) || video.purchased || video.isPurchased();
        } else {
            isEpisodeAvailable = false;
        }
        return isEpisodeAvailable;
    }

    /**
     * The click is reported first. Nothing more happens for the episode already playing. Otherwise
     * a real episode, or a placeholder (fake) one that is purchased, goes through
     * startWatchOrShowPurchase.
     */
    @Override
    public final void onEpisodeItemClick(Resources resources, int block, int position) {
        final int correctedPosition = correctEpisodePositionForBlock(position, block);
        final Video video = getEpisodeVideo(block, correctedPosition);
        if (video == null) {
            L.l4("empty episode ", block, correctedPosition, position);
            return;
        }

        final IPlayerController pc = mPlayerController;
        if (pc != null) {
            pc.onEpisodeClick(video, correctedPosition, resources.getString(R.string.episode));
        }

        if (isOtherEpisodeWatchNow(block, position)) return;
        Assert.assertNotNull("Video must be not null", video);
        if (!video.fake || video.purchased) {
            startWatchOrShowPurchase(video);
        }
    }

    @Override
    public final boolean isOtherEpisodeWatchNow(int block, int position) {
        return mEpisodesBlockHolder != null && mEpisodesBlockHolder.getCurrentBlockPosition() == block && mEpisodesBlockHolder.getCurrentPositionInBlock() == position;
    }

    @Override
    public final String getOtherEpisodesTitle(int block, int position) {
        final Video episodeVideo = getEpisodeVideo(block, position);
        // Uses the video's own episode number when one is found, otherwise the raw position.
        position = episodeVideo == null ? position : episodeVideo.episode;
        return mPlayerAppDependencies.strings.getString(R.string.episode_num, position);
    }

    @Override
    public final String getOtherEpisodesSubtitle(int block, int position) {
        final Video episodeVideo = getEpisodeVideo(block, position);
        return episodeVideo == null ? null : ContentUtils.getDurationText(mPlayerAppDependencies.strings, episodeVideo);
    }

    /**
     * An upcoming episode is a placeholder (fake) video whose release info is present.
     */
    @Override
    public final boolean isUpcomingEpisode(int block, int position) {
        final Video video = getEpisodeVideo(block, position);
        if (video != null && video.fake) {
            final ReleaseInfo release = video.ivi_release_info;
            if (release != null && release.isPresent()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Pair getUpcomingTitleWithSubtitle(int block, int position) {
        final Video video = getEpisodeVideo(block, position);
        // Null when no video sits at this slot; otherwise the title and subtitle come from the
        // upcoming state built for the video.
        if (video == null) return null;

        final UpcomingState upcomingState =
                new UpcomingStateBuilder(video, mPlayerAppDependencies.strings,false, false)
                        .buildUpcomingState();

        return new Pair<>(upcomingState.mUpcomingTitle, upcomingState.mUpcomingSubtitle);
    }

    @Override
    public final void loadOtherEpisodesPoster(final int block, final int position, ApplyImageToViewCallback applyImageCallback) {
        final Video video = getEpisodeVideo(block, position);
        // Nothing loads for an empty slot, and the callback is not called.
        if (video != null) {
            final String thumbUrl = PosterUtils.getContentThumbUrl(video);
            ImageFetcher.getInstance().loadImage(thumbUrl, applyImageCallback);
        }
    }

    @Override
    public final OtherEpisodesPresenter.PlayerTextBadge getTextBadge(int block, int position) {
        final Video video = getEpisodeVideo(block, position);
        // A badge is made only for real episodes marked as new; placeholders and older episodes
        // get null.
        if (video != null && !video.fake && video.isNewEpisode()) {
            final TextBadge textBadgeNewEpisode = TextBadgeUtils.getTextBadgeNewEpisode(mPlayerAppDependencies.strings);
            final OtherEpisodesPresenter.PlayerTextBadge textBadge = new OtherEpisodesPresenter.PlayerTextBadge();
            textBadge.text = textBadgeNewEpisode.text;
            textBadge.style = textBadgeNewEpisode.style;
            textBadge.styleName = textBadgeNewEpisode.getStyleName();
            return textBadge;
        }
        return null;
    }

    @Override
    public final int getOtherEpisodeWatchProgress(int block, int position) {
        final Video video = getEpisodeVideo(block, position);
        // Missing episodes report 0 percent watched.
        return video != null ? video.getWatchPercent() : 0;
    }

    @Override
    public String getCastDeviceFriendlyName() {
        // No cast device here; subclasses can return its name.
        return null;
    }

    /**
     * The position is 0-based here but reported 1-based, so position 0 is sent as 1. An
     * out-of-range position gives a null video, so nothing is reported or started.
     */
    @Override
    public final void onWatchElseItemClick(Resources resources, int position) {
        final Video[] watchElseVideos = mWatchElseVideos;
        final Video video = watchElseVideos != null && ArrayUtils.inRange(position, watchElseVideos) ? watchElseVideos[position] : null;
        if (!isReady()) {
            return;
        }
        final IPlayerController pc = mPlayerController;
        if (pc != null && video != null) {
            pc.onWatchElseClick(video, position + 1, resources.getString(R.string.watch_else));
        }

        Assert.assertNotNull("Video must be not null", video);
        if (video != null && (!video.fake || video.purchased)) {
            startWatchOrShowPurchase(video);
        }
    }

    @Override
    public final int getWatchElseCount() {
        return mWatchElseVideos == null ? 0 : mWatchElseVideos.length;
    }

    /**
     * Both ends must be inside the list, and ready with an activity. Each visible video is paired
     * with its 1-based position, so 2..4 gives pairs at 3, 4 and 5.
     */
    @Override
    public final void onWatchElseScrolled(int startPos, int lastPos) {
        Assert.assertTrue("startPos > lastPos", startPos <= lastPos);

        if (!isReady()) return;
        final Video[] watchElseVideo = mWatchElseVideos;
        if (mContext == null || !ArrayUtils.inRange(startPos, watchElseVideo)|| !ArrayUtils.inRange(lastPos, watchElseVideo)) {
            return;
        }

        final Pair<Video, Integer>[] videoAndPositions = new Pair[lastPos - startPos + 1];
        for (int i = 0, position = startPos; position <= lastPos; i++, position++) {
            final Video video = watchElseVideo[position];
            videoAndPositions[i] = new Pair<>(video, position + 1);
        }
        final IPlayerController pc = mPlayerController;
        if (pc != null) {
            pc.onWatchElseScrolled(mContext.getResources().getString(R.string.watch_else), videoAndPositions);
        }
    }

    /**
     * An out-of-range position gives an empty title and null-video defaults for the poster and
     * badge. The age rating is -1 when the video or its restrict value is missing.
     */
    @Override
    public final CollectionItemState getCollectionItemStateFromVideo(int position) {
        final Video[] watchElseVideo = mWatchElseVideos;
        final Video video = watchElseVideo != null && position >= 0 && position < watchElseVideo.length ? watchElseVideo[position] : null;

        final CollectionItemState state = new CollectionItemState();
        state.title = video == null ? "" : video.getContentTitle();
        state.imageUrl = PosterUtils.getContentPosterUrl(video);
        state.textBadge = TextBadgeUtils.getTextBadge(video == null ? null
                : ContentShieldExtKtKt.forPoster(video.shields));
        state.badgeState = video != null
                ? PaymentShieldUtils.INSTANCE.createSubscriptionBadgeState(video, mPlayerAppDependencies.subscriptionController)
                : null;
        final Integer restrict = video != null ? video.restrict : null;
        state.ageRating = restrict != null ? restrict : -1;
        return state;
    }

    @Override
    public boolean isForcedHorizontalPlayerOrientation() {
        // Local default; these hooks do nothing here so subclasses can override them.
        return false;
    }

    @Override
    public void setForcedHorizontalOrientation(boolean force) {
    }

    /**
     * Local default, false here; start, stop, destroy, onCloseByUser, the watermark and the image
     * all branch on this.
     */
    @Override
    public boolean isRemoteConnected() {
        return false;
    }

    @Override
    public boolean shouldShowRemoteWarningScreen() {
        return false;
    }

    @Override
    public void showRemoteWarningScreen() {
    }

    @Override
    public void onSettingsOpen() {
    }

    public void showControlsOnStart() {}

    @Override
    public void onSettingsClose(int playerState) {
        // Forwards the player state at close only when ready.
        if (!isReady()) return;
        IPlayerController pc = mPlayerController;
        if (pc != null) {
            pc.onQualitiesSoundClosed(playerState);
        }
    }

    @Override
    public final void onSettingsTabClicked(int position) {
        if (!isReady()) return;
        IPlayerController pc = mPlayerController;
        if (pc != null) {
            pc.onQualityTabClicked(position);
        }
    }

    @Override
    public final void onSettingsSoundsOpen(int position) {
        if (!isReady()) return;
        IPlayerController pc = mPlayerController;
        if (pc != null) {
            pc.onSettingsSoundsOpen(position);
        }
    }

    @Override
    public final void onTimedText(final CharSequence text) {
        if(isVisible() && !isInPictureInPictureMode()) {
            runOnUiThread(() -> mPlayerView.setTimedText(text));
        }
    }

    @Override
    public final void onTipGuideShown(String guideText) {
        IPlayerController pc = mPlayerController;
        if (pc != null) {
            pc.onTipGuideShown(guideText);
        }
    }

    @Override
    public final void onTipGuideClosed(String guideText, String quality) {
        IPlayerController pc = mPlayerController;
        if (pc != null) {
            pc.onTipGuideClosed(guideText, quality);
        }
    }

    @Override
    public final void setAdvDialogsController(final PlayerAdvDialogsController advDialogsController) {
        // The listener is unhooked from the old dialogs controller first, so it stops getting
        // dialog callbacks. The new one is wired with the listener, the shared dialogs controller
        // and the server time provider. Passing null only unhooks the old one.
        if (mAdvDialogsController != null) {
            mAdvDialogsController.mPlayerAdvListener = null;
        }
        mAdvDialogsController = advDialogsController;
        if (advDialogsController != null) {
            advDialogsController.mPlayerAdvListener = mPlayerAdvDialogsListener;
            final DialogsController dialogsController = mPlayerAppDependencies.dialogsController;
            Assert.assertNotNull(dialogsController);
            advDialogsController.mDialogsController = dialogsController;
            mAdvDialogsController.mServerTimeProvider = mPlayerAppDependencies.serverTimeProvider;
        }

    }

    @Override
    public void purchaseSubscription() {
        final IPlayerController pc = mPlayerController;
        if (pc == null) return;

        final Video video = pc.getCurrentVideo();
        if(video == null) return;

        // The subscription landing opens for the video's first subscription.
        runOnUiThread(() -> {
            // Dependencies are read again inside the UI task, because destroy may clear them
            // between posting and running.
            final PlayerAppDependencies playerAppDependencies = mPlayerAppDependencies;
            if (playerAppDependencies != null && playerAppDependencies.navigator != null) {
                final LandingInitData initData = LandingInitData.create(NavigationContext.LANDING_FROM_PLAYER);
                initData.subscriptionId = video.getFirstOrEmptySubscriptionId();
                playerAppDependencies.navigator.showLanding(initData);
            }
        });
    }

    public abstract void showPurchase(final Video video);

    @Override
    public final void onVideoRefresh(
            final PlaybackInfoProvider.PlaybackState playbackState,
            final int durationMs,
            final int bufferPercent,
            final int positionMs,
            final IPlayerView.ViewMode viewMode
    ) {
        // Position and duration are stored at once, so restorePlayingState and enableControls see
        // them even when no view is attached.
        mCurrentPosMs = positionMs;
        mDurationMs = durationMs;

        // A paused state refreshes the paused-frame screenshot.
        if (playbackState == PlaybackInfoProvider.PlaybackState.PAUSED) {
            applyPausedVideoScreenshot(viewMode);
        }

        final String formattedTotal = DateUtils.formatTime(durationMs / 1000);
        // The view is captured now, so the posted task updates this instance even if mPlayerView
        // changes before it runs. The duration text is skipped while the duration is 0 or below,
        // and the preview requests follow the duration.
        final IPlayerView view = mPlayerView;
        if (view != null) {
            runOnUiThread(() -> {
                final PreviewTrickPlayController previewController = mPreviewTrickPlayController;
                if (previewController != null) {
                    previewController.refreshRequestsIfNeeded(durationMs);
                }
                if (durationMs > 0) {
                    view.applyDurationText(durationMs);
                }
                view.applySeekbarPos(positionMs);
                view.applyPauseScreenTime(positionMs, durationMs);
                enableControls(view);
            });
        }
    }

    @Override
    public final void onPlayStateChanged(IPlayerView.ViewMode viewMode, boolean isPlaying) {
        // The flip is computed before storing the new state. A pause also refreshes the screenshot
        // before the UI update.
        final boolean playStateChanged = mIsPlaying != isPlaying;
        mIsPlaying = isPlaying;
        mViewMode = viewMode;
        if(!isPlaying) {
            applyPausedVideoScreenshot(viewMode);
        }
        runOnUiThread(new PlayStateRunnable(this, isPlaying, playStateChanged, 0));
    }

    @Override
    public final void onVolumeChanged(int volume) {
        final IPlayerView playerView = mPlayerView;
        // The volume goes to the view only while a controller and a view exist.
        if (mPlayerController != null && playerView != null) {
            playerView.onVolumeChanged(volume);
        }
    }

    @Override
    public final void showLoader() {
        runOnUiThread(new Runnable() {
            public void run() {
                mPlayerView.showLoader();
            }
        });
    }

    @Override
    public final void closeMraidPlayer() {
        if (mMraidPlayer != null) {
            mMraidPlayer.close();
        }
    }

    @Override
    public final void hideLoader(final IPlayerView.ViewMode viewMode, boolean endOfLoading) {
        // The loader is hidden on the UI thread; the mode and end-of-loading flag decide what
        // follows.
        runOnUiThread(new ViewUtilsLambda6(this, endOfLoading, viewMode, 7));
    }

    @Override
    public final void showSubscriptionButtonIfNeeded() {
        // The button check waits for version info from the provider, so it runs later, not inside
        // this call.
        final VersionInfoProvider.Runner versionProvider = mPlayerAppDependencies.versionProvider;
        if (versionProvider != null) {
            versionProvider.withVersion(new PlayerViewPresenterImpl$$ExternalSyntheticLambda11(this));
        }
    }

    @Override
    public final void setPlaybackSpeed(float speed, int speedIndex) {
        final IPlayerController playerController = mPlayerController;
        if (playerController != null) {
            playerController.setPlaybackSpeed(speed, speedIndex);
        }
    }

    @Override
    public final int getPlaybackSpeedIndex() {
        final IPlayerController playerController = mPlayerController;
        // Returns -1 when there is no controller.
        return playerController != null ? playerController.getPlaybackSpeedIndex() : -1;
    }

    public abstract PreviewTrickPlayController createPreviewTrickPlayController(FragmentActivity context,
                                                                                Storyboard storyboard,
                                                                                PreviewFile[] files);

    /**
     * Only when ready, and never during a preroll ad; the ad type is compared ignoring case.
     */
    @Override
    public void showReportProblemDialogIfNeeded(boolean autoExit) {
        if (!isReady()) return;

        final Adv adv = mCurrentAdv;
        if (adv != null) {
            final String type = adv.type;
            if (type != null && type.equalsIgnoreCase(AdvBlockType.PREROLL.getToken())) {
                return;
            }
        }

        final IPlayerController pc = mPlayerController;
        if (pc != null) {
            pc.showReportProblemDialogIfNeeded(autoExit);
        }
    }

    @Override
    public final void showHideWatermark(final Watermark watermark) {
        // Hidden while a remote session is connected or when there is no watermark; the decision
        // is made on the UI thread.
        runOnUiThread(() -> {
            if (isRemoteConnected() || watermark == null) {
                mPlayerView.hideWatermark();
            } else {
                mPlayerView.showWatermark(watermark);
            }
        });
    }

    @Override
    public final void onNetworkConnected() {
        runOnUiThread(new PlayerViewUiActions(this, 19, (byte) 0));
    }

    /**
     * Only while visible. The watched-to-end event is sent first. With next content, the
     * marathon-skipped view updates with both flags false and the next item plays; otherwise the
     * end UI runs on the UI thread.
     */
    @Override
    public void onVideoFinish(boolean hasNextContent) {
        if (isVisible()) {
            mPlayerAppDependencies.appStatesGraph.notifyEvent(new ContentInPlaybackWatchedToEnd());

            if (hasNextContent) {
                final IPlayerController playerController = mPlayerController;
                if (playerController != null) {
                    onMarathonSkipped(false, false);
                    playerController.playNextContent();
                }
            } else {
                runOnUiThread(new PlayerViewUiActions(this, 10, (byte) 0));
            }
        }
    }

    @Override
    public final void beforePlayNext() {
        runOnUiThread(new PlayerViewUiActions(this, 2, (byte) 0));
    }

    @Override
    public final void onNothingToPlay() {
        runOnUiThread(new PlayerViewUiActions(this, 21, (byte) 0));
    }

    @Override
    public final void setWatchElseListener(ru.valvonex.player.view.WatchElsePresenter.WatchElseListener listener) {
        mWatchElseListener = listener;
    }

    @Override
    public final void setOtherEpisodesListener(OtherEpisodesPresenter.OtherEpisodesListener listener) {
        mOtherEpisodesListener = listener;
    }

    /**
     * Hands the episodes of every block, as the holder has them now, and the block of the season
     * the viewer selected (else the current block) to the other-episodes listener. Called on the
     * UI thread when the holder reports updated episodes.
     */
    public final void notifyOtherEpisodesChanged() {
        final OtherEpisodesPresenter.OtherEpisodesListener listener = mOtherEpisodesListener;
        if (listener == null) {
            return;
        }
        // Array sizes come from the holder's counts. Without a holder the array is empty and the
        // selected block is 0.
        final Video[][] blocks = new Video[getPagesCount()][];
        for (int block = 0; block < blocks.length; block++) {
            blocks[block] = new Video[getEpisodesCount(block)];
            for (int position = 0; position < blocks[block].length; position++) {
                blocks[block][position] = getEpisodeVideo(block, position);
            }
        }
        listener.onOtherEpisodesChanged(blocks, mEpisodesBlockHolder == null ? 0 : mEpisodesBlockHolder.getSelectedBlockPosition());
    }

    /**
     * Restricts only when dependencies and a controller exist, the user has no active
     * subscription, and the current video is not an EST/TVOD purchase. In every other case it
     * returns false.
     */
    @Override
    public final boolean shouldRestrictBySubscription() {
        boolean restrict = false;

        final PlayerAppDependencies pd = mPlayerAppDependencies;
        final IPlayerController pc = mPlayerController;
        if (pd != null && pc != null) {
            final SubscriptionController subscriptionController = pd.subscriptionController;
            restrict = !subscriptionController.hasAnyActiveSubscription()
                    && !pc.isCurrentVideoEstTvodPurchased();
        }

        return restrict;

    }

    @Override
    public final ErrorHelper getErrorHelper() {
        return mPlayerAppDependencies.dialogsController.getErrorHelper();
    }

    @Override
    public final boolean isLoading() {
        return mIsLoading;
    }

    @Override
    public final boolean isOffline() {
        return mIsOffline;
    }

    @Override
    public final boolean hasPreviews() {
        final PreviewTrickPlayController previewController = mPreviewTrickPlayController;
        return previewController != null && previewController.isHasPreviews();
    }

    @Override
    public final void onAdvEnded() {
        runOnUiThread(new PlayerViewUiActions(this, 15, (byte) 0));
    }

    /**
     * Playback finishes when local, or when the controller allows it (a missing controller counts
     * as allowing). The player fragment closes either way if dependencies remain.
     */
    @Override
    public void onCloseByUser(boolean endPlay) {
        final PlayerAppDependencies playerAppDependencies = mPlayerAppDependencies;
        IPlayerController pc = mPlayerController;
        if ((pc != null ? pc.canFinishPlayback() : true) || !isRemoteConnected()) {
            final IPlayerController playerController = mPlayerController;
            if (playerController != null) {
                playerController.finishPlayback(endPlay);
            }
        }

        if (playerAppDependencies != null) {
            playerAppDependencies.navigator
                    .closePlayerFragment();
        }
    }

    @Override
    public final void onContentSettings(HolderSettingsProvider provider, ContentSettingsController controller,
            BasePlayerService service) {
        // Settings view setup runs on the UI thread through ViewSetupRunnable.
        runOnUiThread(new ViewSetupRunnable(this, controller, provider, service, 14));
    }

    /**
     * Ignored after destroy or when the same controller connects again. On a player switch,
     * content is initialised from the arguments. start_time and continue_watch are then removed,
     * so a later connection does not receive them, and the new controller is attached.
     */
    @Override
    public final void onControllerConnected(IPlayerController playerController) {
        if (!isAlive() || mPlayerController == playerController) return;
        mPlayerController = playerController;

        final Bundle args = mArguments;
        if (args != null) {
            if (args.getBoolean("key_is_player_switched")) {
                final IPlayerController pc = mPlayerController;
                if (pc != null) {
                    final Bundle initArgs = mArguments;
                    // Missing values default to 0 for the version and subsite numbers, -1 for
                    // start_time and trailer_id, true for show_splash and show_adv, false for the
                    // other flags and null for watch_id.
                    pc.initContent(initArgs != null
                            ? new InitData(initArgs.getInt("baseAppVersion"),
                            initArgs.getInt("castAppVersion"), initArgs.getInt("castSubsiteId"),
                            initArgs.getInt("actualAppVersion"), initArgs.getInt("actualSubsite"),
                            (VersionInfo) PersistCache.readFromArgs("versionInfo", VersionInfo.class, initArgs),
                            (Video) PersistCache.readFromArgs("content_video", Video.class, initArgs),
                            initArgs.getInt("start_time", -1), initArgs.getBoolean("continue_watch"),
                            initArgs.getInt("trailer_id", -1),
                            (Video[]) PersistCache.readArrFromArgs(initArgs),
                            initArgs.getString("collection_title"),
                            (OfflineFile) PersistCache.readFromArgs("key_offline_file", OfflineFile.class,
                            initArgs), initArgs.getBoolean("show_splash", true),
                            initArgs.getBoolean("show_adv", true),
                            initArgs.getBoolean("is_introduction", false),
                            initArgs.getBoolean("is_broadcast", false),
                            initArgs.getBoolean("is_autoplay", false),
                            initArgs.getBoolean("should_update_watchtime", false),
                            initArgs.getBoolean("force_show_watermark", false),
                            initArgs.getString("watch_id", null),
                            initArgs.getBoolean("should_try_unmute_player", false)) : null);
                }
            }

            args.remove("start_time");
            args.remove("continue_watch");
        }

        attachToController();
    }

    /**
     * Detaches first, because detachFromController reads mPlayerController and would do nothing
     * once it is null.
     */
    @Override
    public final void onControllerDisconnected() {
        detachFromController();
        mPlayerController = null;
    }

    /**
     * The payment and auth results are consumed before the initData check, so they are used up
     * even when there is nothing to initialise. After a payment, or a successful auth with a
     * subscription, the restricted settings state reloads the video, a last selected video starts
     * with the NONE mode, and otherwise content initialises. Without either, restricted settings
     * are set and content initialises.
     */
    @Override
    public void onAttached(PlaybackData playbackData, SettingsHandler settingsHandler) {
        if (playbackData == null) return;
        final InitializedContentData initData = playbackData.mInitializedContentData;
        L.l4(initData);
        final ScreenResultProvider screenResultProvider = mPlayerAppDependencies.screenResultProvider;
        final Object paymentTransactionData = screenResultProvider.consumeScreenResult(ScreenResultKeys.PLAYER_SUCCESSFUL_PAYMENT);
        final Boolean isAuthResult = (Boolean) screenResultProvider.consumeScreenResult(ScreenResultKeys.SUCCESSFUL_AUTH);

        if (initData == null) return;

        // The splash shows only for content not yet started, and never right after a payment.
        final boolean needShowSplash = !initData.mIsStarted && paymentTransactionData == null;
        final IPlayerController playerController = mPlayerController;
        SubscriptionController subscriptionController = mPlayerAppDependencies.subscriptionController;
        final boolean hasSubscription = subscriptionController.hasAnyIviSubscription(subscriptionController.getActivePurchases());
        IPlayerView.ViewMode viewMode = playbackData.getViewMode();

        if (paymentTransactionData != null
                || isAuthResult != null && isAuthResult && hasSubscription) {
            if (mPlayerView != null) {
                mPlayerView.applyImage(isRemoteConnected() ? getImageUrl(initData.getVideoForPlayer()) : null);

                if (playerController != null) {
                    if (playerController.isInRestrictSettingsState()) {
                        mPlayerView.showSettingsLoader();
                        if (isReady()) {
                            final IPlayerController pc = mPlayerController;
                            if (pc != null) {
                                pc.reloadCurrentVideo(AppConfiguration.getAppVersion(), false);
                            }
                       }
                    } else {
                        final Video video = playerController.getLastSelectedVideo();
                        if (video != null) {
                            // Forcing NONE makes the final step below go through handleNoneStage,
                            // so the screen is cleared while the chosen video starts.
                            viewMode = IPlayerView.ViewMode.NONE;
                            onStartWatchApproved(video);
                        } else {
                            onInitialize(initData, needShowSplash);
                        }
                    }
                } else {
                    onInitialize(initData, needShowSplash);
                }
            }
        } else {
            if (playerController != null) {
                playerController.setRestrictedSettingsState();
            }
            onInitialize(initData, needShowSplash);
        }

        final IPlayerView playerView = mPlayerView;
        if (playerView != null) {
            // The final view step always runs while a view exists, whatever branch ran above.
            playerView.applyPlaybackType(initData.mPlaybackType, viewMode, initData.hasEpisodes(), !initData.isTrailer());
            if (viewMode == IPlayerView.ViewMode.NONE) {
                handleNoneStage(playbackData.isVideo());
            } else {
                playerView.setViewMode(viewMode, playbackData.isVideo());
            }
        }
    }

    @Override
    public final void onMarathonEnableButtonClicked() {
        if (!isReady()) return;
        // The preference is written before the controller is told, so isMarathonActive already
        // reads true.
        setMarathonActive(true, false);
        final IPlayerController pc = mPlayerController;
        if (pc != null) {
            pc.onMarathonButtonClicked();
        }
    }

    @Override
    public final void onMarathonModeChanged(final boolean enabled) {
        final IPlayerController pc = mPlayerController;
        if (pc != null) {
            pc.setMarathonModeEnabled(enabled);
        }
    }

    @Override
    public final void onMarathonButtonShowed(boolean showed) {
        if (!isReady()) return;
        IPlayerController pc = mPlayerController;
        if (pc != null) {
            pc.onMarathonButtonShowed(showed);
        }
    }

    /**
     * Stores the choice under the per-profile key and mirrors it into the global develop flag that
     * isMarathonEnabled reads. The view update runs on the UI thread.
     */
    @Override
    public final void setMarathonActive(final boolean active, final boolean confirmMarathonDisable) {
        final PlayerAppDependencies playerDeps = mPlayerAppDependencies;
        if (playerDeps != null) {
            playerDeps.preferencesManager.put(getMarathonPreferencesKey(), active);
        }
        GeneralConstants.DevelopOptions.sIsPlayerMarathonActive = active;
        runOnUiThread(new Runnable() {
            public void run() {
                mPlayerView.setMarathonActive(active, confirmMarathonDisable);
            }
        });
    }

    @Override
    public final boolean isMarathonActive() {
        final PlayerAppDependencies playerAppDependencies = mPlayerAppDependencies;
        // False without dependencies; otherwise the stored per-profile value, false by default.
        return playerAppDependencies == null ? false : playerAppDependencies.preferencesManager.get(getMarathonPreferencesKey(), false);
    }

    @Override
    public final boolean isMarathonEnabled() {
        final PlayerAppDependencies playerAppDependencies = mPlayerAppDependencies;
        final IPlayerController pc = mPlayerController;
        boolean result = false;
        if (playerAppDependencies != null && pc != null) {
            final Video video = pc.getCurrentVideo();
            // True with a current video when the global flag is on, or when the video comes from a
            // compilation and playback is local and not in picture-in-picture.
            result = video != null && (GeneralConstants.DevelopOptions.sIsPlayerMarathonActive || (video.isVideoFromCompilation() && !isRemoteConnected() && !isInPictureInPictureMode()));
        }
        return result;
    }

    @Override
    public final void onMarathonSkipped(final boolean text, final boolean showResumeButton) {
        if (isReady()) {
            // Only when ready; the two flags set the skipped text and the resume button.
            runOnUiThread(new PlayStateRunnable(this, text, showResumeButton, 2));
        }
    }

    @Override
    public final void resumeFromAutoPause() {
        // Resumes only a pause that autoPause made, and only if still paused and ready. The flag
        // is cleared before resuming.
        if (isReady() && !mIsPlaying && mIsAutoPaused) {
            mIsAutoPaused = false;
            IPlayerController pc = mPlayerController;
            if (pc != null) {
                pc.resumeIfNotPausedByUser(false);
            }
        }
    }

    public final void onStartWatchApproved(final Video video) {
        Assert.assertNotNull("video must be not null", video);
        // Returns early when not ready or when the video is null, even after the assertion.
        if (!isReady() || video == null) return; // video can be null

        // One UI action runs first. Then, with the controller captured now, the video starts
        // through PlayerFragmentRunnable on the UI thread.
        runOnUiThread(new PlayerViewUiActions(this, 13, (byte) 0));

        final IPlayerController pc = mPlayerController;
        if (pc != null) {
            runOnUiThread(new PlayerFragmentRunnable(4, this, video, pc));
        }
    }

    public final void startWatchOrShowPurchase(Video video) {
        // Offline playback and AVOD videos start at once. Other videos save the selection, then
        // load the compilation (by its id for a video from a compilation, or by the video's own id
        // for a compilation) or the product options; the callback decides what follows. The
        // episodes holder must be set on this path.
        if (!mIsOffline && !ContentPaidType.hasAvod(video.content_paid_types)) {
            final IPlayerController pc = mPlayerController;
            if (pc != null) {
                pc.saveLastSelectedVideo(video);
            }
            if (video.isVideoFromCompilation()) {
                mEpisodesBlockHolder.loadCompilation(video.getCompilationId(),
                        new PlayerViewPresenterImpl$$ExternalSyntheticLambda1(this, video, 0));
            } else if (video.isCompilation()) {
                mEpisodesBlockHolder.loadCompilation(video.id,
                        new PlayerViewPresenterImpl$$ExternalSyntheticLambda1(this, video, 1));
            } else {
                mEpisodesBlockHolder.loadProductOptions(video,
                        new PlayerViewPresenterImpl$$ExternalSyntheticLambda1(this, video, 2));
            }
            return;
        }
        onStartWatchApproved(video);
    }

    @Override
    public final void openAdvLink(String link, Adv adv) {
        final IPlayerController pc = mPlayerController;
        if (pc != null) {
            // The controller records the ad click before any link handling.
            pc.handleAdvClick();
        }
        final PlayerAppDependencies playerAppDependencies = mPlayerAppDependencies;
        // A link that passes UrlSchemeUtils' scheme check becomes an intent event, provided
        // dependencies remain. Other non-blank links go through the ad dialogs controller once
        // version info is ready. With no dialogs controller or a blank link, playback resumes.
        if (playerAppDependencies != null && UrlSchemeUtils.isIviScheme(link)) {
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            playerAppDependencies.appStatesGraph.notifyEvent(new IntentEvent(intent));
        } else {
            final PlayerAdvDialogsController advDialogsController = mAdvDialogsController;
            if (advDialogsController != null && StringUtils.nonBlank(link)) {
                final VersionInfoProvider.Runner versionProvider = mPlayerAppDependencies.versionProvider;
                if (versionProvider != null) {
                    versionProvider.withVersion(new ContentPlayerOrAdvClickInvoker(advDialogsController,
                            link, adv));
                }
            } else if (pc != null) {
                pc.resumeIfNotPausedByUser(false);
            }
        }
    }

    @Override
    public final void setMraidView(IviMASTAdView mastAdView) {
        // The old MRAID player is closed, unhooked from the controller and reset before the new
        // one is made and handed over, so the controller never holds a closed player.
        closeMraidPlayer();
        if (mPlayerController != null) {
            mPlayerController.setMraidPlayer(null);
        }
        if (mMraidPlayer != null) {
            final IviMraidPlayer mraidPlayer = mMraidPlayer;
            L.l4();
            mraidPlayer.mMraidView = null;
            final MraidPlayer.MraidListener mraidListener = mraidPlayer.mMraidListener;
            if (mraidListener != null) {
                mraidListener.onFinish(true, false);
                mraidPlayer.mMraidListener = null;
            }
            mraidPlayer.mDuration = -1L;
            mraidPlayer.mRemainingTime = -1L;
            mraidPlayer.mIsVpaidStarted = false;
        }
        mMraidPlayer = new IviMraidPlayer(mastAdView);

        if (mPlayerController != null) {
            mPlayerController.setMraidPlayer(mMraidPlayer);
        }
    }

    @Override
    public final void decreaseVolume(boolean oneStep) {
        if (mPlayerController != null) {
            mPlayerController.decreaseVolume(oneStep);
        }
    }

    @Override
    public final void increaseVolume(boolean oneStep) {
        if (mPlayerController != null) {
            mPlayerController.increaseVolume(oneStep);
        }
    }

    @Override
    public final void toggleVolumeMuteUnmute() {
        if (mPlayerController != null) {
            mPlayerController.toggleVolumeMuteUnmute();
        }
    }

    public final void init() {
        // Called from both constructors, so dependencies must be set. It registers the lifecycle
        // listener, subscribes to fragment-pop events (disposed in destroy) and announces that
        // playback started.
        mPlayerAppDependencies.activityCallbacksProvider.register((SimpleActivityLifecycleListener) mActivityLifecycleListener);
        mFragmentChangeDisposable = (LambdaObserver) mPlayerAppDependencies
                .appStatesGraph
                .eventsOfTypeWithData(1, FragmentsPopEvent.class)
                .subscribe(new PopOrConnectionCheckConsumer(this, 0),
                        RxUtils.assertOnError(), Functions.EMPTY_ACTION);
        mPlayerAppDependencies.appStatesGraph.notifyEvent(new PlayerPlaybackStarted());
    }

    /**
     * Drops r unless a view and an activity exist. On the main thread it runs at once; otherwise
     * it is posted. The check happens at posting time only, so a posted task may run after stop
     * cleared the view.
     */
    public final void runOnUiThread(final Runnable r) {
        if (!isActive()) return;

        if (ThreadUtils.isOnMainThread()) {
            Assert.safelyRunTask(r);
        } else {
            final Runnable uiRunnable = new Runnable() {
                @Override
                public void run() {
                    Assert.safelyRunTask(r);
                }
            };
            mUiHandler.post(uiRunnable);
        }
    }

    @Override
    public final void onSaveInstanceState(final Bundle bundle) {
        final IPlayerController controller = mPlayerController;
        if (controller != null) {
            // Saves the controller state and also sets a reminder for the current content.
            controller.onSaveInstanceState(bundle);
            controller.setReminderForCurrentContent();
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle bundle) {
        final IPlayerController controller = mPlayerController;
        if (controller != null) {
            controller.restoreInstanceState(bundle);
        }
    }

    @Override
    public final void onRestrictedSettingsSelected(String errorCode) {
        if (!isReady()) return;
        final IPlayerController pc = mPlayerController;
        if (pc != null) {
            pc.onRestrictedSettingsSelected(errorCode);
        }
    }

    /**
     * While paused, any pending screenshot task is removed before reposting it with no delay, so
     * quick scale gestures leave at most one task queued.
     */
    @Override
    public final void onScale(boolean zoom) {
        if (!mIsPlaying) {
            final Runnable makeScreenshot = mMakeScreenshotTask;
            mUiHandler.removeCallbacks(makeScreenshot);
            mUiHandler.postDelayed(makeScreenshot, 0L);
        }
    }

    public interface OnPlayerViewNotNullListener {
    }

    /**
     * Receives a grabbed frame from obtainVideoFrame, with a flag telling whether it arrived
     * delayed.
     */
    public interface VideoFrameListener {

        void onReady(final Bitmap video, boolean delayed);
    }
}
