package ru.valvonex.client.tv.presentation.presenter.player;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.client.player.PlayerViewPresenterImpl;
import ru.valvonex.client.player.PreviewTrickPlayController;
import ru.valvonex.client.player.SimplePreviewTrickPlayController;
import ru.valvonex.client.tv.ui.components.dialog.base.CommonDialogs;
import ru.valvonex.constants.NavigationContext;
import ru.valvonex.models.content.DownloadableContent;
import ru.valvonex.models.content.Storyboard;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.files.PreviewFile;
import ru.valvonex.models.screen.initdata.LandingInitData;
import ru.valvonex.player.adapter.factory.PlayerCapabilitiesChecker;
import ru.valvonex.player.controller.IPlayerController;
import ru.valvonex.utils.Assert;

/**
 * TV variant of the player presenter. It uses fixed-size trick-play previews, does not capture
 * video frames, and routes subscription clicks to a landing screen.
 */
public class TvPlayerViewPresenterImpl extends PlayerViewPresenterImpl {
    public final SubscriptionController mSubscriptionController;
    public final TvSeekController mSeekController;

    public TvPlayerViewPresenterImpl(SubscriptionController subscriptionController, Bundle args) {
        super(args);
        mSubscriptionController = subscriptionController;
        // Each presenter owns its own TvSeekController, created here and never replaced.
        mSeekController = new TvSeekController();
    }

    @Override
    public SimplePreviewTrickPlayController createPreviewTrickPlayController(
            FragmentActivity context, Storyboard storyboard, PreviewFile[] files) {
        // TV previews always use the SIZE_X210 preview size, whatever the storyboard holds; the
        // sprite files are not used.
        return new SimplePreviewTrickPlayController(context, storyboard, PreviewTrickPlayController.PreviewSize.SIZE_X210);
    }

    /**
     * Intentionally a no-op, so the callback is never invoked on TV.
     */
    @Override
    public void obtainVideoFrame(PlayerViewPresenterImpl.VideoFrameListener listener) {
        // empty

    }

    public void onContentClick(Resources resources, Video video, boolean isTrailerPlay) {
        // A DRM-only video on a Shield that cannot play DRM shows the update-firmware dialog and
        // returns without starting playback or showing a purchase.
        if (video.drmOnly
                && PlayerCapabilitiesChecker.Companion.isNvidiaShield()
                && !PlayerCapabilitiesChecker.Companion.canPlayDrmOnNvidiaShield()) {
            CommonDialogs.showUpdateFirmwareDialog(mContext);
            return;
        }

        Assert.assertNotNull("Video must be not null", video);
        // A fake video goes on only if it is purchased. A non-fake video always goes on.
        if (!video.fake || video.purchased) {
            startWatchOrShowPurchase(video);
        }
    }

    /**
     * The TV screen keeps its orientation: orientation changes ask nothing of the player here.
     */
    @Override
    public void changeOrientation(boolean isFullScreenClicked) {
    }

    @Override
    public void onPlayerOrientationChanged(boolean autoOrientationPlayer) {
    }

    /**
     * The introduction button (its title offers the purchase of the content) was clicked: the
     * purchase of the video playing opens.
     */
    public void onIntroductionButtonClicked(String buttonTitle) {
        final IPlayerController controller = mPlayerController;
        final Video video = controller == null ? null : controller.getCurrentVideo();
        if (video != null) {
            showPurchase(video);
        }
    }

    @Override
    public void showPurchase(Video tracks) {
        // The flag is set on the calling thread before posting, so it is already true when the
        // UI-thread task runs.
        mDiscardPerformanceMetrics.set(true);
        // The content's purchase opens from the player, as on the phone.
        runOnUiThread(() -> mPlayerAppDependencies.navigator.showBuyContentFragment(tracks));
    }

    @Override
    public void applyNextPrevControls(boolean showNext, boolean showPrev) {
        mPlayerView.applyControls(showNext, showPrev);
    }

    @Override
    public void purchaseSubscription() {
        // The subscription landing opens from the player for the current video's subscription, as
        // the restricted-content offer's plain entry point does.
        runOnUiThread(() -> {
            final LandingInitData landingData = LandingInitData.create(NavigationContext.LANDING_FROM_PLAYER);
            landingData.subscriptionId = getCurrentSubscriptionIdForVideo();
            mPlayerAppDependencies.navigator.showLanding(landingData);
        });
    }

    /**
     * The subscribe offer for restricted content: opens the subscription landing from the player
     * settings, puts the player in the restricted-settings state and reports buttonTitle. Runs on
     * the UI thread.
     */
    public void showRestrictedContentPopup(String buttonTitle) {
        new TvPlayerLandingOpener(this, buttonTitle, 0).run();
    }

    /**
     * -1 means the current video has no subscription id. That covers no controller, no current
     * video, and no product options. Example: with controller null, the result is
     * getPromotedOrDefaultSubscriptionId().
     */
    public int getCurrentSubscriptionIdForVideo() {
        int subscriptionId = -1;
        // Read once into a local so the null check and the later use see the same controller.
        final IPlayerController controller = mPlayerController;
        if (controller != null) {
            final DownloadableContent video = controller.getCurrentVideo();
            if (video != null && video.productOptions != null) {
                subscriptionId = video.productOptions.getSubscriptionId();
            }
        }

        return subscriptionId == -1 ? mSubscriptionController.getPromotedOrDefaultSubscriptionId()
                : subscriptionId;
    }
}
