/*
 * Wraps an upstream flow so that each value is routed through AddChildPlankClickCollector. The
 * flow yields only add-child clicks that arrive while the presenter's isClickHandled is false.
 */
package ru.valvonex.client.screensimpl.familymanagement

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.familymanagement.event.FamilyManagementScreenEvents

/**
 * Delegating flow for [AddChildPlankClickCollector]
 */
internal class AddChildPlankClickFlow<out T>(
    private val upstream: Flow<T>,
    private val presenter: FamilyManagementScreenPresenter,
) : Flow<FamilyManagementScreenEvents.AddChildPlankClickEvent> {

    override suspend fun collect(collector: FlowCollector<FamilyManagementScreenEvents.AddChildPlankClickEvent>) {
        // Each collect call gets its own collector, but all of them share the presenter's flag.
        upstream.collect(AddChildPlankClickCollector(collector, presenter))
    }
}
