/*
 * Sends the close-start-informer event once, after the informer was triggered and its visibility
 * target has since turned false.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.MutableState
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.CloseStartInformerEvent

fun FlowScreen.closeStartInformerEffect(
    triggeredShowingStartInformer: MutableState<Boolean>,
    startInformerVisibilityState: MutableTransitionState<Boolean>,
) {
    if (triggeredShowingStartInformer.value && !startInformerVisibilityState.targetState) {
        // Clearing the flag before firing stops later calls from sending the event again while the
        // informer stays hidden.
        triggeredShowingStartInformer.value = false
        fireEvent(CloseStartInformerEvent())
    }
}
