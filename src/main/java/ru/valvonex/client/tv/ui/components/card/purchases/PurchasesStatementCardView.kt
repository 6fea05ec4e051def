/*
 * Wraps a single button in a card and sends its title through setTitle. unbind sets that title
 * back to null so a reused card starts blank.
 */
package ru.valvonex.client.tv.ui.components.card.purchases

import android.content.Context

import ru.valvonex.client.R
import ru.valvonex.client.appivi.databinding.CardViewPurchasesStatementBinding
import ru.valvonex.client.arch.uicomponent.card.BaseCardView

class PurchasesStatementCardView(context: Context) :
    BaseCardView<CardViewPurchasesStatementBinding>(context, 2, 0f, true) {

    override fun getLayoutID(): Int = R.layout.card_view_purchases_statement

    override fun unbind() {
        binding.button.setTitle(null)
    }

    fun setTitle(title: CharSequence?) {
        binding.button.setTitle(title)
    }

}
