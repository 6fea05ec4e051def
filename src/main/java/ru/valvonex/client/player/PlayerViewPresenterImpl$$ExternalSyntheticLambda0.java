package ru.valvonex.client.player;

import android.app.Dialog;

import java.io.Serializable;

import ru.valvonex.models.OfflineFile;
import ru.valvonex.player.controller.IPlayerController;
import ru.valvonex.player.flow.EpisodesBlockHolder;
import ru.valvonex.player.view.IPlayerView;

/**
 * Runs one of several UI actions on the presenter, chosen by classId. Any classId other than 0 to
 * 20 closes the player view.
 */
public final class PlayerViewPresenterImpl$$ExternalSyntheticLambda0 implements Runnable {
    public final int classId;
    public final PlayerViewPresenterImpl f$0;

    /**
     * The int argument is not stored. Instances made with this constructor always run case 9,
     * which does nothing.
     */
    public PlayerViewPresenterImpl$$ExternalSyntheticLambda0(PlayerViewPresenterImpl playerViewPresenterImpl, int ignoredId) {
        this.classId = 9;
        this.f$0 = playerViewPresenterImpl;
    }

    /**
     * The byte argument only selects this overload. It is the constructor that keeps the caller's
     * classId.
     */
    public PlayerViewPresenterImpl$$ExternalSyntheticLambda0(PlayerViewPresenterImpl playerViewPresenterImpl, int classId, byte overloadMarker) {
        this.classId = classId;
        this.f$0 = playerViewPresenterImpl;
    }

    public PlayerViewPresenterImpl$$ExternalSyntheticLambda0(PlayerViewPresenterImpl playerViewPresenterImpl, Serializable serializable, int classId) {
        this.classId = classId;
        this.f$0 = playerViewPresenterImpl;
    }

