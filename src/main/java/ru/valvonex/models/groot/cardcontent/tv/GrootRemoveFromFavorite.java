/*
 * Card-content payload with its event name fixed to wantsee_remove, built like the add event: the
 * same arguments go to the parent, and currency is stored as an extra props parameter.
 */
package ru.valvonex.models.groot.cardcontent.tv;

import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.groot.cardcontent.GrootCardContentData;

public final class GrootRemoveFromFavorite extends GrootCardContentData {

    public GrootRemoveFromFavorite(int appVersion, int subsiteId, GrootContentContext grootContentContext, boolean hasReview, boolean hasTrailer, String currency) {
        super("wantsee_remove", appVersion, subsiteId, grootContentContext, hasReview, hasTrailer);
        putPropsParam("currency", currency);
    }
}
