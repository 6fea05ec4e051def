/*
 * Binds a PaymentMethodsSberPayCardState as a link entry on a single-column payment tile card. The
 * tile gets the Sber style, a fixed picture and the state's title, with no expiry date or payment
 * system. As in the other presenters, the notice line shows only when it has text.
 */
package ru.valvonex.client.screensimpl.screenpaymentmethods.cardpresenter

import android.content.Context
import android.view.ViewGroup
import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.client.screensimpl.screenpaymentmethods.cardview.PaymentTileCardView
import ru.valvonex.dskt.generated.organism.DsPaymentTile
import ru.valvonex.ext.ViewExtensions
import ru.valvonex.models.screen.state.paymentmethods.PaymentMethodsSberPayCardState
import ru.valvonex.tools.StringResourceWrapper
import javax.inject.Inject

class LinkSberPayCardPresenter @Inject constructor(
    context: Context,
    @JvmField val mStrings: StringResourceWrapper
) : BaseCardPresenter<PaymentTileCardView, PaymentMethodsSberPayCardState>(context) {
    override fun onCreateView(): PaymentTileCardView = PaymentTileCardView(context, COLUMN_COUNT_ONE, false)

    override fun onBindViewHolder(view: ViewGroup, model: Any?) {
        // The adapter binds this presenter's own cards and states only.
        val group = view as PaymentTileCardView
        val item = model as PaymentMethodsSberPayCardState
        (group.paymentTileContainer.parent as ViewGroup).clipChildren = false
        with(group.paymentTile) {
            // This is the only one of the four presenters that picks the Sber style; the other
            // three use Default.
            setStyleCriterion(DsPaymentTile.Style.Sber)
            setTypeCriterion(DsPaymentTile.Type.Mikari.Narrow)
            // The picture name comes from the companion constant, not from the state, so every
            // bound state shows the same picture.
            setPicture(PAYMENT_TILE_PICTURE_SBERPAY)
            setTitle(item.title)
        }
        with(group.paymentTileNotice) {
            text = item.notice
            // The text is set either way; a null or blank notice hides the line.
            ViewExtensions.setVisible(this, !item.notice.isNullOrBlank())
        }
    }

    companion object {
        private const val COLUMN_COUNT_ONE = 1
        private const val PAYMENT_TILE_PICTURE_SBERPAY = "sberPay"
    }
}
