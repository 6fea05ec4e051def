/*
 * Maps each SupportPhonesClickEvent to an Optional<SupportInfo>. It collects upstream through a
 * SupportPhonesMapCollector, which uses only the arrival of an event, not its contents.
 */
package ru.valvonex.client.screensimpl.help

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.help.event.SupportPhonesClickEvent
import ru.valvonex.models.support.SupportInfo
import ru.valvonex.tools.Optional

class SupportPhonesMapFlow(
    private val upstream: Flow<SupportPhonesClickEvent>,
    private val presenter: HelpScreenPresenter
) : Flow<Optional<SupportInfo>> {
    override suspend fun collect(collector: FlowCollector<Optional<SupportInfo>>) {
        // Each upstream event yields exactly one downstream emission.
        return upstream.collect(SupportPhonesMapCollector(collector, presenter))
    }
}
