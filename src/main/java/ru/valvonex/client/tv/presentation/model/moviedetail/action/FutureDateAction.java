/*
 * An ACTION_FUTURE_TEXT action that holds only a title.
 */
package ru.valvonex.client.tv.presentation.model.moviedetail.action;

public class FutureDateAction extends BaseAction {
    public FutureDateAction(final CharSequence title) {
        super(DetailActionType.ACTION_FUTURE_TEXT, title);
    }
}
