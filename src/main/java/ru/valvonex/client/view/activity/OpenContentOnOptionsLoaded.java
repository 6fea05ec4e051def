/*
 * Once product options have loaded, opens the captured content in one of three ways. Navigation
 * stops if the unavailable-content check returns true. Otherwise it opens the internal player when
 * the content is purchased, and the film or serial page when it is not.
 */
package ru.valvonex.client.view.activity;

import ru.valvonex.client.media.VideoPlayerUtils;
import ru.valvonex.client.model.runnables.LoaderProductOptions;
import ru.valvonex.client.utils.DialogUtils;
import ru.valvonex.models.content.ContentData;
import ru.valvonex.models.content.Video;

final class OpenContentOnOptionsLoaded implements LoaderProductOptions.ProductOptionsLoadedListener {
    private final BaseMainActivity activity;
    private final ContentData data;

    OpenContentOnOptionsLoaded(BaseMainActivity baseMainActivity, ContentData contentData) {
        this.activity = baseMainActivity;
        this.data = contentData;
    }

    @Override
    public final void onProductOptionsLoaded() {
        BaseMainActivity baseMainActivity = this.activity;
        ContentData contentData = this.data;
        // Availability is checked against the starter's mActualWhoAmI, and a true result ends the
        // handler here.
        if (!DialogUtils.showUnavailableContentDialogIfNeeded(baseMainActivity, baseMainActivity.mAppStarter.mActualWhoAmI, contentData.Content)) {
            if (contentData.Content.isPurchased()) {
                // The player arguments are built from a new Video that wraps the content.
                VideoPlayerUtils.openInternalPlayer(baseMainActivity, VideoPlayerUtils.createVideoPlayerArgs(new Video(contentData.Content)));
            } else {
                // The three trailing nulls are passed as they stand.
                baseMainActivity.showFilmSerialPage(contentData.Content, null, null, null);
            }
        }
    }
}
