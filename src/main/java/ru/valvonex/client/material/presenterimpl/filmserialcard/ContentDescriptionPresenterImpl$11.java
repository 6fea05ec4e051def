/*
 * Listener that, once version info arrives, picks the video to buy or play and hands it to the
 * view model's purchaseOrPlay along with the presenter's content state. The constructor captures
 * the presenter, the content and the tvod/est preference. onVersionInfo reads mViewModel,
 * mVideoForPlay, mContent, mCompilationWatchtime, mPlayIfCanContent and mCollectionInfos when the
 * callback fires, so it uses their values at that moment.
 */
package ru.valvonex.client.material.presenterimpl.filmserialcard;

import ru.valvonex.client.material.viewmodel.MainActivityViewModel;
import ru.valvonex.constants.GrootConstants;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.ContentData;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.utils.ArrayUtils;

final class ContentDescriptionPresenterImpl$11 extends SimpleVersionInfoListener {
    final IContent val$content;
    final boolean val$fromDownload;
    final ContentDescriptionPresenterImpl this$0;
    final boolean val$tvodEstPreferred;

    ContentDescriptionPresenterImpl$11(ContentDescriptionPresenterImpl contentDescriptionPresenterImpl, IContent iContent, boolean tvodEstPreferred) {
        this.this$0 = contentDescriptionPresenterImpl;
        this.val$content = iContent;
        this.val$tvodEstPreferred = tvodEstPreferred;
        // fromDownload is not a constructor parameter and is set to false here, so the last
        // argument in onVersionInfo resolves to GrootConstants.From.CONTENT.
        this.val$fromDownload = false;
    }

    @Override // ru.valvonex.framework.model.api.SimpleVersionInfoListener
    public final void onVersionInfo(int appVersion, VersionInfo versionInfo) {
        // With no view model there is nothing to pass the request to, so the callback does
        // nothing.
        if (this.this$0.mViewModel != null) {
            // Content that is itself a video is wrapped in a new Video; otherwise the presenter's
            // current mVideoForPlay is used.
            Video video = this.val$content.isVideo() ? new Video(this.val$content) : this.this$0.mVideoForPlay;
            GrootContentContext grootContentContext = this.this$0.getGrootContentContext();
            // The context is updated with the chosen video before it is passed along, so the
            // tracking context given to the view model refers to that video.
            grootContentContext.updateContent(video);
            ((MainActivityViewModel) this.this$0.mViewModel).purchaseOrPlay$5f7eff49(appVersion, versionInfo, new ContentData(this.this$0.mContent, this.this$0.mVideoForPlay, this.this$0.mCompilationWatchtime), video, false, this.this$0.mPlayIfCanContent, grootContentContext, this.val$tvodEstPreferred, !ArrayUtils.isEmpty(this.this$0.mCollectionInfos), this.val$fromDownload ? GrootConstants.From.CONTENT_LOAD : GrootConstants.From.CONTENT);
        }
    }
}
