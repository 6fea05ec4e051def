/*
 * Receives the sampled triples and calls the delegate with the first and last item indices, but
 * only when the sampled current page equals this page and both indices are non-negative.
 */
package ru.valvonex.uikit.compose

import kotlinx.coroutines.flow.FlowCollector

internal class LazyStateExtensionsApplyPagerItemsVisibleChangedLogic22(
    private val pageNumber: Int,
    private val eventDelegate: (Int, Int) -> Unit
) : FlowCollector<Triple<Int, Int, Int>> {
    override suspend fun emit(value: Triple<Int, Int, Int>) {
        val (currentPage, firstItemNumber, lastItemNumber) = value
        // For example, the triple (2, -1, -1) or a triple from another page produces no call.
        if (currentPage == pageNumber && firstItemNumber >= 0 && lastItemNumber >= 0) {
            eventDelegate.invoke(firstItemNumber, lastItemNumber)
        }
    }
}
