/*
 * Forwards adult profile plank click events, nulls included, to the wrapped collector only while
 * the presenter's isClickHandled flag is false.
 */
package ru.valvonex.client.screensimpl.familymanagement

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.familymanagement.event.FamilyManagementScreenEvents

class AdultProfilePlankClickFilterCollector(
    private val collector: FlowCollector<FamilyManagementScreenEvents.AdultProfilePlankClickEvent?>,
    private val presenter: FamilyManagementScreenPresenter
): FlowCollector<FamilyManagementScreenEvents.AdultProfilePlankClickEvent?> {
    override suspend fun emit(value: FamilyManagementScreenEvents.AdultProfilePlankClickEvent?) {
        // The flag is read again for each event, so events that arrive while it is true are
        // dropped rather than queued.
        if (!presenter.isClickHandled) {
            collector.emit(value)
        }
    }
}
