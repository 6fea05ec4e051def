/*
 * Binds a bank card state as an entry for linking a card, on a single-column payment tile card.
 * The tile gets a fixed icon and the state's title instead of bank, expiry and payment system
 * details. The notice line shows only when it has text.
 */
package ru.valvonex.client.screensimpl.screenpaymentmethods.cardpresenter

import android.content.Context
import android.view.ViewGroup
import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.client.screensimpl.screenpaymentmethods.cardview.PaymentTileCardView
import ru.valvonex.dskt.generated.organism.DsPaymentTile
import ru.valvonex.ext.ViewExtensions
import ru.valvonex.models.screen.state.paymentmethods.PaymentMethodsBankCardState
import ru.valvonex.tools.StringResourceWrapper
import javax.inject.Inject

class LinkBankCardCardPresenter @Inject constructor(
    context: Context,
    @JvmField val mStrings: StringResourceWrapper
) : BaseCardPresenter<PaymentTileCardView, PaymentMethodsBankCardState>(context) {
    override fun onCreateView(): PaymentTileCardView =  PaymentTileCardView(context, COLUMN_COUNT_ONE, false)

    override fun onBindViewHolder(view: ViewGroup, model: Any?) {
        // The adapter binds this presenter's own cards and states only.
        val group = view as PaymentTileCardView
        val item = model as PaymentMethodsBankCardState
        (group.paymentTileContainer.parent as ViewGroup).clipChildren = false
        with(group.paymentTile) {
            setStyleCriterion(DsPaymentTile.Style.Default)
            setTypeCriterion(DsPaymentTile.Type.Mikari.Narrow)
            // The icon name is fixed, so every bound state shows the same icon whatever its bank.
            setIcon("card_20")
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
    }
}
