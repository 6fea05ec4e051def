/*
 * Provides a Runnable whose run performs one of a fixed set of presenter view updates, chosen by
 * classId. The constructors differ only in how classId is obtained. The two-argument form fixes it
 * at 9 and the OfflineFile form fixes it at 16, and both of these codes do nothing when run. Codes
 * 0, 1, 9 and 16 return at once, and any code outside 0 to 20 closes the player view. Most
 * branches call mPlayerView without a null check, so they expect a view to be attached; only case
 * 7 checks for one.
 */
package ru.valvonex.client.player;

import android.app.Dialog;

import java.io.Serializable;

import ru.valvonex.models.OfflineFile;
import ru.valvonex.player.controller.IPlayerController;
import ru.valvonex.player.flow.EpisodesBlockHolder;
import ru.valvonex.player.view.IPlayerView;

public final class PlayerViewUiActions implements Runnable {
    public final int classId;
    public final PlayerViewPresenterImpl presenter;

    /**
     * ignoredId is dropped, so this form always produces the no-op code 9.
     */
    public PlayerViewUiActions(PlayerViewPresenterImpl playerViewPresenterImpl, int ignoredId) {
        this.classId = 9;
        this.presenter = playerViewPresenterImpl;
    }

    /**
     * The byte is never read. It only gives this constructor a signature that differs from the
     * two-argument one, so the int is kept as classId.
     */
    public PlayerViewUiActions(PlayerViewPresenterImpl playerViewPresenterImpl, int classId, byte overloadMarker) {
        this.classId = classId;
        this.presenter = playerViewPresenterImpl;
    }

    /**
     * serializable is not stored, and only classId and the presenter are kept.
     */
    public PlayerViewUiActions(PlayerViewPresenterImpl playerViewPresenterImpl, Serializable serializable, int classId) {
        this.classId = classId;
        this.presenter = playerViewPresenterImpl;
    }

