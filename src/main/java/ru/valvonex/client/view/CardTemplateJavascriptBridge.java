/*
 * Exposes values and callbacks to the JavaScript of a card payment page in a WebView. The getters
 * tell the page the screen density, the template type, the formatted price, and which flow it
 * shows: trial, card change or card add. The three callbacks pass the page's result on to an
 * OnRequestListener. All state is fixed in the constructor, so the page reads the same values on
 * every call.
 */
package ru.valvonex.client.view;

import android.content.Context;
import android.webkit.JavascriptInterface;

import ru.valvonex.client.R;
import ru.valvonex.framework.utils.CurrencyUtils;
import ru.valvonex.utils.Assert;

public final class CardTemplateJavascriptBridge {

    /**
     * These are the template codes passed as typeConstant; getType shifts them to zero-based
     * values for the page.
     */
    public static final class TemplateType {
        public static final int PAYMENT = 0x01;
        public static final int LINK = 0x02;

        protected TemplateType() {
            /* Do nothing */
        }
    }

    private final float mDpi;
    private final String mPrice;
    private final String mOriginalPrice;
    private final int mType;
    private final OnRequestListener mOnRequestListener;
    private final boolean mIsTablet;
    private final boolean mIsChangeCard;
    private final boolean mIsTrial;

    public CardTemplateJavascriptBridge(Context context,
                                        OnRequestListener onRequestLister,
                                        int typeConstant,
                                        String priceConstant,
                                        String currency,
                                        boolean isTrial,
                                        boolean isChangeCard) {
        super();
        Assert.assertNotNull(context);
        mIsTrial = isTrial;
        mIsChangeCard = isChangeCard;
        mIsTablet = false;
        mDpi = context.getResources().getDisplayMetrics().density;
        mType = typeConstant;
        // mPrice is the display string built from the price mask resource and the
        // currency-formatted price. mOriginalPrice keeps the raw string for the numeric check in
        // isAddCard.
        mPrice = context.getString(R.string.purchase_top_price_mask, CurrencyUtils.getCurrencyPrice(context.getResources(), priceConstant, currency));
        mOriginalPrice = priceConstant;
        mOnRequestListener = onRequestLister;
    }

    /**
     * Each callback does nothing when no listener was given.
     */
    @JavascriptInterface
    public final void onSuccess() {
        if (mOnRequestListener != null) {
            mOnRequestListener.onRequestSuccess();
        }
    }

    @JavascriptInterface
    public final void onError(String msg) {
        if (mOnRequestListener != null) {
            mOnRequestListener.onRequestError(msg);
        }
    }

    @JavascriptInterface
    public final void onRepeatPurchase() {
        if (mOnRequestListener != null) {
            mOnRequestListener.onRepeatPurchase();
        }
    }

    @JavascriptInterface
    public final boolean isTablet() {
        return mIsTablet;
    }

    @JavascriptInterface
    public final float getDpi() {
        return mDpi;
    }

    @JavascriptInterface
    public final int getType() {
        // PAYMENT (1) becomes 0 and LINK (2) becomes 1.
        return mType - 1;
    }

    @JavascriptInterface
    public final String getPrice() {
        return mPrice;
    }

    @JavascriptInterface
    public final boolean isMaterial() {
        return true;
    }

    @JavascriptInterface
    public final boolean isTrial() {
        return mIsTrial;
    }

    @JavascriptInterface
    public final boolean isChangeCard() {
        return mIsChangeCard;
    }

    @JavascriptInterface
    public final boolean isAddCard() {
        // The raw price must parse as a float, or Float.valueOf throws. For example, price "0"
        // with neither trial nor change card gives true, while price "0" with isChangeCard true
        // gives false.
        return !mIsTrial && Float.valueOf(mOriginalPrice) == 0 && !mIsChangeCard;
    }

    public interface OnRequestListener {
        void onRequestError(String message);

        void onRequestSuccess();

        void onRepeatPurchase();
    }

}
