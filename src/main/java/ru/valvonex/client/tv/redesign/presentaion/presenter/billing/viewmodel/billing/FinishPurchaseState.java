/*
 * Immutable snapshot of what the purchase result screen shows: success and subscription flags,
 * texts, a background image URL, comment lines and two button labels.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.billing.viewmodel.billing;

public final class FinishPurchaseState {
    public final boolean mIsSuccess;
    public final boolean mIsSubscription;

    public final String mTitle;
    public final String mSubtitle;
    public final String mBackgroundUrl;
    public final String[] mComments;

    public final String mMainButtonText;
    public final String mSecondButtonText;

    public FinishPurchaseState(
            boolean isSuccess, boolean isSubscription,
            String title, String subtitle, String backgroundUrl, String[] comments,
            String mainButtonText, String secondButtonText) {
        mIsSuccess = isSuccess;
        mIsSubscription = isSubscription;

        mTitle = title;
        mSubtitle = subtitle;
        mBackgroundUrl = backgroundUrl;
        // The array reference is stored as passed, so later changes the caller makes to its
        // elements show through here.
        mComments = comments;
        mMainButtonText = mainButtonText;
        mSecondButtonText = secondButtonText;
    }
}
