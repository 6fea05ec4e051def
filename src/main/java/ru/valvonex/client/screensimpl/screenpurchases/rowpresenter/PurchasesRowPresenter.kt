/*
 * Binds one row of three poster slots from a PurchasesRow, where slot i shows purchases[i] and
 * stays laid out but invisible when the array is shorter. Each slot gets a click listener from
 * onClickListenerProvider, keyed by the row id and slot index. It also gets a content description
 * built from rowNumber and the index. Unbinding releases all three poster views.
 */
package ru.valvonex.client.screensimpl.screenpurchases.rowpresenter

import android.view.View

import androidx.core.view.isInvisible

import ru.valvonex.client.arch.uicomponent.rowpresenter.BaseRowPresenter
import ru.valvonex.client.screensimpl.screenpurchases.row.PurchasesRow
import ru.valvonex.screenpurchases.R
import ru.valvonex.screenpurchases.databinding.PurchasesRowLayoutBinding

internal class PurchasesRowPresenter(
    @JvmField val onClickListenerProvider: (rowId: Int, index: Int) -> View.OnClickListener,
) : BaseRowPresenter<PurchasesRowLayoutBinding, PurchasesRow>() {

    override fun getLayoutId(): Int = R.layout.purchases_row_layout

    override fun onBindViewHolder(binding: PurchasesRowLayoutBinding, row: PurchasesRow) {
        // getOrNull gives null past the array's end. For example, a two-item array leaves the
        // third slot invisible but still sized, so the first two keep their positions.
        row.purchases.getOrNull(0).let { itemState ->
            binding.firstPoster.apply {
                setItemState(itemState)
                posterContainer.isInvisible = itemState == null
                poster.apply {
                    setOnClickListener(onClickListenerProvider(row.id.toInt(), 0))
                    // Gives labels such as PurchasedItem_3_0 for rowNumber 3, slot 0; the label
                    // comes from position only, not from the item's content.
                    contentDescription = "PurchasedItem_${row.rowNumber}_0"
                    // Footer text and style are applied only when the slot has an item.
                    itemState?.let {
                        setFooter(it.footerText)
                        setFooterStyle(it.footerStyle)
                    }
                }
            }
        }
        row.purchases.getOrNull(1).let { itemState ->
            binding.secondPoster.apply {
                setItemState(itemState)
                posterContainer.isInvisible = itemState == null
                poster.apply {
                    setOnClickListener(onClickListenerProvider(row.id.toInt(), 1))
                    contentDescription = "PurchasedItem_${row.rowNumber}_1"
                    itemState?.let {
                        setFooter(it.footerText)
                        setFooterStyle(it.footerStyle)
                    }
                }
            }
        }
        row.purchases.getOrNull(2).let { itemState ->
            binding.thirdPoster.apply {
                setItemState(itemState)
                posterContainer.isInvisible = itemState == null
                poster.apply {
                    setOnClickListener(onClickListenerProvider(row.id.toInt(), 2))
                    contentDescription = "PurchasedItem_${row.rowNumber}_2"
                    itemState?.let {
                        setFooter(it.footerText)
                        setFooterStyle(it.footerStyle)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(binding: PurchasesRowLayoutBinding) = Unit

    override fun onUnbindRowViewHolder(binding: PurchasesRowLayoutBinding) {
        // All three slots are unbound, empty ones included, since bind calls setItemState on each
        // of them.
        binding.firstPoster.unbind()
        binding.secondPoster.unbind()
        binding.thirdPoster.unbind()
    }
}
