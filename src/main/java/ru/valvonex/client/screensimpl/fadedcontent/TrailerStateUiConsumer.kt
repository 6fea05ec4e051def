/*
 * Passes each trailer state to the presenter's setupTrailer on the UI thread, whatever thread
 * emitted the state.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.models.screen.state.TrailerState
import ru.valvonex.utils.ThreadUtils

internal class TrailerStateUiConsumer(
    private val presenter: FadingContentScreenPresenter
) : Consumer<TrailerState> {
    override fun accept(trailerState: TrailerState) {
        ThreadUtils.runOnUiThread { presenter.setupTrailer(trailerState) }
    }
}
