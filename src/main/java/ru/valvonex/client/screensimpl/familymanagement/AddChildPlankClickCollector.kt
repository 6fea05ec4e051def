/*
 * Gates "Add child" plank clicks on the presenter's isClickHandled flag. Each upstream value is
 * cast to the click event and passed to the wrapped collector only while no click is marked as
 * handled.
 */
package ru.valvonex.client.screensimpl.familymanagement

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.familymanagement.event.FamilyManagementScreenEvents

/**
 * Collector для предотвращения множественных обработок нажатия на "Добавить ребенка".
 */
internal class AddChildPlankClickCollector(
    private val collector: FlowCollector<FamilyManagementScreenEvents.AddChildPlankClickEvent>,
    private val presenter: FamilyManagementScreenPresenter,
) : FlowCollector<Any?> {

    /**
     * Upstream must emit only AddChildPlankClickEvent, because null or any other value makes the
     * cast throw.
     */
    override suspend fun emit(value: Any?) {
        (value as FamilyManagementScreenEvents.AddChildPlankClickEvent)
        presenter.run { if (!isClickHandled) collector.emit(value) }
    }
}
