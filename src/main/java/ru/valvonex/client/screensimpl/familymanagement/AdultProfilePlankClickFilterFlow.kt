/*
 * Filters a source flow of adult profile plank click events against the presenter's isClickHandled
 * flag before collectors receive them.
 */
package ru.valvonex.client.screensimpl.familymanagement

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.familymanagement.event.FamilyManagementScreenEvents

class AdultProfilePlankClickFilterFlow(
    private val source: Flow<FamilyManagementScreenEvents.AdultProfilePlankClickEvent?>,
    private val presenter: FamilyManagementScreenPresenter
): Flow<FamilyManagementScreenEvents.AdultProfilePlankClickEvent?> {
    override suspend fun collect(collector: FlowCollector<FamilyManagementScreenEvents.AdultProfilePlankClickEvent?>) {
        // Each collect call subscribes to the source again with a new filtering collector, so the
        // flag is checked when each event is emitted.
        source.collect(AdultProfilePlankClickFilterCollector(collector, presenter))
    }
}
