/*
 * Data for a billing success screen, built in one of two shapes by its factories. A content
 * success keeps content title, billing action, constraints and background URL with type DEFAULT. A
 * subscription success keeps title, subtitle and action with action id 4 and type IVI_PLUS. Fields
 * of the other shape stay null or zero, so readers should branch on mType. A static helper puts
 * the background image into a view, or a bundled drawable when there is no URL.
 */
package ru.valvonex.client.tv.presentation.viewmodel;

import android.widget.ImageView;

import ru.valvonex.client.appivi.R;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;

public final class SuccessViewModel {

    public String mContentTitle;
    public String mBillingAction;
    public String mConstraints;
    public String mBackgroundUrl;

    public OnSuccessButtonClickListener mOnSuccessButtonClick;

    public int mActionId;

    public String mTitle;
    public String mSubtitle;
    public String mAction;

    /**
     * This initializer is always overwritten, because each private constructor sets mType itself.
     */
    public int mType = SuccessViewType.DEFAULT;

    public interface OnSuccessButtonClickListener {
        void onSuccessButtonClick();
    }

    /**
     * Helper class for determine success view type
     */
    public final static class SuccessViewType {
        public final static int DEFAULT = 1;
        public final static int IVI_PLUS = 2;

        protected SuccessViewType() { }
    }

    private SuccessViewModel(String contentTitle, String billingAction, String constraints, String backgroundUrl) {
        mContentTitle = contentTitle;
        mBillingAction = billingAction;
        mConstraints = constraints;
        mBackgroundUrl = backgroundUrl;
        mType = SuccessViewType.DEFAULT;
    }

    private SuccessViewModel(String title, String subtitle, String action) {
        // The action id is set only in the subscription shape; content-shaped models keep 0.
        mActionId = 4;
        mTitle = title;
        mSubtitle = subtitle;
        mAction = action;
        mType = SuccessViewType.IVI_PLUS;
    }

    public static SuccessViewModel createSuccessForSubscription(String title, String subtitle, String action) {
        return new SuccessViewModel(title, subtitle, action);
    }

    public static SuccessViewModel createSuccessForContent(String contentTitle, String billingAction, String constraints, String backgroundUrl) {
        return new SuccessViewModel(contentTitle, billingAction, constraints, backgroundUrl);
    }

    public static void loadImage(ImageView imageView, String url) {
        // A null URL skips fetching and shows the bundled blue background instead; any non-null
        // URL, even an empty one, goes to the fetcher.
        if (url == null) {
            imageView.setBackgroundResource(R.drawable.tv_blue_background);
        } else {
            ImageFetcher.getInstance().loadImage(url, new ApplyImageToViewCallback(imageView));
        }
    }
}
