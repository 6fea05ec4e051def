/*
 * Binds a saved PaymentMethodsSberPayCardState as a bank card tile in the same way as
 * BankCardCardPresenter. The one difference is that the bank argument is a fixed constant rather
 * than a value read from the state. Title, expiry date and payment system name still come from the
 * state, and the notice line shows only when it has text.
 */
package ru.valvonex.client.screensimpl.screenpaymentmethods.cardpresenter

import android.content.Context
import android.view.ViewGroup
import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.client.screensimpl.screenpaymentmethods.cardview.PaymentTileCardView
import ru.valvonex.dskt.generated.organism.DsPaymentTile
import ru.valvonex.models.screen.state.paymentmethods.PaymentMethodsSberPayCardState
import ru.valvonex.utils.ViewUtils
import javax.inject.Inject

class SberPayCardPresenter @Inject constructor(context: Context) : BaseCardPresenter<PaymentTileCardView, PaymentMethodsSberPayCardState>(context) {
    override fun onCreateView(): PaymentTileCardView = PaymentTileCardView(context, COLUMN_COUNT_ONE, false)

    override fun onBindViewHolder(view: ViewGroup, model: Any?) {
        // The adapter binds this presenter's own cards and states only.
        val group = view as PaymentTileCardView
        val item = model as PaymentMethodsSberPayCardState
        (group.paymentTileContainer.parent as ViewGroup).clipChildren = false
        with(group.paymentTile) {
            setStyleCriterion(DsPaymentTile.Style.Default)
            setTypeCriterion(DsPaymentTile.Type.Mikari.Narrow)
            setBankCard(
                bank = PAYMENT_TILE_PICTURE_SBERPAY,
                title = item.title,
                expDate = item.expiryDate,
                description = item.psType?.name
            )
        }
        with(group.paymentTileNotice) {
            text = item.notice
            // The text is set either way; a null or blank notice hides the line.
            ViewUtils.setViewVisible(this, !item.notice.isNullOrBlank())
        }
    }

    companion object {
        private const val COLUMN_COUNT_ONE = 1
        /**
         * Here it is passed as the bank argument of setBankCard, not to setPicture as in the link
         * presenter.
         */
        private const val PAYMENT_TILE_PICTURE_SBERPAY = "sberpay"
    }
}
