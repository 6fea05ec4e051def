/*
 * Shows the loading splash once version info arrives. It picks a content-type resource for the
 * item and checks whether the video has an SVOD paid type, then applies both to the view. It then
 * posts showSplash to the UI thread, passing the content-action listener's onSplashHid as the
 * callback for when the splash hides.
 */
package ru.valvonex.client.player;

import ru.valvonex.client.utils.ContentUtils;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.player.flow.BasePlaybackFlowController;
import ru.valvonex.player.view.IPlayerView;
import ru.valvonex.utils.Assert;

public final class SplashVersionListener implements VersionInfoProvider.SuccessVersionInfoListener {
    public final PlayerViewPresenterImpl presenter;
    public final IPlayerView view;
    public final IContent item;
    public final Video video;
    public final boolean play;
    public final BasePlaybackFlowController.ContentActionListener callback;

    public SplashVersionListener(PlayerViewPresenterImpl presenter, IPlayerView view, IContent item, Video video, boolean play, BasePlaybackFlowController.ContentActionListener callback) {
        this.presenter = presenter;
        this.view = view;
        this.item = item;
        this.video = video;
        this.play = play;
        this.callback = callback;
    }

    @Override
    public final void onVersionInfo(int statusCode, VersionInfo versionInfo) {
        Assert.assertNotNull(item);
        Assert.assertNotNull(video);
        boolean hasSvod = ContentPaidType.hasSvod(video.content_paid_types);
        int contentTypeResource = ContentUtils.getContentTypeResource(item);
        view.applySplash(contentTypeResource, hasSvod);
        presenter.runOnUiThread(() -> view.showSplash(callback::onSplashHid));
    }
}
