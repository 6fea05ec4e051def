/*
 * Row for one line of purchase posters, holding its position number and the purchase states that
 * fill its slots; the presenter shows at most the first three.
 */
package ru.valvonex.client.screensimpl.screenpurchases.row

import ru.valvonex.client.arch.uicomponent.row.BaseRow
import ru.valvonex.models.screen.state.PurchaseItemState

internal class PurchasesRow : BaseRow() {
    @JvmField
    var rowNumber: Int = 0
    @JvmField
    var purchases: Array<PurchaseItemState> = emptyArray()

    /**
     * Equality and hash use only the array contents, so two rows with the same purchases match
     * even if rowNumber or the base row's id differ.
     */
    override fun equals(other: Any?): Boolean {
        return other is PurchasesRow && purchases.contentEquals(other.purchases)
    }

    override fun hashCode(): Int {
        return purchases.contentHashCode()
    }
}
