package ru.valvonex.models.groot.cardcontent;

import ru.valvonex.models.content.GrootContentContext;

/**
 * Card event: the content was added to the "want to see" list (the queue), with the card's review
 * and trailer flags and position fields.
 */
public final class GrootWantSeeAdd extends GrootCardContentData {

    public GrootWantSeeAdd(int appVersion, int subsiteId, GrootContentContext contentContext,
            boolean hasReview, boolean hasTrailer) {
        super("want_see_add", appVersion, subsiteId, contentContext, hasReview, hasTrailer);
    }
}
