/*
 * An ACTION_UNAVAILABLE action that has only a title and priority 0.
 */
package ru.valvonex.client.tv.presentation.model.moviedetail.action;

public class DisabledAction extends BaseAction {
    public DisabledAction(final CharSequence title) {
        super(DetailActionType.ACTION_UNAVAILABLE, title);
    }
}
