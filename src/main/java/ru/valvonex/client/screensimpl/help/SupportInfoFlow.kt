/*
 * Exposes an Optional<SupportInfo> flow as a plain SupportInfo flow. Each collect starts a new
 * upstream collection through OptionalUnwrappingCollector and adds no buffering.
 */
package ru.valvonex.client.screensimpl.help

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.support.SupportInfo
import ru.valvonex.tools.Optional

internal class SupportInfoFlow(
    private val upstream: Flow<Optional<SupportInfo>>,
) : Flow<SupportInfo> {

    override suspend fun collect(collector: FlowCollector<SupportInfo>) {
        upstream.collect(OptionalUnwrappingCollector(collector))
    }
}
