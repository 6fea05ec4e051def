package ru.valvonex.client.appcore.entity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import ru.valvonex.client.appcore.entity.model.TabBarContainerEvent

interface TabBarContainerController {
    fun showIfNeeded()
    fun dismiss(force: Boolean)
    /**
     * Returns the flows it made, and the caller collects them.
     */
    fun subscribeToContainerEvents(containerEventFlow: SharedFlow<TabBarContainerEvent>): List<Flow<*>>
}
