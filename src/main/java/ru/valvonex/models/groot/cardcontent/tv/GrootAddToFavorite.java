/*
 * Card-content payload with its event name fixed to wantsee_add; the context and the review and
 * trailer flags go to the parent, and currency becomes an extra props parameter.
 */
package ru.valvonex.models.groot.cardcontent.tv;

import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.groot.cardcontent.GrootCardContentData;

public final class GrootAddToFavorite extends GrootCardContentData {

    public GrootAddToFavorite(int appVersion, int subsiteId, GrootContentContext grootContentContext, boolean hasReview, boolean hasTrailer, String currency) {
        super("wantsee_add", appVersion, subsiteId, grootContentContext, hasReview, hasTrailer);
        putPropsParam("currency", currency);
    }
}
