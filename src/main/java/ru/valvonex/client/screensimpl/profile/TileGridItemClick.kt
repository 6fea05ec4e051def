/*
 * Binds a tile index to a shared tile click callback, giving each tile its own parameterless click
 * handler.
 */
package ru.valvonex.client.screensimpl.profile

internal class TileGridItemClick(
    private val onTileClick: (Int) -> Unit,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        onTileClick(index)
    }
}
