package ru.valvonex.client.screensimpl.verticalseries.player

/**
 * Wraps presenter.showOverlay with a fixed show flag so it can be run later.
 */
internal class OverlayVersionLambda(
    private val presenter: VerticalSeriesPlayerScreenPresenter,
    private val show: Boolean,
) : () -> Unit {
    override fun invoke() {
        presenter.showOverlay(show)
    }
}
