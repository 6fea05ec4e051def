/*
 * A page_view event built through GrootPageData. After the parent's props, it adds position and id
 * props from a content context when it holds one.
 */
package ru.valvonex.models.groot;

import android.text.TextUtils;

import java.util.Map;

import ru.valvonex.models.content.GrootContentContext;

public final class GrootPageViewData extends GrootPageData {
    private final GrootContentContext mContentContext = null;

    public GrootPageViewData(int ivi_id, int subsite, String pageId) {
        // Delegates with marker 0; the constructor it reaches does not use the marker.
        this(ivi_id, subsite, pageId, (byte) 0);
    }

    public GrootPageViewData(int ivi_id, int subsite, String pageId, byte marker) {
        super("page_view", ivi_id, subsite, pageId);
    }

    public GrootPageViewData(String eventName, Map<String, Object> extraParams) {
        super("page_view", eventName, extraParams);
    }

    @Override
    protected final void fillPropsParams() {
        super.fillPropsParams();

        final GrootContentContext contentContext = mContentContext;
        if (contentContext != null) {
            if (contentContext.rotatorId != -1) {
                putPropsParam("promo_id", contentContext.rotatorId);
            }
            if (contentContext.position != -1) {
                putPropsParam("position", contentContext.position);
            }
            if (contentContext.sectionPosition != -1) {
                putPropsParam("section_position", contentContext.sectionPosition);
            }

            // The context names its own id key: objectIdPropName "film_id" with objectId 12 adds
            // film_id 12. An empty name or an id of -1 adds nothing.
            if (!TextUtils.isEmpty(contentContext.objectIdPropName) && contentContext.objectId != -1) {
                putPropsParam(contentContext.objectIdPropName, contentContext.objectId);
            }
        }
    }
}
