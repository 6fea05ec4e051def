/*
 * Turns pager interactions into the two flags that the buffering scroll-back logic reads.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class DragInteractionCollector(
    private val scrollByUserState: MutableState<Boolean>,
    private val animationInProgressState: MutableState<Boolean>
) : FlowCollector<Interaction> {

    override suspend fun emit(interaction: Interaction) {
        // Any DragInteraction subtype counts, including Stop and Cancel, so the user-scroll flag
        // stays true after a drag ends until the next non-drag interaction arrives.
        if (interaction is DragInteraction) {
            // пользователь начал скроллить вручную — сбрасываем анимацию
            scrollByUserState.value = true
            animationInProgressState.value = false
        } else {
            scrollByUserState.value = false
        }
    }
}
