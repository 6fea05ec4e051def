/*
 * Maps a column to the last index stored for it in the controller's fixed page.
 */
package ru.valvonex.uikit.compose

internal class FixedPageLastIndex(private val controller: DpadFocusController) : (Int) -> Int {
    override fun invoke(column: Int): Int {
        // A column past that list gives 0, e.g. column 3 when only two entries exist.
        return if (column < controller.mFixedPage.lastIndices.size) {
            controller.mFixedPage.lastIndices[column]
        } else {
            0
        }
    }
}
