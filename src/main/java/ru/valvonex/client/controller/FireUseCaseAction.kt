/*
 * Copies each state the use case flow emits into the shared TabBarContainerStateProvider, the
 * latest overwriting earlier ones.
 */
package ru.valvonex.client.controller

import kotlinx.coroutines.flow.Flow
import ru.valvonex.client.arch.screen.TabBarContainerStateProvider
import ru.valvonex.models.tabbarcontainer.TabBarContainerState

internal class FireUseCaseAction(
    private val useCase: Flow<TabBarContainerState>,
    private val controller: TabBarContainerControllerImpl,
) {
    /**
     * Suspends until the flow completes.
     */
    suspend fun fire() {
        useCase.collect {
            TabBarContainerStateProvider.tabBarContainerState = it
        }
    }
}
