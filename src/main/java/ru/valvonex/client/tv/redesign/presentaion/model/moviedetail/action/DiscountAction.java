/*
 * Discount-type action that carries a message and an int percentage, which is final alongside the
 * inherited fields.
 */
package ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action;

/**
 * Action showing a discount percentage
 */
public final class DiscountAction extends BaseAction {
    public final int mPercentage;

    public DiscountAction(CharSequence message, int percentage) {
        super(MovieDetailActionType.ACTION_DISCOUNT, message);
        this.mPercentage = percentage;
    }
}
