/*
 * Maps a column to the last index from the current tabbed page, where tabbed columns come after
 * the fixed ones.
 */
package ru.valvonex.uikit.compose

internal class TabbedLastIndex(private val controller: DpadFocusController) : (Int) -> Int {
    override fun invoke(column: Int): Int {
        // With two fixed columns, column 3 reads tabbed entry 1, and any index out of range gives
        // 0.
        return controller.currentPageTabbed().lastIndices
            .getOrNull(column - controller.mFixedPage.lastIndices.size) ?: 0
    }
}
