/*
 * Wraps an upstream BinderState flow and re-emits only the values equal to the given state,
 * dropping all others. Each collect starts a fresh collection of the upstream flow.
 */
package ru.evlatix.services.partner.token.api.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.evlatix.common.binderhelper.entities.BinderState

internal class BinderStateFilteredFlow(private val flow: Flow<BinderState>, private val state: BinderState) : Flow<BinderState> {
    override suspend fun collect(collector: FlowCollector<BinderState>) {
        flow.collect { resultState ->
            if (resultState == state) {
                collector.emit(resultState)
            }
        }
    }
}
