/*
 * Binds a fixed grid position to onSwipeButtonClick, so each invocation passes pos.
 */
package ru.valvonex.client.screensimpl.watchlater

internal class WatchLaterGridSwipeButtonClick(
    private val onSwipeButtonClick: (Int) -> Unit,
    private val pos: Int,
) : () -> Unit {
    override fun invoke(): Unit = onSwipeButtonClick(pos)
}
