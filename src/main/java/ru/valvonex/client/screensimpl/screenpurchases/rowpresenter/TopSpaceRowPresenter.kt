/*
 * Inflates the top-space layout for TopSpaceRow; the row has no fields, so bind and unbind do
 * nothing and the layout alone sets the space.
 */
package ru.valvonex.client.screensimpl.screenpurchases.rowpresenter

import ru.valvonex.client.arch.uicomponent.rowpresenter.BaseRowPresenter
import ru.valvonex.client.screensimpl.screenpurchases.row.TopSpaceRow
import ru.valvonex.screenpurchases.R
import ru.valvonex.screenpurchases.databinding.PurchasesTopSpaceLayoutBinding

internal class TopSpaceRowPresenter : BaseRowPresenter<PurchasesTopSpaceLayoutBinding, TopSpaceRow>() {

    override fun getLayoutId(): Int = R.layout.purchases_top_space_layout

    override fun onBindViewHolder(binding: PurchasesTopSpaceLayoutBinding, row: TopSpaceRow) = Unit

    override fun onUnbindRowViewHolder(binding: PurchasesTopSpaceLayoutBinding) = Unit
}
