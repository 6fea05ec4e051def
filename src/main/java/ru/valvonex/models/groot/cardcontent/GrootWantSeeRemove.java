package ru.valvonex.models.groot.cardcontent;

import ru.valvonex.models.content.GrootContentContext;

/**
 * Card event: the content was removed from the "want to see" list (the queue), with the card's review
 * and trailer flags and position fields.
 */
public final class GrootWantSeeRemove extends GrootCardContentData {

    public GrootWantSeeRemove(int appVersion, int subsiteId, GrootContentContext contentContext,
            boolean hasReview, boolean hasTrailer) {
        super("want_see_remove", appVersion, subsiteId, contentContext, hasReview, hasTrailer);
    }
}
