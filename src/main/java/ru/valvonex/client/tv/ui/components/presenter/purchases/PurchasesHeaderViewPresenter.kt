/*
 * Builds and fills header cards for a purchases list. onCreateView makes a card that cannot take
 * focus, and onBindViewHolder copies the icon, title and count from a LocalPurchasesHeaderModel
 * into it. onUnbindViewHolder leaves cleanup to the card's own unbind.
 */
package ru.valvonex.client.tv.ui.components.presenter.purchases

import android.content.Context
import android.view.ViewGroup

import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.client.tv.presentation.model.purchases.LocalPurchasesHeaderModel
import ru.valvonex.client.tv.ui.components.card.purchases.PurchasesHeaderCardView

class PurchasesHeaderViewPresenter(context: Context) : BaseCardPresenter<PurchasesHeaderCardView, Any>(context) {

    override fun onCreateView(): PurchasesHeaderCardView {
        return PurchasesHeaderCardView(context).apply {
            // With focus off, the header card can never receive D-pad focus.
            isFocusable = false
        }
    }

    override fun onBindViewHolder(view: ViewGroup, item: Any?) {
        // An item that is not a LocalPurchasesHeaderModel, null included, throws
        // ClassCastException here.
        val model = (item as LocalPurchasesHeaderModel)
        (view as PurchasesHeaderCardView).apply {
            setIcon(model.mIcon)
            setTitle(model.mTitle)
            setCount(model.mCount)
        }
    }

    override fun onUnbindViewHolder(view: ViewGroup) {
        (view as PurchasesHeaderCardView).unbind()
    }
}
