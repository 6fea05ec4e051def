/*
 * Maps an upstream boolean flow to referral tile states by routing each value through a
 * ReferralTileCollector created anew for each collection.
 */
package ru.valvonex.client.screensimpl.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.screen.state.ReferralProgramTileState

class ReferralTileFlow(private val upstream: Flow<Boolean>): Flow<@JvmSuppressWildcards ReferralProgramTileState> {

    override suspend fun collect(collector: FlowCollector<@JvmSuppressWildcards ReferralProgramTileState>) {
        ReferralTileCollector(collector)
                .let { upstream.collect(it) }
    }

}
