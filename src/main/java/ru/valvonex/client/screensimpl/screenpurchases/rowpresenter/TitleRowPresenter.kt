/*
 * Shows a section heading. The view holder's root is made non-focusable once, at creation. Each
 * bind copies the row's title into the text view.
 */
package ru.valvonex.client.screensimpl.screenpurchases.rowpresenter

import ru.valvonex.client.arch.uicomponent.rowpresenter.BaseRowPresenter
import ru.valvonex.client.screensimpl.screenpurchases.row.TitleRow
import ru.valvonex.screenpurchases.R
import ru.valvonex.screenpurchases.databinding.PurchasesTitleRowLayoutBinding

internal class TitleRowPresenter : BaseRowPresenter<PurchasesTitleRowLayoutBinding, TitleRow>() {

    override fun getLayoutId(): Int = R.layout.purchases_title_row_layout

    override fun onBindViewHolder(binding: PurchasesTitleRowLayoutBinding, row: TitleRow) {
        binding.title.text = row.title
    }

    override fun onUnbindRowViewHolder(binding: PurchasesTitleRowLayoutBinding) = Unit

    override fun onCreateViewHolder(binding: PurchasesTitleRowLayoutBinding) {
        // This lets focus navigation pass over the heading; no click listener is set on it.
        binding.root.isFocusable = false
    }
}
