/*
 * Filters a source flow of child profile plank click events against the presenter's isClickHandled
 * flag before collectors receive them.
 */
package ru.valvonex.client.screensimpl.familymanagement

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.familymanagement.event.FamilyManagementScreenEvents

class ChildProfilePlankClickFilterFlow(
    private val source: Flow<FamilyManagementScreenEvents.ChildProfilePlankClickEvent?>,
    private val presenter: FamilyManagementScreenPresenter
): Flow<FamilyManagementScreenEvents.ChildProfilePlankClickEvent?> {
    override suspend fun collect(collector: FlowCollector<FamilyManagementScreenEvents.ChildProfilePlankClickEvent?>) {
        // Each collect call subscribes to the source again with a new filtering collector, so the
        // flag is checked when each event is emitted.
        source.collect(ChildProfilePlankClickFilterCollector(collector, presenter))
    }
}
