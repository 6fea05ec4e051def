/*
 * Watch event for a trailer, which is always marked online; it adds the parent content and
 * compilation ids from the context and reports the trailer id as content_id.
 */
package ru.valvonex.models.groot;

import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.utils.Assert;

public final class GrootTrailerWatch extends GrootVideoWatch {

    private final int mTrailerId;

    public GrootTrailerWatch(final int appVersion, final int subsiteId, final String pageName, final int trailerId, final GrootContentContext contentContext,
                             final String watchId, final String qualityLoad, final String quality, final int endscreenVariant, final String endscreenType) {
        super("trailer_watch", appVersion, subsiteId, pageName, contentContext, watchId, true, qualityLoad, quality, endscreenVariant, endscreenType);
        mTrailerId = trailerId;

        // -1 marks an id as absent, and the checks below leave such ids out.
        int parentContentId = -1;
        int parentCompilationId = -1;
        // With no context, neither parent property is added.
        if (contentContext != null) {
            // A context given here must carry its content.
            Assert.assertNotNull(contentContext.content);
            parentContentId = contentContext.content.id;
            parentCompilationId = contentContext.content.compilationId;
        }
        if (parentContentId != -1) putPropsParam("parent_content_id", parentContentId);
        if (parentCompilationId != -1) putPropsParam("parent_compilation_id", parentCompilationId);
    }

    /**
     * Calls super first, so the trailer id is put after every property the base classes put in
     * this step.
     */
    @Override
    protected final void fillPropsParams() {
        super.fillPropsParams();
        putPropsParam("content_id", mTrailerId);
    }
}
