/*
 * Exposes payment-card page settings and result callbacks to JavaScript under the name "Java". The
 * constructor fixes the display density, template type, a formatted price and the trial and
 * change-card flags. The page reads these through the annotated getters. It reports back through
 * onSuccess, onError and onRepeatPurchase, which forward to the listener when one is set.
 */
package ru.valvonex.billing;

import android.content.Context;
import android.webkit.JavascriptInterface;

import ru.valvonex.framework.utils.CurrencyUtils;
import ru.valvonex.utils.Assert;

public class CardTemplateJavascriptBridge {
    public static final String JAVASCRIPT_BRIDGE_NAME = "Java";

    public final float mDpi;
    public final TemplateType mType;
    public final String mPrice;
    public final String mOriginalPrice;
    public final boolean mIsTrial;
    public final boolean mIsChangeCard;
    public final OnRequestListener mOnRequestListener;

    public CardTemplateJavascriptBridge(final Context context, final OnRequestListener onRequestListener, final TemplateType type,
                                        final String price, final String currencyName, final boolean isTrial, final boolean isChangeCard) {
        Assert.assertNotNull(context);
        mIsTrial = isTrial;
        mIsChangeCard = isChangeCard;
        mDpi = context.getResources().getDisplayMetrics().density;
        mType = type;

        // The displayed price is a string resource wrapping the CurrencyUtils output, while the
        // raw price string is kept separately for isAddCard.
        mPrice = context.getString(R.string.card_template_price_rub,
                CurrencyUtils.getCurrencyPrice(context.getResources(), price, currencyName));

        mOriginalPrice = price;
        mOnRequestListener = onRequestListener;
    }

    @JavascriptInterface
    public boolean isAddCard() {
        // True only for a non-trial, non-change-card request whose raw price parses to zero. For
        // example, "0" or "0.00" gives true and "299" gives false. A null or non-numeric price
        // makes Float.valueOf throw.
        return !mIsTrial
                && (Float.valueOf(mOriginalPrice) == 0)
                && !mIsChangeCard;
    }

    @JavascriptInterface
    public boolean isChangeCard() {
        return mIsChangeCard;
    }

    @JavascriptInterface
    public boolean isTrial() {
        return mIsTrial;
    }

    @JavascriptInterface
    public float getDpi() {
        return mDpi;
    }

    @JavascriptInterface
    public int getType() {
        // Sent as the ordinal, so PAYMENT is 0 and LINK is 1; reordering the constants changes
        // what the page receives.
        return mType.ordinal();
    }

    @JavascriptInterface
    public String getPrice() {
        return mPrice;
    }

    @JavascriptInterface
    public void onRepeatPurchase() {
        if (mOnRequestListener != null) {
            mOnRequestListener.onRepeatPurchase();
        }
    }

    @JavascriptInterface
    public void onSuccess() {
        if (mOnRequestListener != null) {
            mOnRequestListener.onRequestSuccess();
        }
    }

    @JavascriptInterface
    public void onError(final String error) {
        if (mOnRequestListener != null) {
            mOnRequestListener.onRequestError(error);
        }
    }

    public interface OnRequestListener {
        void onRequestSuccess();

        void onRequestError(String error);

        void onRepeatPurchase();
    }

    public enum TemplateType {
        PAYMENT, LINK
    }
}
