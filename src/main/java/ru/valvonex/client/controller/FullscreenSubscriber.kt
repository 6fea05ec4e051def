/*
 * Mirrors the fullscreen state from the app states graph into the controller. It turns the Rx
 * stream into a flow and collects it until the calling coroutine is cancelled.
 */
package ru.valvonex.client.controller

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.navigation.FullscreenEvent

/**
 * Subscribes to fullscreen state changes, stores the state and updates the bottom spacer.
 */
internal class FullscreenSubscriber(
    private val controller: ComposeNavigationViewController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each event's data becomes the fullscreen flag. The spacer update is launched on
        // mainScope, so collection does not wait for it to finish.
        controller.appStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.FULLSCREEN, FullscreenEvent::class.java)
            .asFlow()
            .collect { isFullScreen ->
                controller.isFullScreen.value = isFullScreen
                controller.mainScope.launch {
                    controller.updateBottomSpacer()
                }
            }
    }
}
