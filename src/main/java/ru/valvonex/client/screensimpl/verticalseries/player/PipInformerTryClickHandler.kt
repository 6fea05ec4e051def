/*
 * Treats a tap on the PiP informer as entering picture-in-picture, then closes the PIP informer as
 * closed by button.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

internal class PipInformerTryClickHandler(
    private val presenter: VerticalSeriesPlayerScreenPresenter
) {

    fun handle(event: VerticalSeriesPlayerScreenEvents.PipInformerTryClickEvent) {
        presenter.playerInformerProcessor.onPipEntered()
        presenter.onInformerClose(VerticalSeriesInformer.PIP, InteractionType.BUTTON)
    }
}
