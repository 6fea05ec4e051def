package ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action;

/**
 * Action of the "unavailable" type that performs no action. Used to give more information.
 */

public final class DisabledAction extends BaseAction {
    /**
     * The type is always ACTION_UNAVAILABLE, and the message becomes the title.
     */
    public DisabledAction(CharSequence message) {
        super(MovieDetailActionType.ACTION_UNAVAILABLE, message);
    }
}
