/*
 * Turns each upstream boolean into a new referral tile state whose visibility equals that boolean,
 * then emits it downstream.
 */
package ru.valvonex.client.screensimpl.profile

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.screen.state.ReferralProgramTileState

class ReferralTileCollector(private val collector: FlowCollector<@JvmSuppressWildcards ReferralProgramTileState>): FlowCollector<@JvmSuppressWildcards Boolean> {

    override suspend fun emit(value: Boolean) {
        ReferralProgramTileState()
                .apply { isVisible = value }
                .let { collector.emit(it) }
    }

}
