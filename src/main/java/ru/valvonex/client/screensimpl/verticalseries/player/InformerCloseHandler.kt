/*
 * Forwards an informer close event's type and closing interaction unchanged to the presenter's
 * onInformerClose.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

internal class InformerCloseHandler(private val presenter: VerticalSeriesPlayerScreenPresenter) {

    fun handle(close: VerticalSeriesPlayerScreenEvents.InformerClose) {
        presenter.onInformerClose(close.informerType, close.closedBy)
    }
}
