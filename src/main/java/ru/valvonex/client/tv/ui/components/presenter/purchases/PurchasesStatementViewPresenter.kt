/*
 * Creates and binds statement cards for a purchases list, where the model's title decides whether
 * the card offers a button. A non-null mTitle sets the text, shows binding.button and makes the
 * card focusable. A null mTitle clears the text, hides the button and removes focus.
 */
package ru.valvonex.client.tv.ui.components.presenter.purchases

import android.content.Context
import android.view.ViewGroup

import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.client.tv.presentation.model.purchases.LocalPurchasesStatementModel
import ru.valvonex.client.tv.ui.components.card.purchases.PurchasesStatementCardView
import ru.valvonex.utils.ViewUtils

class PurchasesStatementViewPresenter(context: Context) : BaseCardPresenter<PurchasesStatementCardView, Any>(context) {

    override fun onCreateView(): PurchasesStatementCardView {
        return PurchasesStatementCardView(context)
    }

    override fun onBindViewHolder(view: ViewGroup, item: Any?) {
        val model = (item as LocalPurchasesStatementModel)
        (view as PurchasesStatementCardView).apply {
            // Both branches set the title, button visibility and focusability together, so a
            // reused card bound to a null title never keeps an earlier title, button or focus.
            if (model.mTitle != null) {
                setTitle(model.mTitle)
                ViewUtils.setViewVisible(binding.button, true)
                isFocusable = true
            } else {
                setTitle(null)
                ViewUtils.setViewVisible(binding.button, false)
                isFocusable = false
            }
        }
    }
}
