/*
 * A vertical container that holds at most one payment widget, a bank card or a payment tile, above
 * a single-line notice text. The constructor adds only the notice and fills it from the notice
 * attribute. setBankCard and setPaymentTile each remove whichever widget is present, clear both
 * fields and insert the new widget at index 0, so the notice always stays the last child.
 */
package ru.valvonex.uikit;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;

public class UiKitPaymentMethod extends LinearLayout {

    public UiKitTextView mNoticeTxt;
    public UiKitBankCard mBankCard;
    public UiKitPaymentTile mPaymentTile;

    public UiKitPaymentMethod(final Context context) {
        this(context, null);
    }

    public UiKitPaymentMethod(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UiKitPaymentMethod(final Context context, final AttributeSet attrs, final int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    public UiKitPaymentMethod(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UiKitPaymentMethod, defStyleAttr, defStyleRes);

        // The notice shows one line and cuts off overflowing text with an ellipsis at the end.
        mNoticeTxt = new UiKitTextView(getContext(), R.style.paymentMethodNoticeTypo);
        mNoticeTxt.setMaxLines(1);
        mNoticeTxt.setSingleLine(true);
        mNoticeTxt.setEllipsize(TextUtils.TruncateAt.END);

        final LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The top margin spaces the notice below the widget inserted above it.
        lp.topMargin = getResources().getDimensionPixelSize(R.dimen.paymentMethodNoticeOffsetTop);

        addView(mNoticeTxt, lp);

        setNotice(a.getString(R.styleable.UiKitPaymentMethod_notice));

        a.recycle();
    }

    public void setNotice(CharSequence text) {
        mNoticeTxt.setText(text);
    }

    public void setNoticeColor(@ColorRes int color) {
        // The color resource is resolved to a single color, so the notice has no per-state colors
        // after this call.
        mNoticeTxt.setTextColor(getResources().getColor(color));
    }

    public void setBankCard(UiKitBankCard bankCard) {
        if (mPaymentTile != null) removeView(mPaymentTile);
        if (mBankCard != null) removeView(mBankCard);
        // Both fields are cleared so that after the swap only the field for the newly added widget
        // is non-null.
        mBankCard = null;
        mPaymentTile = null;

        mBankCard = bankCard;
        // Index 0 places the card above the notice text.
        addView(mBankCard, 0);
    }

    public void setPaymentTile(UiKitPaymentTile paymentTile) {
        if (mPaymentTile != null) removeView(mPaymentTile);
        if (mBankCard != null) removeView(mBankCard);
        mBankCard = null;
        mPaymentTile = null;

        mPaymentTile = paymentTile;
        // Index 0 places the tile above the notice text.
        addView(mPaymentTile, 0);
    }
}
