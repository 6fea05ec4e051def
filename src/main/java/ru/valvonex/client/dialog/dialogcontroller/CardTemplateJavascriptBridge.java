/*
 * Exposes values and callbacks to the script of a card template page loaded in a web view. The
 * getters give layout and pricing data fixed at construction. The page reports its outcome through
 * onSuccess and onError, which are forwarded to the OnRequestListener when one was given.
 */
package ru.valvonex.client.dialog.dialogcontroller;

import android.content.Context;
import android.webkit.JavascriptInterface;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.utils.CurrencyUtils;
import ru.valvonex.utils.Assert;

public final class CardTemplateJavascriptBridge {
    private final boolean mIsTrial;
    private final boolean mIsChangeCard;
    private final float mDpi;
    private final boolean mIsTablet;
    private final String mPrice;
    private final int mType;
    private final String mOriginalPrice;
    private final OnRequestListener mOnRequestListener;

    public CardTemplateJavascriptBridge(Context context, OnRequestListener listener, int type, String originalPrice,
                                        String currency, boolean isTrial, boolean isChangeCard) {
        Assert.assertNotNull(context);
        mIsTrial = isTrial;
        mIsChangeCard = isChangeCard;

        // Always false, so isTablet reports a phone layout whatever the device.
        mIsTablet = false;
        // Display density, such as 2.0 on a screen with twice the baseline pixel density.
        mDpi = context.getResources().getDisplayMetrics().density;
        mType = type;
        // The price is formatted once here from the currency and wrapped in a string resource;
        // every getPrice call returns this text.
        mPrice = context.getString(R.string.card_template_price_rub, CurrencyUtils.getCurrencyPrice(context.getResources(), originalPrice, currency));
        mOriginalPrice = originalPrice;
        mOnRequestListener = listener;
    }

    public interface OnRequestListener {
        void onRequestError(String error);

        void onRequestSuccess();
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public final boolean isTablet() {
        return mIsTablet;
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public final float getDpi() {
        return mDpi;
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public final int getType() {
        // Converts the one-based TemplateType constants to zero-based: PAYMENT 1 gives 0 and LINK
        // 2 gives 1.
        return mType - 1;
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public final String getPrice() {
        return mPrice;
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public final boolean isAddCard() {
        // True only for a flow that is neither trial nor card change and has price zero; "0" and
        // "0.00" both parse to 0, and a null or non-numeric price makes the call throw.
        return !mIsTrial
                && Float.valueOf(mOriginalPrice) == 0
                && !mIsChangeCard;
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public final boolean isTrial() {
        return mIsTrial;
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public final boolean isChangeCard() {
        return mIsChangeCard;
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public final boolean isMaterial() {
        return true;
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public final void onSuccess() {
        // With a null listener, both outcome callbacks do nothing.
        if (mOnRequestListener != null) {
            mOnRequestListener.onRequestSuccess();
        }
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public final void onError(String errorCode) {
        if (mOnRequestListener != null) {
            mOnRequestListener.onRequestError(errorCode);
        }
    }

    /**
     * The page may call this, but it has no effect.
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public final void onRepeatPurchase() {
    }

    public static final class TemplateType {
        public static final int PAYMENT = 1;
        public static final int LINK = 2;

        protected TemplateType() {

        }
    }
}
