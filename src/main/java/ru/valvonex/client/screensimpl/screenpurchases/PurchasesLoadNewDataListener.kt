/*
 * Bridges a load-more trigger to the purchases screen: each request fires a LoadMoreScreenEvent
 * carrying the fixed item count and given offset.
 */
package ru.valvonex.client.screensimpl.screenpurchases

import ru.valvonex.client.arch.event.LoadMoreScreenEvent
import ru.valvonex.client.screens.RecyclerLoadNewDataChecker

internal class PurchasesLoadNewDataListener constructor(
    private val screen: PurchasesScreen, private val itemsCount: Int
) : RecyclerLoadNewDataChecker.LoadNewDataListener {
    override fun onLoadNewData(offset: Int) {
        screen.fireEvent(LoadMoreScreenEvent(itemsCount, offset))
    }
}
