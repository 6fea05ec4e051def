/*
 * Mode 0 completes the session controller's content load. It hides the loader, optionally pauses,
 * approves the chosen quality, tells the player service and its delegates, and asks for the splash
 * to hide with a ten-second self-check. Any other mode only updates the cast mini controller's
 * play/pause view. Both flags depend on the mode. In mode 0, firstFlag asks for a pause and
 * secondFlag marks a loading error, which blocks quality approval and reaches delegates through
 * onLoad.
 */
package ru.valvonex.player.session;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.valvonex.client.material.presenterimpl.cast.minicontroller.CastMiniControllerPresenterImpl;
import ru.valvonex.logging.L;
import ru.valvonex.player.adapter.MediaAdapterController;
import ru.valvonex.player.controller.PlayerControllerDelegate;
import ru.valvonex.player.flow.BasePlaybackFlowController;
import ru.valvonex.player.flow.PlayerSplashController;
import ru.valvonex.player.service.BasePlayerService;
import ru.valvonex.player.settings.ContentSettingsController;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.utils.Assert;

public final class PlaybackSessionActionRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final boolean firstFlag;
    public final boolean secondFlag;

    /**
     * target is a PlaybackSessionController for mode 0 and a CastMiniControllerPresenterImpl for
     * any other mode.
     */
    public PlaybackSessionActionRunnable(int mode, Object target, boolean firstFlag, boolean secondFlag) {
        this.mode = mode;
        this.target = target;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object target = this.target;
        boolean firstFlag = this.firstFlag;
        boolean secondFlag = this.secondFlag;
        switch (mode) {
            case 0:
                PlaybackSessionController playbackSessionController = (PlaybackSessionController) target;
                L.l2(firstFlag);
                PlaybackWatcher playbackWatcher = playbackSessionController.mPlaybackWatcher;
                L.l5();
                // Clears the buffering flag and hides the loader, undoing the buffering-start
                // branch of PlaybackBufferingRunnable.
                if (playbackWatcher != null) {
                    playbackWatcher.mIsBuffering = false;
                    PlaybackWatcher.LoaderHandler loaderHandler = playbackWatcher.mLoaderHandler;
                    if (loaderHandler != null) {
                        loaderHandler.hideLoader();
                    }
                }
                // With firstFlag set, the loaded content is paused via onPause(false).
                if (firstFlag) {
                    playbackSessionController.onPause(false);
                }
                BasePlaybackFlowController basePlaybackFlowController = playbackSessionController.mControllerListener;
                if (basePlaybackFlowController != null) {
                    SessionStage sessionStage = playbackSessionController.mSessionStage;
                    BasePlayerService splashService = basePlaybackFlowController.mSplashController;
                    L.l1(sessionStage, basePlaybackFlowController.mControllerListener, splashService, basePlaybackFlowController.mSplashHidFired);
                    // Quality is approved only after an error-free load in a content stage, and
                    // the current key becomes the last approved one. It is saved to preferences
                    // once: mToSaveCurrentQuality is cleared only when the key and preferences
                    // manager are both non-null, so a missing manager leaves the save pending. The
                    // start-paused request is also cleared here.
                    if (!secondFlag && sessionStage.isContentStage()) {
                        ContentSettingsController contentSettingsController = basePlaybackFlowController.mContentSettingsController;
                        contentSettingsController.mLastApprovedQualityKey = contentSettingsController.mCurrentQualityKey;
                        contentSettingsController.mIsQualityChangeApproved = true;
                        PreferencesManager preferencesManager = PreferencesManager.sInstance;
                        if (contentSettingsController.mToSaveCurrentQuality) {
                            String str = contentSettingsController.mCurrentQualityKey;
                            if (str != null && preferencesManager != null) {
                                contentSettingsController.mToSaveCurrentQuality = false;
                                preferencesManager.put("preference_current_quality", str);
                            }
                        }
                        basePlaybackFlowController.mNeedToStartPaused = false;
                    }
                    // The service records the stage, the loaded state and the error flag. Its
                    // delegates get onLoad only when initialized content data exists, with true as
                    // the last argument.
                    BasePlayerService basePlayerService = basePlaybackFlowController.mControllerListener;
                    if (basePlayerService != null) {
                        basePlayerService.mPlaybackData.mSessionStage = sessionStage;
                        basePlayerService.mIsContentLoaded = true;
                        basePlayerService.mWasLoadingError = secondFlag;
                        if (basePlayerService.mPlaybackData.mInitializedContentData != null) {
                            for (PlayerControllerDelegate delegate : (Set<PlayerControllerDelegate>) basePlayerService.mDelegates) {
                                delegate.onLoad(sessionStage, basePlayerService.mPlaybackData.getViewMode(), basePlayerService.mPlaybackData.isVideo(), secondFlag, true);
                            }
                        }
                    }
                    // With a splash, every delegate gets the same hide listener. Without one,
                    // onSplashHidInner(false) is called at once.
                    if (splashService != null) {
                        // The flag is shared by the hide listener and the delayed check, so the
                        // check can tell whether any delegate reported the splash hidden.
                        final AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                        final BasePlaybackFlowController flowController = basePlaybackFlowController;
                        // The splash reports itself hidden once: the flag tells the start check
                        // that the callback came.
                        PlayerSplashController.OnSplashListener splashHideRunnable = () -> {
                            atomicBoolean.set(true);
                            flowController.onSplashHidInner(true);
                        };
                        L.l2(splashService.mDelegates);
                        for (PlayerControllerDelegate delegate : (Set<PlayerControllerDelegate>) splashService.mDelegates) {
                            delegate.hideSplash(splashHideRunnable);
                        }
                        final PlaybackSessionController playbackSessionController2 = basePlaybackFlowController.mPlaybackSessionController;
                        final MediaAdapterController mediaAdapterController = basePlaybackFlowController.mMediaAdapterController;
                        // The self-check is scheduled only for local playback, with a session and
                        // adapter present and the session in a content stage. The content id is
                        // captured so a later switch of content ends the check quietly.
                        if (!basePlaybackFlowController.isRemote() && playbackSessionController2 != null && mediaAdapterController != null && playbackSessionController2.mSessionStage.isContentStage()) {
                            final int contentId = playbackSessionController2.mVideo.id;
                            L.l4("schedule start check in 10s for content: " + contentId);
                            // Any earlier pending check is removed first, and the new one is
                            // stored in mSelfCheck2Runnable so the next load can cancel it. This
                            // keeps at most one check pending.
                            basePlaybackFlowController.mMainThreadHandler.removeCallbacks(basePlaybackFlowController.mSelfCheck2Runnable);
                            Runnable startCheckRunnable = () -> {
                                // Ends quietly when the splash callback came, the session was
                                // replaced, nothing plays, the adapter left
                                // PREPARED_AND_WAIT_FOR_SPLASH_HIDE or another content plays.
                                if (atomicBoolean.get() || playbackSessionController2 != flowController.mPlaybackSessionController
                                        || !playbackSessionController2.isPlayingContent()
                                        || mediaAdapterController.mPlaybackState != PlaybackInfoProvider.PlaybackState.PREPARED_AND_WAIT_FOR_SPLASH_HIDE
                                        || playbackSessionController2.mVideo.id != contentId) {
                                    L.l4("start check: success, content: " + contentId);
                                    return;
                                }
                                // Reached only if, after 10000 ms, none of the quiet-exit
                                // conditions hold. The assertion records the missing callback, and
                                // onSplashHidInner(true) then runs the splash-hidden handling
                                // anyway.
                                Assert.fail("can't get splash callback after 10 seconds. " + flowController.mSplashHidFired);
                                flowController.onSplashHidInner(true);
                            };
                            basePlaybackFlowController.mSelfCheck2Runnable = startCheckRunnable;
                            basePlaybackFlowController.mMainThreadHandler.postDelayed(startCheckRunnable, 10000L);
                        }
                    } else {
                        basePlaybackFlowController.onSplashHidInner(false);
                    }
                }
                return;
            default:
                ((CastMiniControllerPresenterImpl) target).mPlayerView.setPlayPauseState(firstFlag, secondFlag);
                return;
        }
    }
}
