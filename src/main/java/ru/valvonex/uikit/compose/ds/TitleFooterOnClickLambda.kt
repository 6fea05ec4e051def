/*
 * Wraps a no-argument callback; each invoke calls it exactly once.
 */
package ru.valvonex.uikit.compose.ds

private class TitleFooterOnClickLambda(private val onClickContextMenu: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClickContextMenu()
    }
}
