/*
 * A screen-result callback that unsubscribes the held presenter from new series when the screen
 * returns, whatever it returns.
 */
package ru.valvonex.client.screensimpl.content

import ru.valvonex.client.arch.screen.ScreenResultCallback

class NewSeriesUnsubscribeResultCallback(val presenter: ContentScreenPresenter) : ScreenResultCallback {
    override fun onResult(`object`: Any?) {
        // Any result, including null, calls subscribeOnNewSeries(false).
        presenter.subscribeOnNewSeries(false)
    }

}
