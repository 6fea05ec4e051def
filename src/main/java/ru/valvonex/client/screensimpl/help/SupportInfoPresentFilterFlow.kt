/*
 * Filtering flow that passes on only present Optional<SupportInfo> values. It wraps the downstream
 * collector in a SupportInfoPresentFilterCollector.
 */
package ru.valvonex.client.screensimpl.help

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.support.SupportInfo
import ru.valvonex.tools.Optional

class SupportInfoPresentFilterFlow(private val upstream: Flow<Optional<SupportInfo>>) :
    Flow<Optional<SupportInfo>> {
    override suspend fun collect(collector: FlowCollector<Optional<SupportInfo>>) {
        // Each collect call re-collects upstream.
        return upstream.collect(SupportInfoPresentFilterCollector<Optional<SupportInfo>>(collector))
    }
}
