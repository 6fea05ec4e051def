/*
 * Filters a choose-event flow lazily: each collection starts the source and routes its values
 * through ChooseEventFilterCollector, so only positions below 5 pass.
 */
package ru.valvonex.client.screensimpl.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.profile.events.ProfileChooseEvent

class ChooseEventFilterFlow(
    private val source: Flow<ProfileChooseEvent>
) : Flow<ProfileChooseEvent> {

    override suspend fun collect(collector: FlowCollector<ProfileChooseEvent>) {
        source.collect(ChooseEventFilterCollector(collector))
    }
}