    /**
     * offlineFile and flag are discarded, and the code is fixed at 16, which run treats as a
     * no-op.
     */
    public PlayerViewUiActions(PlayerViewPresenterImpl playerViewPresenterImpl, OfflineFile offlineFile, boolean flag) {
        this.classId = 16;
        this.presenter = playerViewPresenterImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Cases 0, 1, 9 and 16 return without effect. Values outside 0 to 20, such as 21 or -1,
        // fall to default and close the view with false.
        switch (this.classId) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                PlayerViewPresenterImpl playerViewPresenterImpl = this.presenter;
                playerViewPresenterImpl.mPlayerView.applyControls(false, false);
                playerViewPresenterImpl.mPlayerView.hideWatermark();
                return;
            case 3:
                this.presenter.mPlayerView.showCheckContentForCastFailedDialog();
                return;
            case 4:
                PlayerViewPresenterImpl playerViewPresenterImpl2 = this.presenter;
                // Duration and position come from cached presenter fields, not from the
                // controller.
                playerViewPresenterImpl2.mPlayerView.applyDurationText(playerViewPresenterImpl2.mDurationMs);
                playerViewPresenterImpl2.mPlayerView.applySeekbarPos(playerViewPresenterImpl2.mCurrentPosMs);
                IPlayerController iPlayerController = playerViewPresenterImpl2.mPlayerController;
                // Without a controller, the previously stored mIsPlaying is reused as is.
                if (iPlayerController != null) {
                    playerViewPresenterImpl2.mIsPlaying = iPlayerController.isPlaying();
                }
                // The play/pause state and the picture-in-picture actions are both driven from the
                // same refreshed flag, so they agree.
                playerViewPresenterImpl2.mPlayerView.setPlayPauseState(playerViewPresenterImpl2.mIsPlaying, false);
                playerViewPresenterImpl2.updatePictureInPictureActions(playerViewPresenterImpl2.mIsPlaying);
                return;
            case 5:
                PlayerViewPresenterImpl playerViewPresenterImpl3 = this.presenter;
                // Cases 5 and 6 act only while paused. Case 5 clears the screenshot by passing
                // null. Case 6 hands mViewMode to the presenter's own applyPausedVideoScreenshot.
                if (playerViewPresenterImpl3.mIsPlaying) {
                    return;
                }
                playerViewPresenterImpl3.mPlayerView.applyPausedVideoScreenshot(null);
                return;
            case 6:
                PlayerViewPresenterImpl playerViewPresenterImpl4 = this.presenter;
                if (playerViewPresenterImpl4.mIsPlaying) {
                    return;
                }
                playerViewPresenterImpl4.applyPausedVideoScreenshot(playerViewPresenterImpl4.mViewMode);
                return;
            case 7:
                PlayerViewPresenterImpl playerViewPresenterImpl5 = this.presenter;
                IPlayerView iPlayerView = playerViewPresenterImpl5.mPlayerView;
                if (iPlayerView != null) {
                    IPlayerController iPlayerController2 = playerViewPresenterImpl5.mPlayerController;
                    if (iPlayerController2 != null) {
                        // In the restricted-settings state the settings loader is shown instead.
                        // If the player is not playing and not restricted, no loader is shown.
                        if (iPlayerController2.isInRestrictSettingsState()) {
                            iPlayerView.showSettingsLoader();
                        } else if (playerViewPresenterImpl5.mIsPlaying) {
                            iPlayerView.showLoader();
                        }
                    }
                    // mIsLoading is set whenever a view exists, even when no controller is
                    // attached or no loader was shown.
                    playerViewPresenterImpl5.mIsLoading = true;
                    return;
                }
                return;
            case 8:
                PlayerViewPresenterImpl playerViewPresenterImpl6 = this.presenter;
                // This pairs with case 19. Case 8 marks the view as overlapped and pauses MRAID,
                // and case 19 clears the overlap and resumes MRAID.
                playerViewPresenterImpl6.mPlayerView.setOverlappedByDialog(true);
                playerViewPresenterImpl6.mPlayerView.pauseMraid();
                return;
            case 9:
                return;
            case 10:
                this.presenter.mPlayerView.showEndScreenOrSystemUi();
                return;
            case 11:
                this.presenter.mPlayerView.showEndScreenOrClose();
                return;
            case 12:
                this.presenter.mPlayerView.fadeInPlayer();
                return;
            case 13:
                PlayerViewPresenterImpl playerViewPresenterImpl7 = this.presenter;
                // The seek bar goes back to 0, while mCurrentPosMs is left unchanged.
                playerViewPresenterImpl7.mPlayerView.applySeekbarPos(0);
                return;
            case 14:
                this.presenter.mPlayerView.hideSkipButton();
                return;
            case 15:
                PlayerViewPresenterImpl playerViewPresenterImpl8 = this.presenter;
                playerViewPresenterImpl8.mPlayerView.onAdvEnded();
                PlayerAdvDialogsController playerAdvDialogsController = playerViewPresenterImpl8.mAdvDialogsController;
                if (playerAdvDialogsController != null) {
                    // The dialog is dismissed only while it is showing, but the reference is
                    // cleared either way, so a later run finds nothing to dismiss.
                    Dialog dialog = playerAdvDialogsController.mAdvDialog;
                    if (dialog != null) {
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
                PlayerViewPresenterImpl playerViewPresenterImpl9 = this.presenter;
                EpisodesBlockHolder episodesBlockHolder = playerViewPresenterImpl9.mEpisodesBlockHolder;
                // Nothing happens when no episodes block holder has been set.
                if (episodesBlockHolder != null) {
                    episodesBlockHolder.getNextVideo();
                }
                return;
            case 18:
                PlayerViewPresenterImpl playerViewPresenterImpl10 = this.presenter;
                // The fade-in happens only while the presenter is visible, unlike case 12, which
                // always fades in.
                if (playerViewPresenterImpl10.isVisible()) {
                    playerViewPresenterImpl10.mPlayerView.fadeInPlayer();
                    return;
                }
                return;
            case 19:
                PlayerViewPresenterImpl playerViewPresenterImpl11 = this.presenter;
                playerViewPresenterImpl11.mPlayerView.dismissConnectionProblemDialog();
                // The overlap flag is cleared only after the connection dialog has been dismissed,
                // and only then does MRAID resume.
                playerViewPresenterImpl11.mPlayerView.setOverlappedByDialog(false);
                playerViewPresenterImpl11.mPlayerView.resumeMraid();
                return;
            case 20:
                PlayerViewPresenterImpl playerViewPresenterImpl12 = this.presenter;
                // This posts a new case 6 action to the UI thread instead of running it inline. It
                // uses the byte overload so that 6 is kept as the code.
                playerViewPresenterImpl12.runOnUiThread(new PlayerViewUiActions(playerViewPresenterImpl12, 6, (byte) 0));
                return;
            default:
                this.presenter.mPlayerView.close(false);
                return;
        }
    }
}
