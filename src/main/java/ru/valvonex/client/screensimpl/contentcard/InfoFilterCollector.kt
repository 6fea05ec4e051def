/*
 * Forwards trailer info states downstream only when the controller reports their unique id as its
 * target holder; other states are silently dropped.
 */
package ru.valvonex.client.screensimpl.contentcard

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.screen.state.contentcard.TrailerInfoState

class InfoFilterCollector(
    private val downstream: FlowCollector<TrailerInfoState>,
    private val controller: TrailerViewController,
) : FlowCollector<TrailerInfoState> {

    override suspend fun emit(value: TrailerInfoState) {
        if (controller.isTargetHolder(value.uniqueId)) {
            downstream.emit(value)
        }
    }
}
