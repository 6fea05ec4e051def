/*
 * Builds a "page_view" event for a content page and adds props that describe the page and how it
 * was reached. The constructor stores its flags and the context, then initParams turns them into
 * props. The fake and preorder flags are added only when true, page and queue state are always
 * added, and each context value is added only when it was assigned.
 */
package ru.valvonex.models.groot;

import android.text.TextUtils;

import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.groot.payment.BasePaymentGrootData;

public final class GrootPageContentData extends BasePaymentGrootData {

    private final boolean mIsInQueue;
    private final boolean mIsFake;
    private final boolean mIsPreorderable;
    private final GrootContentContext mContentContext;

    public GrootPageContentData(int appVersion, int windowId, GrootContentContext contentContext, boolean isFake, boolean isPreorderable, boolean isInQueue) {
        super("page_view", appVersion, windowId, contentContext);
        mIsInQueue = isInQueue;
        mIsFake = isFake;
        mIsPreorderable = isPreorderable;
        mContentContext = contentContext;
        // initParams reads the m-fields, so it must run after all of them are set.
        initParams();
    }

    private void initParams() {
        if (mIsFake) {
            putPropsParam("fake", 1);
        }

        if (mIsPreorderable) {
            putPropsParam("preordable", 1);
        }

        putPropsParam("page", "content");
        // isinqueue is always sent as 1 or 0, unlike the flags above, which are left out when
        // false.
        putPropsParam("isinqueue", mIsInQueue ? 1 : 0);

        // -1 marks a context value that was not assigned
        if (mContentContext != null) {
            if (mContentContext.rotatorId != -1) {
                putPropsParam("promo_id", mContentContext.rotatorId);
            }
            if (mContentContext.position != -1) {
                putPropsParam("position", mContentContext.position);
            }
            if (mContentContext.sectionPosition != -1) {
                putPropsParam("section_position", mContentContext.sectionPosition);
            }
            // This needs both a non-empty prop name and an assigned id. For example, name "x" with
            // objectId 5 adds x=5, while an empty name or an id of -1 adds nothing.
            if (!TextUtils.isEmpty(mContentContext.objectIdPropName) && mContentContext.objectId != -1) {
                putPropsParam(mContentContext.objectIdPropName, mContentContext.objectId);
            }
        }
    }
}
