/*
 * Reports a row title click by calling renderer.onRowTitleClick with this row's position.
 */
package ru.valvonex.pages.compose

internal class RowTitleClickHandler(
    private val renderer: PagesBlockRenderer,
    private val rowPos: Int,
) : () -> Unit {
    override fun invoke() {
        renderer.onRowTitleClick.invoke(rowPos)
    }
}
