/*
 * Turns fetched receipts into the list screen state. Each receipt becomes an item through
 * ReceiptItemStateFactory, with its id and poster URL set. Then exactly one of three outcomes
 * applies: an empty list shows the stub, appendPreloading adds a trailing preloader row, and
 * otherwise the state is marked as the last page.
 */
package ru.valvonex.client.screensimpl.receiptslist.factory

import ru.valvonex.client.screens.factory.ReceiptItemStateFactory
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.receipts.FnsReceipt
import ru.valvonex.models.screen.state.ReceiptItemState
import ru.valvonex.models.screen.state.ReceiptsListScreenState
import ru.valvonex.tools.StringResourceWrapper

object ReceiptsScreenStateFactory {

    fun create(
        receipts: Array<FnsReceipt>,
        appendPreloading: Boolean,
        stringResourceWrapper: StringResourceWrapper
    ): ReceiptsListScreenState {

        val state = ReceiptsListScreenState()

        val receiptList = mutableListOf<ReceiptItemState>()

        receipts.forEach {
            receiptList.add(
                ReceiptItemStateFactory.create(it, stringResourceWrapper).apply {
                    id = it.id
                    backgroundImageUrl = PosterUtils.getReceiptPosterUrl(it)
                }
            )
        }

        // Empty input wins over appendPreloading: no preloader row is added and isLastPage stays
        // unset.
        if (receiptList.isEmpty()) {
            state.showStub = true
        } else if (appendPreloading) {
            receiptList.add(ReceiptItemState().apply {
                id = -1L
                isPreloading = true
            })
        } else {
            // No preloading row means no further page follows.
            state.isLastPage = true
        }

        state.items = receiptList.toTypedArray()

        return state
    }

}
