/*
 * Copies the start-informer flag into the visibility transition target, so the informer is shown
 * or hidden to match. The first time the informer is wanted, it also fires ShowStartInformerEvent.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.ShowStartInformerEvent
import ru.valvonex.client.screens.state.ShowStartInformerState

private fun showStartInformerIfNeeded(
    showStartInformerState: State<ShowStartInformerState>,
    startInformerVisibilityState: MutableTransitionState<Boolean>,
    screen: FlowScreen,
    triggeredShowingStartInformer: MutableState<Boolean>,
) {
    showStartInformerState.value.shouldShowStartInformer.also {
        startInformerVisibilityState.targetState = it
        if (it) {
            // triggeredShowingStartInformer is never reset here, so repeated true values fire the
            // event only once.
            if (!triggeredShowingStartInformer.value) {
                triggeredShowingStartInformer.value = true
                screen.fireEvent(ShowStartInformerEvent())
            }
        }
    }
}
