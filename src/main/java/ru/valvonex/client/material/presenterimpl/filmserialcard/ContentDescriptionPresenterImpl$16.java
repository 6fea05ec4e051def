/*
 * Listener that, when version info arrives, sends a ContentBundleClick tracking event built from
 * the app version, the subsite id in the version info, the presenter's current content id and the
 * collection id captured at construction.
 */
package ru.valvonex.client.material.presenterimpl.filmserialcard;

import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.groot.ContentBundleClick;

final class ContentDescriptionPresenterImpl$16 extends SimpleVersionInfoListener {
    final int val$collectionId;
    final ContentDescriptionPresenterImpl this$0;

    ContentDescriptionPresenterImpl$16(ContentDescriptionPresenterImpl contentDescriptionPresenterImpl, int collectionId) {
        this.this$0 = contentDescriptionPresenterImpl;
        this.val$collectionId = collectionId;
    }

    @Override // ru.valvonex.framework.model.api.SimpleVersionInfoListener
    public final void onVersionInfo(int appVersion, VersionInfo versionInfo) {
        // mContent is read when the callback fires, so it must be non-null by then or this line
        // throws.
        GrootHelper.trackGroot(new ContentBundleClick(appVersion, versionInfo.subsite_id, this.this$0.mContent.getId(), this.val$collectionId));
    }
}
