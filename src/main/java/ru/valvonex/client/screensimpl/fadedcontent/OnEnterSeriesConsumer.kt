/*
 * On each Int emission, asks the presenter to subscribe on new series; the emitted number is
 * unused.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Consumer

internal class OnEnterSeriesConsumer(
    private val presenter: FadingContentScreenPresenter
) : Consumer<Int> {
    override fun accept(integer: Int) {
        presenter.subscribeOnNewSeries()
    }
}
