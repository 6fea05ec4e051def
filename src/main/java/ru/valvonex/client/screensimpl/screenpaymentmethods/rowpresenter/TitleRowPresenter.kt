/*
 * Draws a title row by writing the row's title into the layout's title view on every bind.
 */
package ru.valvonex.client.screensimpl.screenpaymentmethods.rowpresenter


import ru.valvonex.client.R
import androidx.databinding.ViewDataBinding
import androidx.leanback.widget.Row

import ru.valvonex.client.arch.uicomponent.rowpresenter.BaseRowPresenter
import ru.valvonex.client.screensimpl.screenpaymentmethods.row.TitleRow
import ru.valvonex.screenpaymentmethods.databinding.PaymentMethodsTitleRowLayoutBinding

class TitleRowPresenter : BaseRowPresenter<PaymentMethodsTitleRowLayoutBinding, TitleRow>() {

    override fun getLayoutId() = R.layout.payment_methods_title_row_layout

    /**
     * A reused view holder gets the title of the row bound to it now, which overwrites the text
     * left by the row it showed before.
     */
    override fun onBindViewHolder(binding: PaymentMethodsTitleRowLayoutBinding, row: TitleRow) {
        val rowBinding = binding as PaymentMethodsTitleRowLayoutBinding
        val titleRow = row as TitleRow
        rowBinding.title.text = titleRow.title
    }

    override fun onCreateViewHolder(binding: PaymentMethodsTitleRowLayoutBinding) {
        val rowBinding = binding
    }

    override fun onUnbindRowViewHolder(binding: PaymentMethodsTitleRowLayoutBinding) {
        val rowBinding = binding as PaymentMethodsTitleRowLayoutBinding
    }
}
