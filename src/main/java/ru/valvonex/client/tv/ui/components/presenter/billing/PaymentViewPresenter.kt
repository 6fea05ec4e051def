/*
 * Binds a payment-method model to a payment tile card. It uses one of two layouts: a saved bank
 * card when the model has an account, or a selectable payment method with a picture or icon and a
 * title. Both paths then fill the notice line and set whether the card is enabled.
 */
package ru.valvonex.client.tv.ui.components.presenter.billing

import android.content.Context
import android.view.View
import android.view.ViewGroup
import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.client.tv.presentation.model.billing.LocalPaymentModel
import ru.valvonex.client.tv.ui.components.card.billing.PaymentTileCardView
import ru.valvonex.dskt.generated.organism.DsPaymentTile
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.utils.ViewUtils

class PaymentViewPresenter(context: Context?) :
    BaseCardPresenter<PaymentTileCardView, LocalPaymentModel>(context!!) {

    /**
     * Every payment tile is created with column count 1 and false for the third option, so all
     * cards from this presenter share one layout.
     */
    override fun onCreateView(): PaymentTileCardView = PaymentTileCardView(context, 1, false)

    @Suppress("KotlinConstantConditions")
    override fun onBindViewHolder(viewHolder: ViewGroup, item: Any?) {
        val model = item as LocalPaymentModel
        val paymentTileCardView = viewHolder as PaymentTileCardView
        // Let the tile draw outside its container's parent bounds
        (paymentTileCardView.paymentTileContainer.parent as ViewGroup).clipChildren = false
        // A non-null account means an already linked card, so the tile shows bank, number and
        // expiry instead of a title.
        if (model.psAccount != null) {
            paymentTileCardView.contentDescription =
                model.psMethod?.name.toString().lowercase()
            with(paymentTileCardView.paymentTile) {
                setStyleCriterion(DsPaymentTile.Style.Default)
                setTypeCriterion(DsPaymentTile.Type.Mikari.Narrow)
                setBankCard(
                    model.bank,
                    model.cardNumber,
                    model.expiryDate,
                    model.psType?.name
                )
            }
        } else {
            val psMethod = model.psMethod
            // The "_new" suffix sets adding a card or SberPay apart from a saved one. For example,
            // CARD gives "card_new", while any other method gives just its lowercased name.
            paymentTileCardView.contentDescription = when(psMethod) {
                PsMethod.CARD -> "${psMethod.name}_new"
                PsMethod.SBERPAY -> "${psMethod.name}_new"
                else -> psMethod?.name.toString()
            }.lowercase()
            with(paymentTileCardView.paymentTile) {
                setStyleCriterion(when (psMethod) {
                    PsMethod.SBERPAY -> DsPaymentTile.Style.Sber
                    else -> DsPaymentTile.Style.Default
                })
                setTypeCriterion(DsPaymentTile.Type.Mikari.Narrow)
                // A picture wins over an icon. If both are blank, neither setter is called.
                if (!model.pictureName.isNullOrBlank()) {
                    setPicture(model.pictureName)
                } else if (!model.iconName.isNullOrBlank()) {
                    setIcon(model.iconName)
                }
                setTitle(model.title)
            }
        }
        paymentTileCardView.paymentTileNotice.text = model.notice
        // The notice is visible only when it has text, and View.INVISIBLE is passed as the other
        // state.
        ViewUtils.setViewVisible(paymentTileCardView.paymentTileNotice, View.INVISIBLE, !model.notice.isNullOrBlank())
        paymentTileCardView.isEnabled = model.isEnabled
        // Focusability follows enabled, so disabled tiles cannot take D-pad focus and are skipped
        // when moving through the list.
        paymentTileCardView.isFocusable = model.isEnabled
    }
}
