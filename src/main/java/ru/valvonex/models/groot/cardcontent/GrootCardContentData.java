/*
 * Adds card-specific props to a payment event built from the event name, app version, subsite id
 * and content context. Each optional prop is written only when it holds a value, so a missing
 * value leaves its key out instead of sending a placeholder.
 */
package ru.valvonex.models.groot.cardcontent;

import android.text.TextUtils;

import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.groot.payment.BasePaymentGrootData;

public abstract class GrootCardContentData extends BasePaymentGrootData {
    private final GrootContentContext mContentContext;
    private final boolean mHasReview;
    private final boolean mHasTrailer;

    public GrootCardContentData(String eventName, int appVersion, int subsiteId,
            GrootContentContext contentContext,
            boolean hasReview, boolean hasTrailer) {
        super(eventName, appVersion, subsiteId, contentContext);
        mHasReview = hasReview;
        mHasTrailer = hasTrailer;
        this.mContentContext = contentContext;

        // A flag is written as 1 only when true; false leaves the key out instead of sending 0.
        if (mHasTrailer) {
            putPropsParam("has_trailer", 1);
        }
        if (mHasReview) {
            putPropsParam("has_review", 1);
        }

        // A null context skips all context props, and -1 marks a single field as unset. The object
        // id goes under a key taken from the context, so a name of "film" with id 7 gives
        // "film"=7; an empty name or an id of -1 drops it.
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
            if (!TextUtils.isEmpty(mContentContext.objectIdPropName) && mContentContext.objectId != -1) {
                putPropsParam(mContentContext.objectIdPropName, mContentContext.objectId);
            }
        }
    }
}
