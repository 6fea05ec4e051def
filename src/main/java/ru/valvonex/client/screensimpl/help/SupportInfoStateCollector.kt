/*
 * Adapts a SupportInfo collector chain: each SupportInfo is converted with SupportInfoStateFactory
 * and passed on to the wrapped SupportInfoState collector.
 */
package ru.valvonex.client.screensimpl.help

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.factory.SupportInfoStateFactory
import ru.valvonex.models.screen.state.SupportInfoState
import ru.valvonex.models.support.SupportInfo

public class SupportInfoStateCollector(private val downstream: FlowCollector<SupportInfoState>) :
    FlowCollector<SupportInfo> {

    override suspend fun emit(value: SupportInfo) {
        // Every value is forwarded one-to-one, with none skipped or batched.
        this.downstream.emit(value = SupportInfoStateFactory.create(value))
    }
}
