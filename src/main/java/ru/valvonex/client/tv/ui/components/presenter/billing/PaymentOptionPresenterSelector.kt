/*
 * Chooses one of two shared presenters for each payment item: type 2 goes to the card presenter
 * and any other type goes to the generic option presenter.
 */
package ru.valvonex.client.tv.ui.components.presenter.billing

import android.content.Context

import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector

import ru.valvonex.client.tv.presentation.model.billing.LocalPaymentModel

class PaymentOptionPresenterSelector(context: Context) : PresenterSelector() {
    val mPaymentOptionViewPresenter = PaymentOptionViewPresenter(context)
    val mPaymentCardOptionViewPresenter = PaymentCardOptionViewPresenter(context)

    /**
     * Both presenters are listed so Leanback knows every view type this selector can produce.
     */
    override fun getPresenters(): Array<Presenter> = arrayOf(mPaymentOptionViewPresenter, mPaymentCardOptionViewPresenter)

    override fun getPresenter(item: Any): Presenter {
        // Payment type 2 is a bank card
        return if ((item as LocalPaymentModel).mLocalPaymentType == 2) {
            mPaymentCardOptionViewPresenter
        } else {
            mPaymentOptionViewPresenter
        }
    }
}
