/*
 * Copies shouldShowAnyInformer into the visibility flag.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesShowInformerState

suspend fun CoroutineScope.updateInformerVisibility(
    informerIsVisible : MutableState<Boolean>,
    showInformerState: State<VerticalSeriesShowInformerState>
) {
    // This is a one-time read, so later state changes need another call.
    informerIsVisible.value = showInformerState.value.shouldShowAnyInformer
}
