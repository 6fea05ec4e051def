/*
 * Receives a seek event and hands it to the presenter's onFlowSeek, posted through ThreadUtils to
 * run on the UI thread.
 */
package ru.valvonex.client.screensimpl.flow

import ru.valvonex.client.screensimpl.flow.event.FlowSeekEvent
import ru.valvonex.utils.ThreadUtils

internal class FlowScreenPresenterSubscribeToScreenEvents21(private val presenter: FlowScreenPresenter) {
    operator fun invoke(screenEvent: FlowSeekEvent){
        ThreadUtils.runOnUiThread { presenter.onFlowSeek(screenEvent) }
    }
}
