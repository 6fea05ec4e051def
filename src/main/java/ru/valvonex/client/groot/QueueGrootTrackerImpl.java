/*
 * Turns adding or removing a content item in the queue into a GrootWantSeeAdd or
 * GrootWantSeeRemove event, and hands it to GrootHelper.trackGroot. The event carries the app
 * version, subsite id, context and the item's reviews and trailer flags.
 */
package ru.valvonex.client.groot;

import ru.valvonex.modelrepository.LoaderAddToRemoveFromQueue;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.groot.cardcontent.GrootWantSeeAdd;
import ru.valvonex.models.groot.cardcontent.GrootWantSeeRemove;

public final class QueueGrootTrackerImpl implements LoaderAddToRemoveFromQueue.QueueGrootTracker {

    @Override
    public final void trackGroot(int appVersion, VersionInfo versionInfo, boolean add, IContent content, GrootContentContext grootContentContext) {
        // versionInfo and content are dereferenced unconditionally, so both must be non-null.
        GrootHelper.trackGroot(add ?
                new GrootWantSeeAdd(appVersion, versionInfo.subsite_id, grootContentContext, content.hasReviews(), content.hasTrailer())
                : new GrootWantSeeRemove(appVersion, versionInfo.subsite_id, grootContentContext, content.hasReviews(), content.hasTrailer()));
    }
}
