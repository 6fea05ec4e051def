/*
 * Immutable set of values for a billing template view: a title, left and right descriptions, an
 * icon resource id and whether the purchase is a subscription.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.billing.viewmodel.billing;

public final class BillingTemplateState {
    public final String mTitle;
    public final String mLeftDescription;

    public final int mIcon;
    public final String mRightDescription;

    private final boolean mIsSubscription;

    public BillingTemplateState(String title, String leftDescription, int icon, String rightDescription, boolean isSubscription) {
        mTitle = title;
        mLeftDescription = leftDescription;

        mIcon = icon;
        mRightDescription = rightDescription;
        mIsSubscription = isSubscription;
    }
}
