/*
 * Reports adding content to, or removing it from, the want-to-see queue as a Groot event; mAdd
 * picks GrootWantSeeAdd or GrootWantSeeRemove.
 */
package ru.valvonex.client.tracker;

import ru.valvonex.client.groot.GrootHelper;
import ru.valvonex.modelrepository.LoaderAddToRemoveFromQueue;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.groot.cardcontent.GrootWantSeeAdd;
import ru.valvonex.models.groot.cardcontent.GrootWantSeeRemove;

public final class QueueGrootTrackerImpl implements LoaderAddToRemoveFromQueue.QueueGrootTracker{
    @Override
    public final void trackGroot(int mContentId, VersionInfo versionInfo, boolean mAdd, IContent mContent, GrootContentContext grootContentContext) {
        // Both events take the same arguments: content id, subsite id from versionInfo, the Groot
        // context and the content's review and trailer flags. So versionInfo and mContent must be
        // non-null.
        GrootHelper.trackGroot(mAdd ?
                new GrootWantSeeAdd(mContentId, versionInfo.subsite_id, grootContentContext, mContent.hasReviews(), mContent.hasTrailer()) :
                new GrootWantSeeRemove(mContentId, versionInfo.subsite_id, grootContentContext, mContent.hasReviews(), mContent.hasTrailer()));
    }
}
