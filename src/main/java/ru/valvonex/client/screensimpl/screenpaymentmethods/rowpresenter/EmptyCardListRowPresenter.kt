/*
 * Draws the row shown when the card list is empty by putting the row's title into the layout's
 * title view.
 */
package ru.valvonex.client.screensimpl.screenpaymentmethods.rowpresenter


import ru.valvonex.client.R
import androidx.databinding.ViewDataBinding
import androidx.leanback.widget.Row

import ru.valvonex.client.arch.uicomponent.rowpresenter.BaseRowPresenter
import ru.valvonex.client.screensimpl.screenpaymentmethods.row.EmptyCardListRow
import ru.valvonex.screenpaymentmethods.databinding.PaymentMethodsEmptyCardListRowLayoutBinding

class EmptyCardListRowPresenter : BaseRowPresenter<PaymentMethodsEmptyCardListRowLayoutBinding, EmptyCardListRow>() {

    override fun getLayoutId() = R.layout.payment_methods_empty_card_list_row_layout

    /**
     * Runs on each bind, so a reused view always shows the title of the row that is bound to it
     * now and replaces any earlier text.
     */
    override fun onBindViewHolder(binding: PaymentMethodsEmptyCardListRowLayoutBinding, row: EmptyCardListRow) {
        val rowBinding = binding as PaymentMethodsEmptyCardListRowLayoutBinding
        val emptyCardListRow = row as EmptyCardListRow
        rowBinding.title.text = emptyCardListRow.title
    }

    override fun onUnbindRowViewHolder(binding: PaymentMethodsEmptyCardListRowLayoutBinding) {
        val rowBinding = binding as PaymentMethodsEmptyCardListRowLayoutBinding
    }
}
