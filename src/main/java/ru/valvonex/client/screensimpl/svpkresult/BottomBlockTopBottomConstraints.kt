/*
 * Attaches an element to the parent top. On tablet collection screens it is pinned to the end and
 * stretched from top to bottom, and otherwise it is centred horizontally with no bottom link.
 */
package ru.valvonex.client.screensimpl.svpkresult

import androidx.constraintlayout.compose.ConstrainScope

private class BottomBlockTopBottomConstraints(
    private val isCollectionScreen: Boolean,
    private val isTablet: Boolean
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            if (isCollectionScreen && isTablet) {
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            } else {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        }
    }
}
