/*
 * Handles a play/pause tap by posting action 0 of PresenterActionRunnable, the play/pause toggle,
 * to the UI thread.
 */
package ru.valvonex.client.screensimpl.flow

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.PlayPauseClickEvent
import ru.valvonex.utils.ThreadUtils

internal class PlayPauseClickEventHandler(
    private val presenter: FlowScreenPresenter,
) {

    suspend operator fun invoke(event: PlayPauseClickEvent) {
        ThreadUtils.runOnUiThread(PresenterActionRunnable(presenter, 0))
    }

}
