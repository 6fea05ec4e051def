/*
 * Binds a saved bank card state to a single-column payment tile card. onCreateView builds the
 * card. onBindViewHolder fills the tile with the state's bank, title, expiry date and payment
 * system name, then shows the notice line only when it has text.
 */
package ru.valvonex.client.screensimpl.screenpaymentmethods.cardpresenter

import android.content.Context
import android.view.ViewGroup
import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.client.screensimpl.screenpaymentmethods.cardview.PaymentTileCardView
import ru.valvonex.dskt.generated.organism.DsPaymentTile
import ru.valvonex.models.screen.state.paymentmethods.PaymentMethodsBankCardState
import ru.valvonex.utils.ViewUtils
import javax.inject.Inject

class BankCardCardPresenter @Inject constructor(context: Context) : BaseCardPresenter<PaymentTileCardView, PaymentMethodsBankCardState>(context) {
    override fun onCreateView(): PaymentTileCardView = PaymentTileCardView(context, COLUMN_COUNT_ONE, false)

    override fun onBindViewHolder(view: ViewGroup, model: Any?) {
        // The adapter binds this presenter's own cards and states only.
        val group = view as PaymentTileCardView
        val item = model as PaymentMethodsBankCardState
        (group.paymentTileContainer.parent as ViewGroup).clipChildren = false
        with(group.paymentTile) {
            setStyleCriterion(DsPaymentTile.Style.Default)
            setTypeCriterion(DsPaymentTile.Type.Mikari.Narrow)
            setBankCard(
                bank = item.bank,
                title = item.title,
                expDate = item.expiryDate,
                description = item.psType?.name
            )
        }
        with(group.paymentTileNotice) {
            text = item.notice
            // The text is set in every case; a null, empty or whitespace-only notice such as "  "
            // hides the line.
            ViewUtils.setViewVisible(this, !item.notice.isNullOrBlank())
        }
    }

    companion object {
        private const val COLUMN_COUNT_ONE = 1
    }
}
