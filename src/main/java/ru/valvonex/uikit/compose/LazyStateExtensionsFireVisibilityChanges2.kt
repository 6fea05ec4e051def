/*
 * Turns a visible (first, last) pair into an item range and forwards it to the delegate. Pairs
 * where either number is negative are skipped.
 */
package ru.valvonex.uikit.compose

import kotlinx.coroutines.flow.FlowCollector

internal class LazyStateExtensionsFireVisibilityChanges2(
    private val columns: Int?,
    private val eventDelegate: (Int, Int) -> Unit
) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        var (firstItemNumber, lastItemNumber) = value
        if (firstItemNumber >= 0 && lastItemNumber >= 0) {
            // With known columns the numbers are rows and get turned into item indices
            columns?.let {
                // Example with 3 columns and rows 2 to 4: first becomes 6 and last becomes (4 + 1)
                // * 3 - 1 = 14, so the range covers every item of the last row.
                firstItemNumber *= columns
                lastItemNumber++
                lastItemNumber *= columns
                lastItemNumber--
                eventDelegate.invoke(firstItemNumber, lastItemNumber)
            } ?: run {
                // With no column count, the pair is forwarded unchanged.
                eventDelegate.invoke(firstItemNumber, lastItemNumber)
            }
        }
    }
}