    /**
     * The file and flag are not stored. Instances made with this constructor always run case 16,
     * which does nothing.
     */
    public PlayerViewPresenterImpl$$ExternalSyntheticLambda0(PlayerViewPresenterImpl playerViewPresenterImpl, OfflineFile offlineFile, boolean flag) {
        this.classId = 16;
        this.f$0 = playerViewPresenterImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.classId) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                PlayerViewPresenterImpl playerViewPresenterImpl = this.f$0;
                playerViewPresenterImpl.mPlayerView.applyControls(false, false);
                playerViewPresenterImpl.mPlayerView.hideWatermark();
                return;
            case 3:
                this.f$0.mPlayerView.showCheckContentForCastFailedDialog();
                return;
            case 4:
                PlayerViewPresenterImpl playerViewPresenterImpl2 = this.f$0;
                playerViewPresenterImpl2.mPlayerView.applyDurationText(playerViewPresenterImpl2.mDurationMs);
                playerViewPresenterImpl2.mPlayerView.applySeekbarPos(playerViewPresenterImpl2.mCurrentPosMs);
                // Without a controller, the last cached mIsPlaying is kept. Refreshing it first
                // makes the play/pause button and the picture-in-picture actions agree.
                IPlayerController iPlayerController = playerViewPresenterImpl2.mPlayerController;
                if (iPlayerController != null) {
                    playerViewPresenterImpl2.mIsPlaying = iPlayerController.isPlaying();
                }
                playerViewPresenterImpl2.mPlayerView.setPlayPauseState(playerViewPresenterImpl2.mIsPlaying, false);
                playerViewPresenterImpl2.updatePictureInPictureActions(playerViewPresenterImpl2.mIsPlaying);
                return;
            case 5:
                PlayerViewPresenterImpl playerViewPresenterImpl3 = this.f$0;
                // The screenshot is changed only while paused. A late run after playback resumes
                // is ignored.
                if (playerViewPresenterImpl3.mIsPlaying) {
                    return;
                }
                playerViewPresenterImpl3.mPlayerView.applyPausedVideoScreenshot(null);
                return;
            case 6:
                PlayerViewPresenterImpl playerViewPresenterImpl4 = this.f$0;
                if (playerViewPresenterImpl4.mIsPlaying) {
                    return;
                }
                playerViewPresenterImpl4.applyPausedVideoScreenshot(playerViewPresenterImpl4.mViewMode);
                return;
            case 7:
                PlayerViewPresenterImpl playerViewPresenterImpl5 = this.f$0;
                IPlayerView iPlayerView = playerViewPresenterImpl5.mPlayerView;
                // Without a view nothing changes, and mIsLoading is not set either.
                if (iPlayerView != null) {
                    IPlayerController iPlayerController2 = playerViewPresenterImpl5.mPlayerController;
                    if (iPlayerController2 != null) {
                        // The settings loader takes precedence. The plain loader appears only
                        // while playing. With no controller, no loader is shown but mIsLoading
                        // still becomes true.
                        if (iPlayerController2.isInRestrictSettingsState()) {
                            iPlayerView.showSettingsLoader();
                        } else if (playerViewPresenterImpl5.mIsPlaying) {
                            iPlayerView.showLoader();
                        }
                    }
                    playerViewPresenterImpl5.mIsLoading = true;
                    return;
                }
                return;
            case 8:
                PlayerViewPresenterImpl playerViewPresenterImpl6 = this.f$0;
                // Pairs with case 19, which clears the overlap and resumes the MRAID content.
                playerViewPresenterImpl6.mPlayerView.setOverlappedByDialog(true);
                playerViewPresenterImpl6.mPlayerView.pauseMraid();
                return;
            case 9:
                return;
            case 10:
                this.f$0.mPlayerView.showEndScreenOrSystemUi();
                return;
            case 11:
                this.f$0.mPlayerView.showEndScreenOrClose();
                return;
            case 12:
                this.f$0.mPlayerView.fadeInPlayer();
                return;
            case 13:
                PlayerViewPresenterImpl playerViewPresenterImpl7 = this.f$0;
                playerViewPresenterImpl7.mPlayerView.applySeekbarPos(0);
                return;
            case 14:
                this.f$0.mPlayerView.hideSkipButton();
                return;
            case 15:
                PlayerViewPresenterImpl playerViewPresenterImpl8 = this.f$0;
                playerViewPresenterImpl8.mPlayerView.onAdvEnded();
                PlayerAdvDialogsController playerAdvDialogsController = playerViewPresenterImpl8.mAdvDialogsController;
                if (playerAdvDialogsController != null) {
                    Dialog dialog = playerAdvDialogsController.mAdvDialog;
                    if (dialog != null) {
                        // The dialog is dismissed only if it is showing, but the reference is
                        // cleared either way. A second run then finds it null and does nothing.
                        if (dialog.isShowing()) {
                            playerAdvDialogsController.mAdvDialog.dismiss();
                        }
                        playerAdvDialogsController.mAdvDialog = null;
                        return;
                    }
                    return;
                }
                return;
            case 16:
                return;
            case 17:
                PlayerViewPresenterImpl playerViewPresenterImpl9 = this.f$0;
                EpisodesBlockHolder episodesBlockHolder = playerViewPresenterImpl9.mEpisodesBlockHolder;
                if (episodesBlockHolder != null) {
                    episodesBlockHolder.getNextVideo();
                }
                return;
            case 18:
                PlayerViewPresenterImpl playerViewPresenterImpl10 = this.f$0;
                // Fades in only while the presenter is visible.
                if (playerViewPresenterImpl10.isVisible()) {
                    playerViewPresenterImpl10.mPlayerView.fadeInPlayer();
                    return;
                }
                return;
            case 19:
                PlayerViewPresenterImpl playerViewPresenterImpl11 = this.f$0;
                playerViewPresenterImpl11.mPlayerView.dismissConnectionProblemDialog();
                playerViewPresenterImpl11.mPlayerView.setOverlappedByDialog(false);
                playerViewPresenterImpl11.mPlayerView.resumeMraid();
                return;
            case 20:
                PlayerViewPresenterImpl playerViewPresenterImpl12 = this.f$0;
                // Hands case 6 to runOnUiThread so the paused screenshot is applied there.
                playerViewPresenterImpl12.runOnUiThread(new PlayerViewPresenterImpl$$ExternalSyntheticLambda0(playerViewPresenterImpl12, 6, (byte) 0));
                return;
            default:
                this.f$0.mPlayerView.close(false);
                return;
        }
    }
}
