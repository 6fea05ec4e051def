/*
 * Click callback that calls renderer.onClick with its row position and item index 0.
 */
package ru.valvonex.pages.compose

internal class RowFirstItemClick(private val renderer: PagesBlockRenderer, private val rowPos: Int) : () -> Unit {
    override fun invoke() {
        renderer.onClick(rowPos, 0)
    }
}
