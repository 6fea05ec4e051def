/*
 * Routes three presenter callbacks: a paused-video frame, the watch-else videos and version info.
 * The first two post their view work through runOnUiThread, while the version-info callback calls
 * the view directly without posting. For version info, the subscription button is shown only when
 * several checks all pass. The server must enable the refusing button, the current ad must ask for
 * controls, hasAnyIviSubscription must be false, the ad must not be MRAID, and its link must fail
 * UrlSchemeUtils.isIviScheme. Any failed check hides the button instead.
 */
package ru.valvonex.client.player;

import ru.valvonex.client.R;

import android.graphics.Bitmap;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.adv.Adv;
import ru.valvonex.models.content.Video;
import ru.valvonex.player.controller.IPlayerController;
import ru.valvonex.player.flow.WatchElseBlockHolder;
import ru.valvonex.player.view.IPlayerView;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.UrlSchemeUtils;

public final class PlayerViewPresenterImpl$$ExternalSyntheticLambda11 implements VersionInfoProvider.SuccessVersionInfoListener, PlayerViewPresenterImpl.VideoFrameListener, WatchElseBlockHolder.OnWatchElseLoadedListener {
    public final PlayerViewPresenterImpl f$0;

    public PlayerViewPresenterImpl$$ExternalSyntheticLambda11(PlayerViewPresenterImpl playerViewPresenterImpl) {
        this.f$0 = playerViewPresenterImpl;
    }

    @Override // ru.valvonex.client.player.PlayerViewPresenterImpl.VideoFrameListener
    public void onReady(Bitmap bitmap, boolean flag) {
        PlayerViewPresenterImpl playerViewPresenterImpl = this.f$0;
        // The frame is handed to runOnUiThread for the view update.
        playerViewPresenterImpl.runOnUiThread(() -> playerViewPresenterImpl.mPlayerView.applyPausedVideoScreenshot(bitmap));
    }

    @Override // ru.valvonex.player.flow.WatchElseBlockHolder.OnWatchElseLoadedListener
    public void onWatchElseLoaded(Video[] videos) {
        PlayerViewPresenterImpl playerViewPresenterImpl = this.f$0;
        // Stored on the presenter before the UI update is posted.
        playerViewPresenterImpl.mWatchElseVideos = videos;
        playerViewPresenterImpl.runOnUiThread(() -> {
            // The listener is notified and see-also visibility is refreshed only for a non-empty
            // array when a listener is set. Empty or null results are still stored above.
            if (!ArrayUtils.isEmpty(videos) && playerViewPresenterImpl.mWatchElseListener != null) {
                playerViewPresenterImpl.mWatchElseListener.onWatchElseChanged();
                playerViewPresenterImpl.mPlayerView.updateSeeAlsoVisibility();
            }
        });
    }

    @Override // ru.valvonex.modelrepository.VersionInfoProvider.SuccessVersionInfoListener
    public void onVersionInfo(int requestId, VersionInfo result) {
        PlayerViewPresenterImpl playerViewPresenterImpl = this.f$0;
        IPlayerView iPlayerView = playerViewPresenterImpl.mPlayerView;
        // With no view attached, the button is neither shown nor hidden.
        if (iPlayerView != null) {
            if (result.parameters.show_adv_refusing_button) {
                Adv adv = playerViewPresenterImpl.mCurrentAdv;
                if (adv != null && adv.needShowControls) {
                    SubscriptionController subscriptionController = playerViewPresenterImpl.mPlayerAppDependencies.subscriptionController;
                    // Any subscription found among the active purchases keeps the button hidden,
                    // as does an MRAID ad or a link that passes isIviScheme.
                    if (!subscriptionController.hasAnyIviSubscription(subscriptionController.getActivePurchases()) && playerViewPresenterImpl.mCurrentAdv.getType() != Adv.AdvType.MRAID && !UrlSchemeUtils.isIviScheme(playerViewPresenterImpl.mCurrentAdv.link)) {
                        iPlayerView.showSubscriptionButton();
                        // The resource text is looked up here only to be passed to
                        // onAdControlsShowed below.
                        String string = playerViewPresenterImpl.mPlayerAppDependencies.strings.getString(R.string.player_screen_adv_refusing_controls_shown_event);
                        // The flag is set before the controller check, so it is set even when no
                        // controller is attached.
                        playerViewPresenterImpl.mDiscardPerformanceMetrics.set(true);
                        IPlayerController iPlayerController = playerViewPresenterImpl.mPlayerController;
                        // Both paths return, so the hide call at the end is skipped once the
                        // button has been shown.
                        if (iPlayerController != null) {
                            iPlayerController.onAdControlsShowed(string);
                            return;
                        }
                        return;
                    }
                }
            }
            // This line is reached whenever any check above fails, as long as a view exists.
            iPlayerView.hideSubscriptionButton();
        }
    }
}
