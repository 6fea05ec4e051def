/*
 * Forwards player states downstream only when the controller reports their unique id as the target
 * holder, with no other check on the state.
 */
package ru.valvonex.client.screensimpl.contentcard

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.screen.state.contentcard.TrailerPlayerState

class PlayerStateFilterCollector(
    private val downstream: FlowCollector<TrailerPlayerState>,
    private val controller: TrailerViewController,
) : FlowCollector<TrailerPlayerState> {

    override suspend fun emit(value: TrailerPlayerState) {
        if (controller.isTargetHolder(value.uniqueId)) {
            downstream.emit(value)
        }
    }
}
