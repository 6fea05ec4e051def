/*
 * Gates "Add account" plank clicks on the presenter's isClickHandled flag. Each upstream value is
 * cast to the click event and passed to the wrapped collector only while no click is marked as
 * handled.
 */
package ru.valvonex.client.screensimpl.familymanagement

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.familymanagement.event.FamilyManagementScreenEvents

/**
 * Collector для предотвращения множественных обработок нажатия на "Добавить счет".
 */
internal class AddAccountPlankClickCollector(
    private val collector: FlowCollector<FamilyManagementScreenEvents.AddAccountPlankClickEvent>,
    private val presenter: FamilyManagementScreenPresenter,
) : FlowCollector<Any?> {

    /**
     * Upstream must emit only AddAccountPlankClickEvent, because null or any other value makes the
     * cast throw.
     */
    override suspend fun emit(value: Any?) {
        (value as FamilyManagementScreenEvents.AddAccountPlankClickEvent)
        presenter.run { if (!isClickHandled) collector.emit(value) }
    }
}
