/*
 * An ACTION_BUY_SVOD action that uses the two-line layout whenever its subtitle is non-empty.
 */
package ru.valvonex.client.tv.presentation.model.moviedetail.action;

public class SubscriptionAction extends BaseAction {

    public SubscriptionAction(final CharSequence title, final CharSequence subtitle) {
        super(DetailActionType.ACTION_BUY_SVOD, title, subtitle);
    }
}
