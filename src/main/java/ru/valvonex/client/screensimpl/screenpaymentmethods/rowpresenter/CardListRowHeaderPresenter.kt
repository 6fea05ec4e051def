/*
 * Draws the header of a card list row by copying the header item's name into the title view of its
 * binding.
 */
package ru.valvonex.client.screensimpl.screenpaymentmethods.rowpresenter

import androidx.databinding.ViewDataBinding

import ru.valvonex.client.arch.uicomponent.row.BaseHeaderItem
import ru.valvonex.client.arch.uicomponent.rowpresenter.BaseRowHeaderPresenter
import ru.valvonex.client.screensimpl.screenpaymentmethods.row.CardListRowHeader
import ru.valvonex.screenpaymentmethods.databinding.PaymentMethodsCardListRowHeaderBinding

class CardListRowHeaderPresenter : BaseRowHeaderPresenter<PaymentMethodsCardListRowHeaderBinding, CardListRowHeader>() {

    override fun getLayoutId() = 2131624441

    /**
     * Both casts throw if the binding or the item has another type. This presenter must therefore
     * only get CardListRowHeader items, bound to the matching header layout.
     */
    override fun onBindViewHolder(binding: ViewDataBinding, item: BaseHeaderItem) {
        val rowHeaderBinding = binding as PaymentMethodsCardListRowHeaderBinding
        val cardListRowHeader = item as CardListRowHeader
        rowHeaderBinding.title.text = cardListRowHeader.name
    }

    override fun onCreateViewHolder(binding: ViewDataBinding) {
        val rowHeaderBinding = binding as PaymentMethodsCardListRowHeaderBinding
    }

    override fun onUnbindRowViewHolder(binding: PaymentMethodsCardListRowHeaderBinding) {
        val rowHeaderBinding = binding as PaymentMethodsCardListRowHeaderBinding
    }
}
