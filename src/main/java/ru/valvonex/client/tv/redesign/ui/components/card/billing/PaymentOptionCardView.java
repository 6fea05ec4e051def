/*
 * Payment method card one column wide, forwarding title, caption, icon, picture and caption color
 * to the payment option view in the inflated layout.
 */
package ru.valvonex.client.tv.redesign.ui.components.card.billing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.UikitItemPaymentOptionBinding;
import ru.valvonex.client.tv.redesign.ui.components.card.base.BaseCardView;

@SuppressLint("ViewConstructor")
public final class PaymentOptionCardView extends BaseCardView<UikitItemPaymentOptionBinding> {

    public PaymentOptionCardView(Context context) {
        // Ratio 0 leaves the height to the layout's content; only the width comes from the single
        // column.
        super(context, 1, 0f, false);
    }

    @Override
    public int getLayoutID() {
        return R.layout.uikit_item_payment_option;
    }

    public void setTitle(CharSequence value) {
        mBinding.paymentOptionView.setTitle(value);
    }

    public void setCaption(CharSequence value) {
        mBinding.paymentOptionView.setCaption(value);
    }

    public void setIcon(Drawable value) {
        mBinding.paymentOptionView.setIcon(value);
    }

    public void setPicture(Drawable value) {
        mBinding.paymentOptionView.setPicture(value);
    }

    // value is a color resource id
    public void setCaptionColor(int value) {
        // ContextCompat turns the resource id into a color against this view's context, so a raw
        // color value passed here would be read as an id.
        mBinding.paymentOptionView.setCaptionColor(ContextCompat.getColor(getContext(), value));
    }
}
