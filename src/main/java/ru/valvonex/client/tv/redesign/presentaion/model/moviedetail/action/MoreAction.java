package ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action;

/**
 * More action - opens the content card
 */

public final class MoreAction extends BaseAction {
    /**
     * The type is always ACTION_OPEN_CONTENT_CARD, and the title is the only text.
     */
    public MoreAction(String title) {
        super(MovieDetailActionType.ACTION_OPEN_CONTENT_CARD, title);
    }
}
