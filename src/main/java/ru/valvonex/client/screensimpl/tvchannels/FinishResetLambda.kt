/*
 * Resets the presenter by calling reset(true) when invoked.
 */
package ru.valvonex.client.screensimpl.tvchannels

internal class FinishResetLambda(private val presenter: TvChannelScreenPresenter) {
    suspend operator fun invoke() {
        presenter.reset(true)
    }
}
