/*
 * Carries the outcome of a finished purchase to its screen: success and subscription flags, texts,
 * a background URL, comment lines and two buttons. Each button is described by a ButtonType and
 * its label. All fields are final and set once by the constructor.
 */
package ru.valvonex.client.tv.presentation.presenter.billing.viewmodel.billing;

public class FinishPurchaseState {
    public final boolean mIsSuccess;
    public final boolean mIsSubscription;

    public final String mTitle;
    public final String mSubtitle;
    public final String mBackgroundUrl;
    /**
     * The array is stored as given, so later changes the caller makes to its elements show through
     * here.
     */
    public final String[] mComments;

    public final ButtonType mMainButtonType;
    public final String mMainButtonText;

    public final ButtonType mSecondButtonType;
    public final String mSecondButtonText;

    /**
     * The main and middle button parameters land in mMainButtonType/mMainButtonText and
     * mSecondButtonType/mSecondButtonText.
     */
    public FinishPurchaseState(
            boolean isSuccess, boolean isSubscription,
            String title, String subtitle, String backgroundUrl, String[] comments,
            ButtonType mainButtonId, String mainButtonText,
            ButtonType middleButtonId, String middleButtonText) {
        mIsSuccess = isSuccess;
        mIsSubscription = isSubscription;

        mTitle = title;
        mSubtitle = subtitle;
        mBackgroundUrl = backgroundUrl;
        mComments = comments;

        mMainButtonType = mainButtonId;
        mMainButtonText = mainButtonText;

        mSecondButtonType = middleButtonId;
        mSecondButtonText = middleButtonText;
    }

    public enum ButtonType {
        GO_TO_PLAYER("go_to_player"), GO_TO_BROADCAST_PLAYER("go_to_broadcast_player"),
        TO_CONTENT("to_content"), TO_COLLECTION("to_collection"), TO_PROFILE("to_profile"),
        TO_BROADCAST("to_broadcast"),
        SUBSCRIPTION("subscription"),
        TRY_AGAIN("try_again"), CLOSE("close");

        /**
         * Id string that getPaymentButton in BillingRocket uses as the button element id for every
         * type except GO_TO_PLAYER.
         */
        private final String mUiId;

        ButtonType(String uiId) {
            mUiId = uiId;
        }

        public String getUiId() {
            return mUiId;
        }
    }
}
