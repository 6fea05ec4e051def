package ru.valvonex.client.screensimpl.flow

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.models.content.NextVideo

/**
 * The next video found after the current one ended: the presenter opens it (onNextVideoEnded).
 */
internal class VideoEndedNextHandler(
    private val presenter: FlowScreenPresenter
) : Consumer<Any> {
    override fun accept(video: Any) {
        presenter.onNextVideoEnded(video as NextVideo)
    }
}
