/*
 * Handles each teleport event. When the back flag is true, with null treated as false, it runs the
 * callback and closes the current screen, also closing the previous one if the navigator is in
 * player error. Every event, whether teleported back or not, emits an empty ScreenState
 * downstream.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.appcore.events.TeleportData
import ru.valvonex.models.screen.state.ScreenState

class TeleportedBackCollector(private val downstream: FlowCollector<ScreenState>,
                              private val onTeleportedBack: () -> Unit,
                              private val presenter: VerticalSeriesPlayerScreenPresenter) : FlowCollector<TeleportData> {
    override suspend fun emit(value: TeleportData) {
        if (value.isTeleportedBack == true) {
            onTeleportedBack()
            val navigator = presenter.navigationInteractor.mNavigator
            when {
                navigator.isInPlayerError -> navigator.closeCurrentWithPrevious()
                else -> navigator.closeCurrent()
            }
        }

        downstream.emit(ScreenState())
    }
}
