/*
 * After version info arrives, either opens the internal player for the captured content and video
 * or shows the paywall for that content. Nothing happens when the activity is finishing or
 * mIsActive is false.
 */
package ru.valvonex.client.view.activity;

import ru.valvonex.client.media.VideoPlayerUtils;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;

final class BaseMainActivity$32 extends SimpleVersionInfoListener {
    final BaseMainActivity activity;
    final IContent content;
    final Video video;

    BaseMainActivity$32(BaseMainActivity baseMainActivity, IContent iContent, Video video) {
        this.activity = baseMainActivity;
        this.content = iContent;
        this.video = video;
    }

    @Override
    public final void onVersionInfo(int request, VersionInfo response) {
        if (!this.activity.isFinishing() && this.activity.mIsActive) {
            // Play requires non-fake content that is not free content behind response.paywall for
            // a user without an active subscription, and that is free or else has no TVOD and no
            // SVOD with an active subscription. For example, free content with the paywall off
            // plays, and free content with the paywall on and no subscription shows the paywall.
            if (!this.content.isFake() && !(this.content.hasFree() && response.paywall && !UserController.getInstance().hasActiveSubscription())
                    && (this.content.hasFree() || (!this.content.hasTvod() && !(this.content.hasSvod() && UserController.getInstance().hasActiveSubscription())))) {
                VideoPlayerUtils.openInternalPlayer(this.activity, VideoPlayerUtils.createVideoPlayerArgs(this.content, this.video));
                return;
            }
            BaseMainActivity.showPaywall(this.activity, this.content);
        }
    }
}
