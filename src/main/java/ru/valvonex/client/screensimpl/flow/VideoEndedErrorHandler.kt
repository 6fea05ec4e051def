/*
 * On any next-video load error, fires a video-end state with flag true and the presenter's current
 * index.
 */
package ru.valvonex.client.screensimpl.flow

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.models.screen.state.FlowVideoEndState

internal class VideoEndedErrorHandler(
    private val presenter: FlowScreenPresenter
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        presenter.fireState(FlowVideoEndState(true, presenter.mCurrentIndex))
    }
}
