/*
 * Keeps the abzats visibility in step with maintenance status events, collecting them for as long
 * as the calling coroutine runs.
 */
package ru.valvonex.client.controller

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.MaintenanceStatusChangedEvent

/**
 * Subscribes to maintenance status changes and updates [ComposeNavigationViewController.isAbzatsVisible].
 */
internal class MaintenanceStatusSubscriber(
    private val controller: ComposeNavigationViewController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.appStatesGraph
            .eventsOfTypeWithData(AppStatesGraph.Type.MAINTENANCE_STATUS_CHANGED, MaintenanceStatusChangedEvent::class.java)
            .asFlow()
            .collect { isAvailable ->
                controller.isAbzatsVisible.value = isAvailable
                // This runs after the flag is written, so the rebuilt items see the new
                // visibility.
                controller.updateItems()
            }
    }
}
