/*
 * Implements a no-argument function whose invoke does nothing and never reads presenter.
 */
package ru.valvonex.client.screensimpl.flow

internal class FlowScreenPresenterSubscribeToScreenEvents20Lambda21(private val presenter: FlowScreenPresenter): () -> Unit {
    override operator fun invoke(){
    }
}
