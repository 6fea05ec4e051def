/*
 * Saved bank card option filling one column. Its setters pass bank, card number, caption, caption
 * color, expiry date and card system straight to the payment card option view in the inflated
 * layout.
 */
package ru.valvonex.client.tv.redesign.ui.components.card.billing;

import android.annotation.SuppressLint;
import android.content.Context;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.UikitItemPaymentCardOptionBinding;
import ru.valvonex.client.tv.redesign.ui.components.card.base.BaseCardView;
import ru.valvonex.uikit.UiKitBankCardSystem;

@SuppressLint("ViewConstructor")
public final class PaymentCardOptionCardView extends BaseCardView<UikitItemPaymentCardOptionBinding> {

    public PaymentCardOptionCardView(Context context) {
        super(context, 1, 0f, false);
    }

    @Override
    public int getLayoutID() {
        return R.layout.uikit_item_payment_card_option;
    }

    public void setBank(String bank) {
        mBinding.paymentCardOptionView.setBank(bank);
    }

    public void setCardNumber(CharSequence cardNumber) {
        mBinding.paymentCardOptionView.setCardNumber(cardNumber);
    }

    public void setCaption(CharSequence caption) {
        mBinding.paymentCardOptionView.setCaption(caption);
    }

    /**
     * The color goes through unchanged, unlike in PaymentOptionCardView, which resolves a resource
     * id first.
     */
    public void setCaptionColor(int color) {
        mBinding.paymentCardOptionView.setCaptionColor(color);
    }

    public void setExpiryDate(CharSequence expiryDate) {
        mBinding.paymentCardOptionView.setExpiryDate(expiryDate);
    }

    /**
     * Card system can be given either as a UiKitBankCardSystem value or as a string. Each goes to
     * the matching setter on the inner view.
     */
    public void setCardSystem(UiKitBankCardSystem cardSystem) {
        mBinding.paymentCardOptionView.setCardSystem(cardSystem);
    }

    public void setCardSystem(String cardSystem) {
        mBinding.paymentCardOptionView.setCardSystem(cardSystem);
    }
}
