/*
 * Queues a share action on the player view for a piece of content. It passes the source id,
 * version info and content captured when the runnable was built. All three are handed over as they
 * are, without any checks.
 */
package ru.valvonex.client.view.activity;

import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.IContent;

final class ShareContentRunnable implements Runnable {

    private final int sourceId;
    private final VersionInfo versionInfo;
    private final IContent content;
    private final PlayerViewPresenterImpl presenter;

    ShareContentRunnable(PlayerViewPresenterImpl presenter,
                         int sourceId,
                         VersionInfo versionInfo,
                         IContent content) {
        this.presenter = presenter;
        this.sourceId = sourceId;
        this.versionInfo = versionInfo;
        this.content = content;
    }

    @Override
    public void run() {
        presenter.mPlayerView.shareContent(sourceId, versionInfo, content);
    }
}
