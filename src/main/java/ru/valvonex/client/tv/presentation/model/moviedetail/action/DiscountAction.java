/*
 * An ACTION_DISCOUNT action with a title and a discount percentage, which is stored as given
 * without range checks.
 */
package ru.valvonex.client.tv.presentation.model.moviedetail.action;

public class DiscountAction extends BaseAction {
    public final int mPercentage;

    public DiscountAction(final CharSequence title, final int percentage) {
        super(DetailActionType.ACTION_DISCOUNT, title);
        mPercentage = percentage;
    }
}
