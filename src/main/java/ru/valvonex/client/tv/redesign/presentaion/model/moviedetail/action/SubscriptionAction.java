package ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action;

/**
 * Action for Subscription: Partly or Fully SVOD
 */

public final class SubscriptionAction extends BaseAction {
    /**
     * The caller supplies the type, while the icon stays at 0.
     */
    public SubscriptionAction(int type, CharSequence title, CharSequence subtitle) {
        super(type, title, subtitle);
    }
}
