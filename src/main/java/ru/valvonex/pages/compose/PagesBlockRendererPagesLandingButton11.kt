/*
 * Click callback that reports a landing-button tap to renderer.onClick with rowPos and a fixed 0.
 */
package ru.valvonex.pages.compose

private class PagesBlockRendererPagesLandingButton11(
    private val renderer: PagesBlockRenderer,
    private val rowPos: Int,
) : Function0<Unit> {
    override fun invoke() {
        renderer.onClick(rowPos, 0)
    }
}
