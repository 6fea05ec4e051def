/*
 * Holds one container event and emits it into the controller's tabBarContainerEventsFlow on each
 * send call.
 */
package ru.valvonex.client.controller

import ru.valvonex.client.appcore.entity.model.TabBarContainerEvent

internal class ContainerEventSender(
    private val controller: ComposeNavigationViewController,
    private val event: TabBarContainerEvent,
) {
    suspend fun send() {
        controller.tabBarContainerEventsFlow.emit(event)
    }
}
