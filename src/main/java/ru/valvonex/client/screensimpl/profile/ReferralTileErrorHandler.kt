/*
 * For any error passed in, emits a newly constructed referral tile state with its default fields.
 */
package ru.valvonex.client.screensimpl.profile

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.screen.state.ReferralProgramTileState

class ReferralTileErrorHandler {

    suspend operator fun invoke(collector: FlowCollector<@JvmSuppressWildcards ReferralProgramTileState>, e: Throwable) {
        ReferralProgramTileState()
                .let { collector.emit(it) }
    }

}
