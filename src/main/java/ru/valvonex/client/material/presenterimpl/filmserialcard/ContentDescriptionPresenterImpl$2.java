/*
 * Listener that records a card page view: once version info arrives, it builds a GrootCardPageView
 * from the app version, the subsite id and the presenter's content context, and sends it through
 * GrootHelper.trackGroot.
 */
package ru.valvonex.client.material.presenterimpl.filmserialcard;

import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.groot.cardcontent.GrootCardPageView;

final class ContentDescriptionPresenterImpl$2 extends SimpleVersionInfoListener {
    final ContentDescriptionPresenterImpl this$0;

    ContentDescriptionPresenterImpl$2(ContentDescriptionPresenterImpl contentDescriptionPresenterImpl) {
        this.this$0 = contentDescriptionPresenterImpl;
    }

    @Override // ru.valvonex.framework.model.api.SimpleVersionInfoListener
    public final void onVersionInfo(int appVersion, VersionInfo versionInfo) {
        // The four flags (fake, preorderable, has reviews, has trailer) are read from mContent at
        // callback time, so they describe the content loaded at that moment.
        GrootHelper.trackGroot(new GrootCardPageView(appVersion, versionInfo.subsite_id, this.this$0.getGrootContentContext(), this.this$0.mContent.isFake(), this.this$0.mContent.isPreorderable(), this.this$0.mContent.hasReviews(), this.this$0.mContent.hasTrailer()));
    }
}
