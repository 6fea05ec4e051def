/*
 * Shows the static empty-purchases layout; EmptyRow carries no data, so binding and unbinding do
 * nothing and the layout's own content is all that appears.
 */
package ru.valvonex.client.screensimpl.screenpurchases.rowpresenter

import ru.valvonex.client.arch.uicomponent.rowpresenter.BaseRowPresenter
import ru.valvonex.client.screensimpl.screenpurchases.row.EmptyRow
import ru.valvonex.screenpurchases.R
import ru.valvonex.screenpurchases.databinding.PurchasesEmptyLayoutBinding

internal class EmptyRowPresenter : BaseRowPresenter<PurchasesEmptyLayoutBinding, EmptyRow>() {

    override fun getLayoutId(): Int = R.layout.purchases_empty_layout

    override fun onBindViewHolder(binding: PurchasesEmptyLayoutBinding, row: EmptyRow) = Unit

    override fun onUnbindRowViewHolder(binding: PurchasesEmptyLayoutBinding) = Unit
}
