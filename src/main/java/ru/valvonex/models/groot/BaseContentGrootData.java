/*
 * Tracking events tied to a piece of content. Each constructor copies the content and rotator id
 * out of an optional GrootContentContext. fillPropsParams, which the base class runs while
 * building JSON, turns them into content, compilation, collection, season, rotator and promo
 * props, plus one flag per monetization type. A null context leaves the content empty and the
 * rotator at -1, so this class can then add only the promo id.
 */
package ru.valvonex.models.groot;

import java.util.Map;

import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.content.GrootContent;
import ru.valvonex.models.content.GrootContentContext;

public abstract class BaseContentGrootData extends BaseGrootTrackData {
    private final GrootContent mContent;
    /**
     * -1 means no rotator, and in that case no rotator_id is sent.
     */
    private final int mRotatorId;

    public BaseContentGrootData(String eventName, GrootContentContext grootContentContext, Map<String, Object> extraParams) {
        super(eventName, extraParams);

        if (grootContentContext != null) {
            mContent = grootContentContext.content;
            mRotatorId = grootContentContext.rotatorId;
        } else {
            mContent = null;
            mRotatorId = -1;
        }
    }

    /**
     * The same, for an event that carries the app version and subsite it is sent from (the props
     * start with $app_version) rather than extra params.
     */
    public BaseContentGrootData(String eventName, int appVersion, int subsite, GrootContentContext grootContentContext) {
        super(eventName, appVersion, subsite);

        if (grootContentContext != null) {
            mContent = grootContentContext.content;
            mRotatorId = grootContentContext.rotatorId;
        } else {
            mContent = null;
            mRotatorId = -1;
        }
    }

    /**
     * Runs after the parent's props, so these keys land in the same map. mCurrentMainPromoId is
     * read here, at serialization time, so a value set after construction is still sent.
     */
    @Override
    protected void fillPropsParams() {
        super.fillPropsParams();

        if (mCurrentMainPromoId > 0) {
            putPropsParam("promo_id", mCurrentMainPromoId);
        }
        if (mRotatorId != -1) {
            putPropsParam("rotator_id", mRotatorId);
        }

        final GrootContent content = mContent;
        if (content != null) {
            // kind 4 - подборка
            final boolean isCollection = (content.kind == 4);
            // Example: kind 4 with id 9 gives collection_id 9, and a collection sends its id even
            // when it is -1. Kind 2 with id 5 gives compilation_id 5, and kind 1 with id 7 gives
            // content_id 7. A non-collection with id -1 sends neither key.
            if (isCollection) {
                // id самой подборки
                putPropsParam("collection_id", content.id);
            } else if (content.id != -1) {
                // kind 2 - компиляция
                final boolean isCompilation = (content.kind == 2);
                if (isCompilation) {
                    // id самой компиляции
                    putPropsParam("compilation_id", content.id);
                } else {
                    // id контента (кино, сериала и т.п.)
                    putPropsParam("content_id", content.id);
                }
            }

            // Written after the branch above, so for a compilation that also has a compilationId
            // this value replaces the compilation's own id.
            if (content.compilationId != -1) {
                // id компиляции, в которой находится контент
                putPropsParam("compilation_id", content.compilationId);
            }

            if (content.seasonId != -1) {
                // id сезона
                putPropsParam("season_id", content.seasonId);
            }

            // The flags are independent: content with several paid types sends several m_ flags,
            // each as 1, and a missing type sends nothing.
            if (ContentPaidType.hasAvod(content.contentPaidTypes)) {
                putPropsParam("m_avod", 1);
            }
            if (ContentPaidType.hasEst(content.contentPaidTypes)) {
                //монетизация полной покупкой
                putPropsParam("m_est", 1);
            }
            if (ContentPaidType.hasTvod(content.contentPaidTypes)) {
                //монетизация арендой
                putPropsParam("m_tvod", 1);
            }
            if (ContentPaidType.hasSvod(content.contentPaidTypes)) {
                //монетизация подпиской
                putPropsParam("m_svod", 1);
            }
        }
    }
}
