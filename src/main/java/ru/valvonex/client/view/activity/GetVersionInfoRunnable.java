/*
 * Requests version info from the presenter's provider. The result goes to a presenter callback
 * built from the content, the video and the three flags captured here. The request is sent only
 * when the runnable runs, not when it is constructed.
 */
package ru.valvonex.client.view.activity;

import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;

final class GetVersionInfoRunnable implements Runnable {

    private final IContent content;
    private final Video video;
    private final boolean isChromecast;
    private final boolean isMraid;
    private final boolean isAd;
    private final PlayerViewPresenterImpl presenter;

    GetVersionInfoRunnable(PlayerViewPresenterImpl presenter,
                           IContent content,
                           Video video,
                           boolean isChromecast,
                           boolean isMraid,
                           boolean isAd) {
        this.presenter = presenter;
        this.content = content;
        this.video = video;
        this.isChromecast = isChromecast;
        this.isMraid = isMraid;
        this.isAd = isAd;
    }

    @Override
    public void run() {
        // A new callback is created on each run, so every run sends a separate request with its
        // own callback. The second argument to getVersionInfo is always false here.
        presenter.mVersionInfoProvider
                .getVersionInfo(new PlayerViewPresenterImpl.PlayerViewPresenterImplVersionInfoCallback(presenter, content, video, isChromecast, isMraid, isAd), false);
    }
}
