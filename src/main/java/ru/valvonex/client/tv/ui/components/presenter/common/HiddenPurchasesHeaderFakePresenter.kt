/*
 * Renders a non-focusable purchases header card whose height comes from the constructor and is
 * applied on each bind. The model is only type-checked.
 */
package ru.valvonex.client.tv.ui.components.presenter.common

import android.content.Context
import android.view.ViewGroup

import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.client.tv.presentation.model.common.FakeHiddenPurchasesHeaderModel
import ru.valvonex.client.tv.ui.components.card.purchases.PurchasesHeaderCardView

class HiddenPurchasesHeaderFakePresenter(
    context: Context,
    val height: Int
) : BaseCardPresenter<PurchasesHeaderCardView, FakeHiddenPurchasesHeaderModel>(context) {

    override fun onCreateView(): PurchasesHeaderCardView {
        return PurchasesHeaderCardView(context).also {
            // Because the card is not focusable, focus navigation moves past this header.
            it.setFocusable(false)
        }
    }

    override fun onBindViewHolder(view: ViewGroup, `object`: Any?) {
        // Throws ClassCastException for any other item type.
        `object` as FakeHiddenPurchasesHeaderModel
        view as PurchasesHeaderCardView
        // The same height is reapplied on every bind, so every reused view ends up the same
        // height.
        view.setLayoutHeight(height)
    }

    override fun onUnbindViewHolder(view: ViewGroup) {
        (view as PurchasesHeaderCardView).unbind()
    }
}
