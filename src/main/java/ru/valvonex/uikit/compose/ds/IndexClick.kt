/*
 * Turns an index callback into a no-argument click handler.
 */
package ru.valvonex.uikit.compose.ds

internal class IndexClick(private val onClick: (Int) -> Unit, private val index: Int) : () -> Unit {
    /**
     * Every call passes the same stored index.
     */
    override fun invoke() = onClick(index)
}
