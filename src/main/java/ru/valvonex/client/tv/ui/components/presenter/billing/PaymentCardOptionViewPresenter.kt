/*
 * Binds a LocalPaymentModel that describes a saved bank card onto a PaymentCardOptionCardView, and
 * clears its text fields when the view is released for reuse.
 */
package ru.valvonex.client.tv.ui.components.presenter.billing

import android.content.Context
import android.view.ViewGroup

import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.client.tv.presentation.model.billing.LocalPaymentModel
import ru.valvonex.client.tv.ui.components.card.billing.PaymentCardOptionCardView

class PaymentCardOptionViewPresenter(context: Context) : BaseCardPresenter<PaymentCardOptionCardView, Any>(context) {
    override fun onCreateView() = PaymentCardOptionCardView(context)

    override fun onBindViewHolder(view: ViewGroup, `object`: Any?) {
        // Both casts throw ClassCastException if the item or view is of another type, so this
        // presenter must receive only LocalPaymentModel items.
        `object` as LocalPaymentModel
        view as PaymentCardOptionCardView

        view.setBank(`object`.mBank)
        view.setCardNumber(`object`.mCardNumber)
        view.setExpiryDate(`object`.mExpiryDate)
        view.setCaption(`object`.mCaption)
        view.setCardSystem(`object`.mCardSystem)

        // A color of 0 means unset, so the setter is skipped and the view keeps the color it
        // already has.
        if (`object`.mCaptionColor != 0) {
            view.setCaptionColor(`object`.mCaptionColor)
        }
        if (`object`.mExpiryDateColor != 0) {
            view.setExpiryDateColor(`object`.mExpiryDateColor)
        }
    }

    override fun onUnbindViewHolder(view: ViewGroup) {
        view as PaymentCardOptionCardView

        view.setBank(null)
        view.setCardNumber(null)
        view.setExpiryDate(null)
        view.setCaption(null)
    }
}
